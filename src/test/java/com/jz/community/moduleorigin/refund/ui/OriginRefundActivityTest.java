/*
 * Walks a refund from the order detail screen to the refund form and on to the refund detail, with
 * every request answered by the stub server. The goods row opens the form, and a first submit with
 * no reason must only raise a toast. The first reason from the served code table and a typed
 * remark are then sent, and the posted JSON is parsed to check its fields before the detail screen
 * is started from the form.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.ui.OriginOrderDetailActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin refund: from an order's goods row, a refund without a reason is refused with its
 * message; with a reason and a description it is sent, and the refund detail shows how it stands.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginRefundActivityTest {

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
    public void refundIsSentAndItsDetailShows() throws Exception {
        // The order the detail screen shows, with one goods row whose refund entry the test taps.
        server.answer("GET", "/kps/orders/o1", "{\"id\":\"o1\",\"orderNumber\":\"N100\",\"orderStatus\":4,\"deliveryStatus\":1,"
                + "\"pickUpGoodsType\":1,\"orderAfterSaleStatus\":0,\"_embedded\":{\"orderItems\":[{\"id\":\"i1\",\"productId\":\"5\","
                + "\"productName\":\"洛川苹果\",\"productMoneyOld\":\"12.5\",\"productMoneyNew\":\"25\",\"productNumber\":2,"
                + "\"orderAfterSaleStatus\":-1}]}}");
        // Code table 500 lists a single reason, so the picker's first row carries code 501, which
        // the posted body must hold.
        server.answer("GET", "/dic/code-tables/pcode/500",
                "{\"_embedded\":{\"content\":[{\"code\":\"501\",\"description\":\"商品破损\"}]}}");
        // An empty body is enough for the save, because the test reads what was posted, not the
        // reply.
        server.answer("POST", "/kps/newAfterSale/newSave", "");
        // The refund detail answer for item i1, whose page must show 退款申请已提交.
        server.answer("GET", "/kps/newAfterSale/findByItemIdOrderAfterSale/i1", "{\"status\":-1,\"reason\":\"苹果坏了\","
                + "\"refundReasonRemark\":\"商品破损\",\"productImage\":[],\"productList\":[{\"productName\":\"洛川苹果\","
                + "\"productImage\":[\"\"],\"productPrice\":\"12.5\",\"productNumber\":2}]}");

        OriginOrderDetailActivity order = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginOrderDetailActivity").withString("orderId", "o1"));
        assertNotNull(AppTests.waitForText(order, "申请售后"));
        RecyclerView goods = order.findViewById(R.id.order_goods_recyclerView);
        AppTests.click(goods.getChildAt(0).findViewById(R.id.refund_item_layout));
        // The tap only records the started intent, so the form is started from it here.
        OriginRefundActivity refund = AppTests.start(shadowOf(order).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(refund, "洛川苹果"));

        // Submitting before a reason is chosen must only show this toast.
        AppTests.click(refund.findViewById(R.id.refund_btn));
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());

        AppTests.click(refund.findViewById(R.id.refund_reason_layout));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.refund_reason_recyclerView);
        // The list is laid out on each poll, since the recycler makes no child views until it has
        // been measured and placed.
        AppTests.waitUntil(() -> {
            AppTests.layOut(reasons.getRootView());
            return reasons.getChildCount() > 0;
        });
        AppTests.click(reasons.getChildAt(0).findViewById(R.id.refund_reason_item_layout));
        ((EditText) refund.findViewById(R.id.refund_edit)).setText("苹果坏了");
        AppTests.click(refund.findViewById(R.id.refund_btn));

        // The form finishing marks the save as done, and only then is the last POST read.
        AppTests.waitUntil(refund::isFinishing);
        JSONObject sent = JSONObject.parseObject(AppTests.lastRequest(server, "POST", "/kps/newAfterSale/newSave").getBody().readUtf8());
        assertEquals("501", sent.getString("refundReasonCode"));
        assertEquals("o1", sent.getString("orderId"));
        assertEquals("苹果坏了", sent.getString("userRemark"));
        OriginRefundDetailActivity detail = AppTests.start(shadowOf(refund).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(detail, "退款申请已提交"));
    }
}
