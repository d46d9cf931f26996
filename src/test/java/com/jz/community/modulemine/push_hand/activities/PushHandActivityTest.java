package com.jz.community.modulemine.push_hand.activities;

import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.MineTests;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 65, the push-hand home: the agreement still to sign is shown first; once it is agreed, the
 * withdrawable money, the inviter, the invite count and the reward totals are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHandActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineTests.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signsTheAgreementThenShowsTheTotals() throws Exception {
        server.answer("GET", "/shr/driver-agreement", "{\"flag\":true,\"date\":\"https://h5.mall.example/agreement\"}");
        server.answer("GET", "/shr/driver-agreement-agree", "{\"flag\":false}");
        server.answer("GET", "/shr/push-users/token", "{\"id\":\"9\",\"money\":\"88.00\",\"parentName\":\"老王\"}");
        server.answer("GET", "/shr/push-users/condition", "{\"_embedded\":{\"content\":[]},\"page\":{\"totalElements\":3,\"totalPages\":1}}");
        server.answer("GET", "/shr/share-bounty", "{\"countBounty\":\"120\",\"toReward\":{\"countMoney\":\"20\"},"
                + "\"hasBeenRewarded\":{\"countMoney\":\"100\"},\"pullNewMoneyAndStroke\":{\"countMoney\":\"30\"}}");
        server.answer("GET", "/shr/total-bounty", "{\"bounty\":\"66\",\"sellNum\":\"4\"}");

        ARouter.getInstance().build("/moduleMine/PushHandActivity").navigation(RuntimeEnvironment.getApplication());
        PushHandActivity activity = Robolectric.buildActivity(PushHandActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();

        MineTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.push_agreement_agree).performClick();

        assertTrue(MineTests.shows(page, "120.00"));
        assertTrue(MineTests.shows(page, "88.00"));
        assertTrue(MineTests.shows(page, "老王"));
        assertTrue(MineTests.shows(page, "3"));
        assertTrue(MineTests.shows(page, "66.00"));
        assertTrue(server.requests().stream().anyMatch(r -> r.getPath().equals("/shr/driver-agreement-agree")));
    }
}
