/*
 * Checks the invite list screen against canned replies: the invited user is rendered with a status
 * label and a reward line. Choosing the rewarded filter in a dialog must resend the query with an
 * extra filter part. The stub runs and a user is signed in for each test, and the stub is stopped
 * afterwards.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * My invites: the invited users are listed with their reward, and choosing the rewarded
 * ones asks again with that filter.
 */
@RunWith(RobolectricTestRunner.class)
public class PushUserInviteActivityTest {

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
    public void listsAndFiltersTheInvites() throws Exception {
        // One invited user with userStatus 2 and card money "10"; the assertions expect a status
        // label and a reward line that shows the money as 10.00.
        server.answer("GET", "/shr/push-users/condition", "{\"_embedded\":{\"content\":[{\"name\":\"阿花\","
                + "\"createTime\":\"2024-05-01 10:00:00\",\"isPushUser\":false,\"userStatus\":2,\"eCardMoney\":\"10\"}]},"
                + "\"page\":{\"totalElements\":1,\"totalPages\":1}}");

        // The push-hand home opens this page with a plain intent.
        PushUserInviteActivity activity = Robolectric.buildActivity(PushUserInviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushUserInviteActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();

        assertNotNull(AppTests.waitForText(page, "阿花"));
        assertNotNull(AppTests.findText(page, "邀请成功"));
        assertNotNull(AppTests.findText(page, "奖励E卡10.00元"));
        // The first request carries only the parent filter, with the value 42 after "::". That
        // ties this test to the user id that AppTests.login leaves signed in.
        assertEquals("parentUserId::42", server.requests().get(0).getRequestUrl().queryParameter("filter"));

        // Tapping the header opens a dialog; its success button picks the rewarded filter.
        activity.findViewById(R.id.push_user_invite_head_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.push_hand_reword_dialog_success_btn).performClick();
        // The filtered list is fetched asynchronously, so the test waits until a second request is
        // recorded.
        AppTests.waitUntil(() -> server.requests().size() > 1);
        // Filter parts are joined with "|": the parent part first, then userStatus::2.
        assertEquals("parentUserId::42|userStatus::2", server.requests().get(1).getRequestUrl().queryParameter("filter"));
        assertNotNull(AppTests.findText(page, "已奖励"));
    }
}
