/*
 * Checks the order list's "all" tab against a stub server started with a logged-in user before
 * each test and shut down after it. Each test registers the /ods/orders reply, builds
 * OrderListActivity, waits for the shop name, and finds the RecyclerView whose adapter is
 * NewOrderListAdapter. The first test confirms receipt through the dialog and checks the PATCH
 * body and the row's new label. The other two check that a row without goods and an empty next
 * page leave the shown orders in place.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.adapter.NewOrderListAdapter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Order lists: the "all" tab lists the user's orders; confirming receipt of a shipped
 * order sends the DELIVERY event and the row moves on to "to review".
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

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
    public void allTabListsOrdersAndConfirmsReceipt() throws Exception {
        // couponMark 0 gives the plain 确认收货 label that is clicked below, unlike the coupon test's
        // 1.
        server.answer("GET", "/ods/orders", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"platformId\":\"101\","
                + "\"shopName\":\"果园小店\",\"status\":\"0-04\",\"realPrice\":\"25.00\",\"couponMark\":0,"
                + "\"orderItemList\":[{\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},"
                + "\"page\":{\"totalPages\":1}}");
        server.answer("PATCH", "/ods/orders/77", "{\"code\":200}");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppTests.waitForText(orders, "果园小店");
        RecyclerView all = AppTests.findList(orders.getWindow().getDecorView(), NewOrderListAdapter.class);
        assertNotNull(AppTests.findText(all, "洛川苹果"));
        // For the all tab, status must be sent with an empty value: OkHttp's queryParameter
        // returns "" for status= and null when the key is missing, so this check fails if the key
        // is left out.
        assertEquals("", AppTests.lastRequest(server, "GET", "/ods/orders").getRequestUrl().queryParameter("status"));

        AppTests.findText(all, "确认收货").performClick();
        // The receipt only goes out after the confirm button in the pop-up dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.note_delete_dialog_confirm).performClick();
        // The row's label changes after the PATCH reply arrives, so the test polls for 待评价.
        AppTests.waitUntil(() -> AppTests.findText(all, "待评价") != null);
        assertNotNull(AppTests.findText(all, "待评价"));
        // The PATCH body names the DELIVERY event.
        assertTrue(AppTests.lastRequest(server, "PATCH", "/ods/orders/77").getBody().readUtf8().contains("DELIVERY"));
    }

    @Test
    public void anOrderWithoutGoodsLeavesTheListStanding() throws Exception {
        // Order 78 comes first and has no orderItemList, so binding that row must not stop order
        // 77's goods from showing.
        server.answer("GET", "/ods/orders", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"78\",\"platformId\":\"101\","
                + "\"shopName\":\"菜园小店\",\"status\":\"0-04\",\"realPrice\":\"9.00\"},{\"orderId\":\"77\",\"platformId\":\"101\","
                + "\"shopName\":\"果园小店\",\"status\":\"0-04\",\"realPrice\":\"25.00\","
                + "\"orderItemList\":[{\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},"
                + "\"page\":{\"totalPages\":1}}");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppTests.waitForText(orders, "果园小店");
        RecyclerView all = AppTests.findList(orders.getWindow().getDecorView(), NewOrderListAdapter.class);
        assertNotNull(AppTests.findText(all, "洛川苹果"));
    }

    @Test
    public void anEmptyNextPageKeepsTheOrdersShown() throws Exception {
        server.answer("GET", "/ods/orders", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"platformId\":\"101\","
                + "\"shopName\":\"果园小店\",\"status\":\"0-04\",\"realPrice\":\"25.00\","
                + "\"orderItemList\":[{\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},"
                + "\"page\":{\"totalPages\":2}}");
        // totalPages 2 makes the list ask for the next page, with page index 1; that page comes
        // back empty.
        server.answer("GET", "/ods/orders?page=1", "{\"_embedded\":{\"orderInfoes\":[]},\"page\":{\"totalPages\":2}}");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppTests.waitForText(orders, "果园小店");
        RecyclerView all = AppTests.findList(orders.getWindow().getDecorView(), NewOrderListAdapter.class);
        // Either the no-more-data footer or the empty-list text shows that the second load has
        // finished, whichever the list chooses to display.
        AppTests.waitUntil(() -> AppTests.findText(all, "没有更多数据") != null || AppTests.findText(all, "一个订单也没有，快去逛逛吧") != null);
        // The most recent list request must be the one for page 1.
        assertEquals("1", AppTests.lastRequest(server, "GET", "/ods/orders").getRequestUrl().queryParameter("page"));
        // The empty page must not clear the row that the first page loaded.
        assertNotNull(AppTests.findText(all, "果园小店"));
    }
}
