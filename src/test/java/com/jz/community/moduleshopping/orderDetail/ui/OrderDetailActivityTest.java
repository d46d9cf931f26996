/*
 * Drives the order detail and tracking screens under Robolectric against a local stub server,
 * which is started with a logged-in user before each test and shut down after it. Each test first
 * registers canned JSON replies for the paths the screen will request. It then builds the activity
 * from an intent carrying the order id, waits for the shop name to appear, and checks views,
 * toasts, recorded requests or the clipboard. The tracking screen in the first test is built from
 * the intent the detail screen starts, so the order id has to survive that hand-off.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order detail and tracking: the shipped order's shop, goods and number show, with no
 * "pay now"; "track" opens the tracking screen, which lists the express steps.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server, and
     * replies registered in one test never reach another.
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
    public void showsTheOrderAndItsTrack() throws Exception {
        // The reply holds one item, so one goods row is expected; with status 0-04 the pay label
        // must not appear anywhere on the screen.
        server.answer("GET", "/ods/orderinfo/77", "{\"orderId\":\"77\",\"status\":\"0-04\",\"shopId\":\"8\","
                + "\"shopName\":\"果园小店\",\"realPrice\":\"25.00\",\"totalPrice\":\"25.00\",\"sendType\":\"1\","
                + "\"address\":\"科技路1号\",\"addressName\":\"李四\",\"addressPhone\":\"13800000000\","
                + "\"expressName\":\"顺丰\",\"expressNumber\":\"SF100\",\"createDate\":\"2020-05-01 10:00:00\","
                + "\"orderItemList\":[{\"id\":\"1\",\"goodsId\":\"31\",\"goodsName\":\"洛川苹果\",\"goodsCount\":\"2\","
                + "\"price\":\"12.50\",\"realPrice\":\"25.00\",\"source\":0}]}");
        // The express reply has a single step, and its info text is what the tracking screen must
        // list.
        server.answer("GET", "/ods/orders/express/77", "{\"_embedded\":{\"content\":[{\"status\":\"0-04\","
                + "\"info\":\"快件已签收\",\"createDate\":\"2020-05-03 09:00:00\"}]}}");

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "77")).setup().get();
        AppTests.waitForText(detail, "果园小店");
        assertNotNull(AppTests.findText(detail.getWindow().getDecorView(), "洛川苹果"));
        assertNull(AppTests.findText(detail.getWindow().getDecorView(), "立即付款"));

        // The track layout starts the tracking screen with an intent instead of showing tracking
        // inline on the detail screen.
        detail.findViewById(R.id.order_track_layout).performClick();
        // Under Robolectric the click launches nothing; getNextStartedActivity returns the
        // recorded intent, which is checked here and then used to build the real tracking screen.
        Intent track = shadowOf(detail).getNextStartedActivity();
        assertEquals("77", track.getStringExtra("orderId"));
        OrderTrackActivity tracking = Robolectric.buildActivity(OrderTrackActivity.class, track).setup().get();
        assertNotNull(AppTests.waitForText(tracking, "快件已签收"));
    }

    @Test
    public void remindsShipmentWithoutAskingForTheReceiptCoupon() throws Exception {
        // Status 0-02 with no address or express fields; here the state layout's click is expected
        // to send the ship reminder as a PATCH.
        server.answer("GET", "/ods/orderinfo/77", "{\"orderId\":\"77\",\"status\":\"0-02\",\"shopId\":\"8\","
                + "\"shopName\":\"果园小店\",\"realPrice\":\"25.00\",\"totalPrice\":\"25.00\",\"sendType\":\"1\","
                + "\"orderItemList\":[{\"id\":\"1\",\"goodsId\":\"31\",\"goodsName\":\"洛川苹果\",\"goodsCount\":\"2\","
                + "\"price\":\"12.50\",\"realPrice\":\"25.00\",\"source\":0}]}");
        server.answer("PATCH", "/ods/orders/77", "{\"code\":200}");
        // The coupon lookup is answered with an empty list so the test cannot hang on it; even
        // with couponMark 1 in the intent, the last assertion requires that this lookup was never
        // sent.
        server.answer("GET", "/yhq/coupon-info/order-id", "{\"_embedded\":{\"content\":[]}}");

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "77").putExtra("couponMark", 1)).setup().get();
        AppTests.waitForText(detail, "果园小店");
        AppTests.click(detail.findViewById(R.id.order_confirm_state_layout));
        AppTests.waitUntil(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the test waits another 500 ms so that a late coupon request would have
        // time to reach the server before its absence is asserted.
        long asked = System.currentTimeMillis() + 500;
        AppTests.waitUntil(() -> System.currentTimeMillis() > asked);
        assertNotNull(AppTests.lastRequest(server, "PATCH", "/ods/orders/77"));
        assertNull(AppTests.lastRequest(server, "GET", "/yhq/coupon-info/order-id"));
    }

    @Test
    public void copiesOnlyTheTrackingNumber() throws Exception {
        // No server replies are registered, because copying uses only the intent extras; the
        // clipboard must hold exactly the expressCode value SF100, without the courier name.
        OrderTrackActivity tracking = Robolectric.buildActivity(OrderTrackActivity.class, new Intent().putExtra("orderId", "77")
                .putExtra("sendType", "1").putExtra("expressName", "顺丰").putExtra("expressCode", "SF100")).setup().get();
        tracking.findViewById(R.id.order_track_express_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) tracking.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
