/*
 * Drives the push-hand cash-out against a StubServer that returns canned JSON for each method and
 * path, with a signed-in state set before each test. Each test opens the push-hand page through
 * ARouter and waits for the balance of 88. It also waits until the user-account request has been
 * made, and only then presses the cash-out button. The pop-ups are read from the application
 * shadow. The first test follows a cashStatus of 1 to the success pop-up, checks the posted amount
 * and opens the money flow list. The second answers cashStatus 0 and expects a toast instead.
 */
package com.jz.community.modulemine.wechatcash.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.ui.CapitalFlowListActivity;
import com.jz.community.modulemine.push_hand.activities.PushHandActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat cash-out from the push-hand page: the limits are checked, the confirm pop-up shows
 * the bound account and the amount, the cash-out is sent and its state shown; the money flow
 * then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCashControllerTest {

    /**
     * One stub server per test instance; JUnit 4 builds a new instance for each test, and tearDown
     * shuts the server down, so no answers or recorded requests carry over between tests.
     */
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
    public void cashesOutToWeChat() throws Exception {
        server.answer("GET", "/shr/driver-agreement", "{\"flag\":false}");
        server.answer("GET", "/shr/push-users/token", "{\"id\":\"9\",\"money\":\"88\"}");
        server.answer("GET", "/shr/user-accounts/token", "{\"isBindWechat\":true,\"nickName\":\"微信小明\",\"image\":\"\"}");
        // Limits for the check made on pressing the cash-out button: nothing committed so far, a
        // daily cap of 200, and a single amount from 1 to 200. The balance of 88 fits all of them,
        // and the confirm pop-up must quote the 200 cap in its text.
        server.answer("GET", "/shr/user-cash-logs/verify", "{\"commitedMoney\":0,\"singleDayMoney\":200,\"singleMoneyMin\":1,\"singleMoneyMax\":200}");
        // This test treats a cashStatus of 1 as a finished cash-out; the second test answers the
        // same request with 0.
        server.answer("POST", "/shr/user-cash-logs", "{\"cashStatus\":1,\"cashAmount\":\"88\"}");
        // One flow entry with 88.00 going out, which the flow list is expected to show as -88.00.
        server.answer("GET", "/shr/money-operations/token", "{\"_embedded\":{\"content\":[{\"operationName\":\"微信提现\","
                + "\"operationType\":3,\"outMoney\":\"88.00\",\"inMoney\":\"0\",\"currentMoney\":\"0.00\","
                + "\"createTime\":\"2024-05-02 10:00:00\"}]},\"page\":{\"totalPages\":1,\"totalElements\":1}}");

        PushHandActivity pushHand = AppTests.open(ARouter.getInstance().build("/moduleMine/PushHandActivity"));
        assertNotNull(AppTests.waitForText(pushHand, "88"));
        // The button is pressed only after the account request has gone out, so the confirm pop-up
        // is asked for once the bound nickname has been requested.
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().equals("/shr/user-accounts/token")));

        pushHand.findViewById(R.id.push_hand_reflect_btn).performClick();
        // The confirm view is a PopupWindow rather than a dialog, so it is looked up through the
        // application shadow, not the activity.
        AppTests.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppTests.waitForText(confirm, "微信小明"));
        assertNotNull(AppTests.waitForText(confirm, "单日提现上限为200元"));
        confirm.findViewById(R.id.cash_btn).performClick();

        // The state pop-up takes the place of the confirm one, so the wait is for a content view
        // different from confirm; waiting for any pop-up would pass at once.
        AppTests.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != confirm);
        View state = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppTests.waitForText(state, "提现成功"));
        assertNotNull(AppTests.waitForText(state, "请到微信零钱中查看"));
        // POST is answered only for the cash-out in this test, so the first recorded POST is the
        // cash-out, and its body must carry the whole balance of 88 as the amount.
        RecordedRequest cash = server.requests().stream().filter(r -> r.getMethod().equals("POST")).findFirst().get();
        assertTrue(cash.getBody().readUtf8().contains("\"cashAmount\":\"88\""));

        pushHand.findViewById(R.id.push_hand_capital_flow_layout).performClick();
        // ButterKnife takes clicks again only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The click only queues an intent. The test checks that intent's target, then builds the
        // flow activity from the same intent so it receives whatever extras the page put in.
        Intent flow = shadowOf(pushHand).getNextStartedActivity();
        assertEquals(CapitalFlowListActivity.class.getName(), flow.getComponent().getClassName());
        CapitalFlowListActivity flowPage = Robolectric.buildActivity(CapitalFlowListActivity.class, flow).setup().get();
        assertNotNull(AppTests.waitForText(flowPage, "微信提现"));
        assertNotNull(AppTests.waitForText(flowPage, "-88.00"));
    }

    @Test
    public void aCashOutWaitingForReviewIsNotShownAsDone() throws Exception {
        server.answer("GET", "/shr/driver-agreement", "{\"flag\":false}");
        server.answer("GET", "/shr/push-users/token", "{\"id\":\"9\",\"money\":\"88\"}");
        server.answer("GET", "/shr/user-accounts/token", "{\"isBindWechat\":true,\"nickName\":\"微信小明\",\"image\":\"\"}");
        server.answer("GET", "/shr/user-cash-logs/verify", "{\"commitedMoney\":0,\"singleDayMoney\":200,\"singleMoneyMin\":1,\"singleMoneyMax\":200}");
        // cashStatus 0 must lead to a toast saying the request awaits review, and the latest
        // pop-up must not show the success text.
        server.answer("POST", "/shr/user-cash-logs", "{\"cashStatus\":0,\"cashAmount\":\"88\"}");

        PushHandActivity pushHand = AppTests.open(ARouter.getInstance().build("/moduleMine/PushHandActivity"));
        assertNotNull(AppTests.waitForText(pushHand, "88"));
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().equals("/shr/user-accounts/token")));
        pushHand.findViewById(R.id.push_hand_reflect_btn).performClick();
        AppTests.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        AppTests.latestPopup().findViewById(R.id.cash_btn).performClick();

        AppTests.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提现申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // findText is asserted null here, so the success text must be absent from the latest
        // pop-up, not merely slow to appear.
        assertNull(AppTests.findText(AppTests.latestPopup(), "提现成功"));
    }
}
