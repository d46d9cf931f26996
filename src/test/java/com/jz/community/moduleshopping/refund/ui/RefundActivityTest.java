/*
 * Checks the after-sale screen for one item of order 77, against a stub server started with a
 * logged-in user before each test. The open helper builds an OrderDetailBean from JSON, splicing
 * in the item's own fields, and passes it in the intent the way the order detail screen does. The
 * first test picks refund only, a reason and a description, then checks the posted body and that
 * the refund detail screen is started. The second gives no reason on a door-delivery item and
 * checks for the toast and that no request was sent at all.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.moduleshopping.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sales: for an order item, picking "refund only", a reason and a description
 * sends the refund request and opens the refund detail; a door delivery, which has no type to pick,
 * is refused until a reason is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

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
    public void sendsARefundRequest() throws Exception {
        // Only the refund POST is answered, since it is the one request the submit path should
        // send.
        server.answer("POST", "/ods/orders/share-refund", "{\"code\":200}");
        // refundMark 0 on the item.
        RefundActivity refund = open("\"refundMark\":\"0\"");

        refund.findViewById(R.id.only_refund_btn).performClick();
        refund.findViewById(R.id.refund_reason_layout).performClick();
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTests.layOut(reasons);
        ((View) AppTests.findText(reasons, "商品缺货").getParent()).performClick();
        ((EditText) refund.findViewById(R.id.refund_edit)).setText("发错了规格");
        refund.findViewById(R.id.button_refund_submit).performClick();
        // The screen finishes once the POST succeeds, so the test waits for that before it reads
        // the request.
        AppTests.waitUntil(refund::isFinishing);

        String body = AppTests.lastRequest(server, "POST", "/ods/orders/share-refund").getBody().readUtf8();
        // Refund only is sent as refundType 1, next to the chosen reason and the typed
        // description.
        assertTrue(body.contains("\"reason\":\"商品缺货\"") && body.contains("\"refundType\":1") && body.contains("发错了规格"));
        assertEquals(RefundDetailActivity.class.getName(), shadowOf(refund).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesADoorDeliveryWithNoReason() throws Exception {
        // distributionType 2 on the item, and no reason or type is chosen.
        RefundActivity refund = open("\"distributionType\":2");
        ((EditText) refund.findViewById(R.id.refund_edit)).setText("发错了规格");
        AppTests.tap(refund.findViewById(R.id.button_refund_submit));

        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        // Refusal has to come before any network call, so the stub must have recorded no requests
        // at all.
        assertTrue(server.requests().isEmpty());
    }

    /** The after-sale screen for the one item of order 77, as the order detail opens it. */
    private static RefundActivity open(String item) {
        // The item fields are spliced into the JSON as raw text and parsed with fastjson into the
        // bean that the screen expects.
        OrderDetailBean order = JSON.parseObject("{\"orderId\":\"77\",\"status\":\"0-04\",\"orderItemList\":[{\"id\":\"1\","
                + "\"goodsName\":\"洛川苹果\",\"goodsCount\":\"2\",\"realPrice\":\"25.00\"," + item + "}]}", OrderDetailBean.class);
        // Position 0 and itemId 1 both point at the only item in the order.
        Intent open = new Intent().putExtra("orderDetailBean", order).putExtra("position", 0)
                .putExtra("itemId", "1").putExtra("refundMark", "0");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, open).setup().get();
        // Laid out at once so that tests can click views and search text straight away.
        AppTests.layOut(refund.getWindow().getDecorView());
        return refund;
    }
}
