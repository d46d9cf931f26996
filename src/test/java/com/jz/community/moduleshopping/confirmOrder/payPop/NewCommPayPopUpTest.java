/*
 * Follows an unpaid order from the order list into the pay pop-up and through a WeChat payment
 * attempt, with a StubServer answering every call. The order list is answered with one order of
 * realPrice 25.00, and the card balance with 10.00. The pay PATCH is answered with code 200 and a
 * data field that is itself a JSON string. The test taps the order's pay-now text, checks both
 * amounts on the latest dialog, picks WeChat and pays. It then checks the payType that was sent
 * and the toast about the missing WeChat client.
 */
package com.jz.community.moduleshopping.confirmOrder.payPop;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.adapter.NewOrderListAdapter;
import com.jz.community.moduleshopping.orderList.view.ui.OrderListActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The pay pop-up: "pay now" on an unpaid order shows the amount; with too little card
 * balance, paying by WeChat asks the server for WeChat pay data and hands it to the app's
 * payment util, which reports that no WeChat client is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCommPayPopUpTest {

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
    public void paysAnOrderThroughTheAppsPayUtil() throws Exception {
        server.answer("GET", "/ods/orders", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"platformId\":\"101\","
                + "\"shopName\":\"果园小店\",\"status\":\"0-00\",\"realPrice\":\"25.00\",\"orderItemList\":[{\"goodsName\":"
                + "\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/wlt/card", "{\"amount\":\"10.00\"}");
        // The data field holds JSON inside a string, so its quotes are escaped twice: once for the
        // inner JSON and once for the Java literal.
        server.answer("PATCH", "/ods/orders/pay/77", "{\"code\":200,\"data\":\"{\\\"appid\\\":\\\"wx1\\\"}\"}");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppTests.waitForText(orders, "果园小店");
        // Looks up the list driven by NewOrderListAdapter so that the pay-now search below stays
        // inside the order rows.
        RecyclerView all = AppTests.findList(orders.getWindow().getDecorView(), NewOrderListAdapter.class);
        AppTests.findText(all, "立即付款").performClick();

        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull(AppTests.findText(pay.getWindow().getDecorView(), "¥25.00"));
        // The balance shows up after the amount, so the test waits for ¥10.00 instead of asserting
        // it at once. A balance of 10.00 is below the 25.00 amount, which is the
        // too-little-balance case this test covers.
        AppTests.waitUntil(() -> AppTests.findText(pay.getWindow().getDecorView(), "¥10.00") != null);
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        pay.findViewById(R.id.pay_tv).performClick();
        // The toast marks the end of the payment attempt, and the request check below relies on
        // the PATCH having been sent by then.
        AppTests.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("MICROMESSENGER", AppTests.lastRequest(server, "PATCH", "/ods/orders/pay/77").getRequestUrl().queryParameter("payType"));
        assertEquals("未检测到微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
