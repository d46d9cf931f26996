/*
 * Drives the phone top-up screen against canned replies for the charge options, the card balance
 * and the order POST. Entering a number shows the options, picking one and paying by card asks for
 * confirmation, and confirming posts the order and then opens the records page. A second test
 * checks that changing the number drops the chosen amount. A third test opens the records page
 * alone and checks how one record is shown.
 */
package com.jz.community.modulemine.rechargephone.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone top-up: a whole number shows the amounts, one is chosen, the card balance covers
 * it, and the order is paid by card; then the records open.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneFareActivityTest {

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
    public void topsUpByCard() throws Exception {
        // A single option, id p30, selling at 29.9; later the test clicks it as the recycler's
        // first child, and the posted body must name this id.
        server.answer("GET", "/chn/chunnel-phone-charges", "{\"_embedded\":{\"content\":[{\"id\":\"p30\",\"originalPrice\":\"30\",\"sellingPrice\":\"29.9\"}]}}");
        // A balance of 50 covers the 29.9 price, and the page shows it with a currency prefix.
        server.answer("GET", "/wlt/card", "{\"amount\":\"50\"}");
        // The test reads only the recorded POST body and the toast, not this reply's content.
        server.answer("POST", "/chn/phone-recharge-logs", "{\"userPaymentParams\":\"\"}");

        // Opens the page through its route rather than a plain intent.
        PhoneFareActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/phoneFare"));
        View page = activity.getWindow().getDecorView();

        EditText phone = activity.findViewById(R.id.phone_fare_edit);
        phone.setText("13800138000");
        // The field regroups the eleven digits as 3-4-4 with spaces, yet the posted phoneNum below
        // is expected without the spaces.
        assertEquals("138 0013 8000", phone.getText().toString());
        assertNotNull(AppTests.waitForText(page, "余额¥50"));
        assertNotNull(AppTests.waitForText(page, "29.9"));
        ((RecyclerView) activity.findViewById(R.id.phone_fare_rv)).getChildAt(0).performClick();
        activity.findViewById(R.id.phone_fare_pay).performClick();
        // Card payment asks for confirmation in a MaterialDialog; the test waits for that type,
        // because another dialog may be the latest one before it.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The success toast comes after the asynchronous POST, so it is awaited before being
        // checked.
        AppTests.waitUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The charge list and the balance are GETs, so the first POST is the order.
        RecordedRequest order = server.requests().stream().filter(r -> r.getMethod().equals("POST")).findFirst().get();
        String body = order.getBody().readUtf8();
        assertTrue(body, body.contains("\"payType\":\"Ecard\"") && body.contains("\"phoneChargeId\":\"p30\"")
                && body.contains("\"phoneNum\":\"13800138000\""));
        // After success, the next started activity must be the records page.
        assertEquals(FareDealActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheNumberDropsTheChosenAmount() throws Exception {
        server.answer("GET", "/chn/chunnel-phone-charges", "{\"_embedded\":{\"content\":[{\"id\":\"p30\",\"originalPrice\":\"30\",\"sellingPrice\":\"29.9\"}]}}");
        server.answer("GET", "/wlt/card", "{\"amount\":\"50\"}");

        PhoneFareActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/phoneFare"));
        EditText phone = activity.findViewById(R.id.phone_fare_edit);
        phone.setText("13800138000");
        assertNotNull(AppTests.waitForText(activity, "余额¥50"));
        assertNotNull(AppTests.waitForText(activity, "29.9"));
        ((RecyclerView) activity.findViewById(R.id.phone_fare_rv)).getChildAt(0).performClick();

        // Clearing the field and typing a new number must drop the chosen option, so the pay click
        // below has no amount.
        phone.setText("");
        phone.setText("13900139000");
        activity.findViewById(R.id.phone_fare_pay).performClick();
        // The toast is checked without waiting, so this refusal must happen within the click.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsShowTheToppedUpAndThePaidAmount() throws Exception {
        // One year group holding one record with rechargeStatus "4"; the assertions expect the
        // success label, the recharge amount 30 in brackets, and the paid 29.9 after a currency
        // sign.
        server.answer("GET", "/chn/phone-recharge-logs/year", "{\"list\":[{\"year\":\"2024\",\"data\":[{\"phoneNum\":\"13800138000\","
                + "\"payType\":\"Ecard\",\"paymentAmount\":\"29.9\",\"rechargeAmount\":\"30\",\"rechargeStatus\":\"4\"}]}]}");

        // The phone top-up page opens the records with a plain intent.
        FareDealActivity activity = Robolectric.buildActivity(FareDealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FareDealActivity.class)).setup().get();
        assertNotNull(AppTests.waitForText(activity, "充值成功"));
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "(¥30)"));
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "¥29.9"));
    }
}
