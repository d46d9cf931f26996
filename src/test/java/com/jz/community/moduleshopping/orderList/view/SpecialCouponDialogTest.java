/*
 * Follows one order from the order list to the coupon pop-up, with a logged-in user and a stub
 * server started before the test and shut down after it. The stubbed list holds one order with
 * couponMark 1. Confirming its receipt sends a PATCH, after which the app fetches that order's
 * coupons and shows them in SpecialCouponDialog; the dialog's button then claims every coupon in
 * one POST. The checks cover the dialog text, the final toast, and the body and query of the
 * recorded requests.
 */
package com.jz.community.moduleshopping.orderList.view;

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
import static org.junit.Assert.assertTrue;

/**
 * Coupons after an order: confirming receipt of an order that carries coupons offers
 * them in the coupon pop-up, and "一键领取" claims all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialCouponDialogTest {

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
    public void confirmingReceiptOffersAndClaimsCoupons() throws Exception {
        // couponMark is 1 here, while the plain list test uses 0 and clicks 确认收货; the row is
        // expected to carry the 确认收货领券 label instead.
        server.answer("GET", "/ods/orders", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"platformId\":\"101\","
                + "\"shopName\":\"果园小店\",\"status\":\"0-04\",\"realPrice\":\"25.00\",\"couponMark\":1,"
                + "\"orderItemList\":[{\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},"
                + "\"page\":{\"totalPages\":1}}");
        server.answer("PATCH", "/ods/orders/77", "{\"code\":200}");
        // Two coupons of different couponType, one with an amount and one with a discount, so the
        // dialog must read 送您2张优惠券 and show the discount label.
        server.answer("GET", "/yhq/coupon-info/order-id", "{\"_embedded\":{\"content\":[{\"id\":\"31\",\"couponType\":\"1\","
                + "\"couponAmount\":\"5\"},{\"id\":\"32\",\"couponType\":\"2\",\"couponDiscount\":\"8.5\"}]}}");
        server.answer("POST", "/yhq/coupon-receive/all", "{\"_embedded\":{\"content\":[{\"id\":\"31\"},{\"id\":\"32\"}]}}");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppTests.waitForText(orders, "果园小店");
        RecyclerView all = AppTests.findList(orders.getWindow().getDecorView(), NewOrderListAdapter.class);
        AppTests.findText(all, "确认收货领券").performClick();
        // The first dialog is the receipt confirmation; its confirm button sends the PATCH that
        // comes before the coupon lookup.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_receipt).performClick();

        // The coupon dialog opens only after network replies arrive, so the test polls until the
        // latest dialog is of that type before reading it.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SpecialCouponDialog);
        Dialog coupons = ShadowDialog.getLatestDialog();
        // The dialog's window is laid out before any of its text is searched.
        AppTests.layOut(coupons.getWindow().getDecorView());
        assertNotNull(AppTests.findText(coupons.getWindow().getDecorView(), "送您2张优惠券"));
        assertNotNull(AppTests.findText(coupons.getWindow().getDecorView(), "折扣券"));
        coupons.findViewById(R.id.btn_special_coupon).performClick();
        AppTests.waitUntil(() -> "全部抢到了".equals(ShadowToast.getTextOfLatestToast()));

        // The claim body must carry both ids joined as 31,32, in the order the lookup returned
        // them.
        assertTrue(AppTests.lastRequest(server, "POST", "/yhq/coupon-receive/all").getBody().readUtf8().contains("31,32"));
        // The coupon lookup is keyed by the confirmed order's id, passed as the orderId query
        // parameter.
        assertEquals("77", AppTests.lastRequest(server, "GET", "/yhq/coupon-info/order-id").getRequestUrl().queryParameter("orderId"));
        assertEquals("全部抢到了", ShadowToast.getTextOfLatestToast());
    }
}
