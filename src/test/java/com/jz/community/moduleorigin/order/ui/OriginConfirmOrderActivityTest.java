/*
 * Walks the origin confirm-order page, starting from a cart passed as JSON. A user name and mobile
 * are saved, and a StubServer answers for the supermarket, the outlets and the order. The first
 * test switches to self pickup and picks the second outlet from the outlet list. It hands that
 * result back to the confirm page, confirms in the check dialog and reads the posted order. The
 * second test sends no outlet list and expects a toast and no order. The third opens the outlet
 * list on its own and picks an outlet with an empty distance.
 */
package com.jz.community.moduleorigin.order.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.fastjson.JSONObject;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.address.OriginSelfAddressListActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin confirm order: the cart's goods show with the supermarket; picking up at an
 * outlet chosen from the outlet list and confirming sends the order with that outlet.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginConfirmOrderActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        LoginBaseInfo user = new LoginBaseInfo();
        user.setName("李四");
        user.setMobi("13800000000");
        BaseSpUtils.getInstance().setUserBaseInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void orderIsSentWithTheChosenOutlet() throws Exception {
        server.answer("GET", "/kps/home/supermarketNearView",
                "{\"_embedded\":{\"content\":[{\"id\":\"s1\",\"name\":\"一号店\",\"address\":\"科技路1号\"}]}}");
        // The first outlet is the one the page shows right after switching to self pickup; the
        // second, k2, is the one picked later.
        server.answer("GET", "/kps/business/networks/", "{\"_embedded\":{\"cabinetNearByViews\":["
                + "{\"id\":\"k1\",\"name\":\"北门自提点\",\"address\":\"北门\",\"distance\":\"300\"},"
                + "{\"id\":\"k2\",\"name\":\"南门自提点\",\"address\":\"南门\",\"distance\":\"800\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("POST", "/kps/orders", "{\"code\":200,\"orderId\":\"o1\",\"orderNumber\":\"N100\"}");

        // One shop s1 with two of goods 5 at 12.5. The helper starts the page from the
        // application, so the intent is taken from the application shadow.
        OrderIntentUtils.startOriginFromOrderActivity("{\"shopList\":[{\"shopId\":\"s1\",\"shopName\":\"一号店\","
                + "\"goodsList\":[{\"goodsId\":\"5\",\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.5\"}]}]}");
        OriginConfirmOrderActivity confirm = AppTests.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(confirm, "洛川苹果"));
        assertNotNull(AppTests.waitForText(confirm, "科技路1号"));

        AppTests.click(confirm.findViewById(R.id.order_way_layout));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.self_way_layout));
        // Before any choice, self pickup shows the first outlet returned.
        assertNotNull(AppTests.waitForText(confirm, "北门自提点"));

        AppTests.click(confirm.findViewById(R.id.order_consignee_address_layout));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        OriginSelfAddressListActivity outlets = AppTests.start(pick.intent);
        assertNotNull(AppTests.waitForText(outlets, "南门自提点"));
        AppTests.click(((RecyclerView) outlets.findViewById(R.id.rv_choose_server_point)).getChildAt(1));
        // Robolectric does not deliver the result by itself, so the outlet list's result intent is
        // handed to the confirm page with RESULT_OK.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(outlets).getResultIntent());
        assertNotNull(AppTests.waitForText(confirm, "南门自提点"));

        AppTests.click(confirm.findViewById(R.id.submit_order_btn));
        // Submitting opens a check dialog, and its pay button is what sends the order.
        Dialog check = ShadowDialog.getLatestDialog();
        AppTests.click(check.findViewById(R.id.order_pay_btn));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/kps/orders") != null);
        JSONObject sent = JSONObject.parseObject(AppTests.lastRequest(server, "POST", "/kps/orders").getBody().readUtf8());
        // In this test, self pickup must go out as pickUpGoodsType 1, with the chosen outlet's id
        // and the supermarket from the near-view reply.
        assertEquals(1, sent.getIntValue("pickUpGoodsType"));
        assertEquals("k2", sent.getString("pickupCabinetId"));
        assertEquals("s1", sent.getString("supermarketId"));
    }

    @Test
    public void selfPickupWithNoOutletNearbyIsNotSent() throws Exception {
        // No outlet list is answered in this test, so self pickup has no outlet to send.
        server.answer("GET", "/kps/home/supermarketNearView",
                "{\"_embedded\":{\"content\":[{\"id\":\"s1\",\"name\":\"一号店\",\"address\":\"科技路1号\"}]}}");
        server.answer("POST", "/kps/orders", "{\"code\":200,\"orderId\":\"o1\",\"orderNumber\":\"N100\"}");

        OrderIntentUtils.startOriginFromOrderActivity("{\"shopList\":[{\"shopId\":\"s1\",\"shopName\":\"一号店\","
                + "\"goodsList\":[{\"goodsId\":\"5\",\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.5\"}]}]}");
        OriginConfirmOrderActivity confirm = AppTests.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(confirm, "科技路1号"));

        AppTests.click(confirm.findViewById(R.id.order_way_layout));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.self_way_layout));
        AppTests.click(confirm.findViewById(R.id.submit_order_btn));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.order_pay_btn));
        AppTests.waitUntil(() -> "请选择自提柜".equals(ShadowToast.getTextOfLatestToast()));
        // Asserting a null here means no order request was recorded at all.
        assertNull(AppTests.lastRequest(server, "POST", "/kps/orders"));
    }

    @Test
    public void outletWithNoDistanceCanBeChosen() throws Exception {
        // An empty distance string is the case under test: the outlet must still be listed and
        // selectable.
        server.answer("GET", "/kps/business/networks/", "{\"_embedded\":{\"cabinetNearByViews\":["
                + "{\"id\":\"k3\",\"name\":\"西门自提点\",\"address\":\"西门\",\"distance\":\"\"}]},\"page\":{\"totalPages\":1}}");

        OriginSelfAddressListActivity outlets = AppTests.start(new Intent(AppTests.app(), OriginSelfAddressListActivity.class));
        assertNotNull(AppTests.waitForText(outlets, "西门自提点"));
        AppTests.click(((RecyclerView) outlets.findViewById(R.id.rv_choose_server_point)).getChildAt(0));
        // Choosing a row finishes the list with RESULT_OK and puts the outlet id under
        // pickupCabinetId, the result the confirm page receives in the first test.
        assertTrue(outlets.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(outlets).getResultCode());
        assertEquals("k3", shadowOf(outlets).getResultIntent().getStringExtra("pickupCabinetId"));
    }
}
