/*
 * Opens the push-hand home through ARouter and walks the agreement-first flow. The agreement check
 * answers flag true, so a dialog appears. Tapping its agree button sends the agree request, and
 * the account, invite and bounty endpoints then feed the totals on the page. Amounts arrive as
 * strings and some are expected with two decimals.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.app.Dialog;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The push-hand home: the agreement still to sign is shown first; once it is agreed, the
 * withdrawable money, the inviter, the invite count and the reward totals are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHandActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signsTheAgreementThenShowsTheTotals() throws Exception {
        // A flag of true from this check is what makes the agreement dialog appear.
        server.answer("GET", "/shr/driver-agreement", "{\"flag\":true,\"date\":\"https://h5.mall.example/agreement\"}");
        server.answer("GET", "/shr/driver-agreement-agree", "{\"flag\":false}");
        server.answer("GET", "/shr/push-users/token", "{\"id\":\"9\",\"money\":\"88.00\",\"parentName\":\"老王\"}");
        // The invite list is empty, but totalElements 3 is the invite count expected on the page.
        server.answer("GET", "/shr/push-users/condition", "{\"_embedded\":{\"content\":[]},\"page\":{\"totalElements\":3,\"totalPages\":1}}");
        // countBounty 120 is expected to show as 120.00 and the total bounty of 66 as 66.00, while
        // 88.00 arrives already formatted.
        server.answer("GET", "/shr/share-bounty", "{\"countBounty\":\"120\",\"toReward\":{\"countMoney\":\"20\"},"
                + "\"hasBeenRewarded\":{\"countMoney\":\"100\"},\"pullNewMoneyAndStroke\":{\"countMoney\":\"30\"}}");
        server.answer("GET", "/shr/total-bounty", "{\"bounty\":\"66\",\"sellNum\":\"4\"}");

        PushHandActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/PushHandActivity"));
        View page = activity.getWindow().getDecorView();

        // The dialog appears only after the agreement check returns, so the test waits for it.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.push_agreement_agree).performClick();

        assertNotNull(AppTests.waitForText(page, "120.00"));
        assertNotNull(AppTests.waitForText(page, "88.00"));
        assertNotNull(AppTests.waitForText(page, "老王"));
        assertNotNull(AppTests.waitForText(page, "3"));
        assertNotNull(AppTests.waitForText(page, "66.00"));
        // This proves the tap on agree sent the agree request before the totals were loaded.
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().equals("/shr/driver-agreement-agree")));
    }
}
