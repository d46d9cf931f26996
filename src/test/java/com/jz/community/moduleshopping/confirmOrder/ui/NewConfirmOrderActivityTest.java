/*
 * Opens the confirm-order screen from a cart order JSON through OrderIntentUtils and checks both
 * outcomes of submitting it, with a StubServer answering the calls. Each test first answers the
 * user's address list so that the consignee fields fill in, then launches the intent the order
 * utility started. Submitting shows a dialog, and its pay button leads to the order post. The
 * first test answers that post with an order number and an amount, then expects the pay pop-up and
 * an order body that carries the address, name and goods id. The second answers it with an errMsg,
 * then expects that text as a toast and no pay pop-up among the shown dialogs.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.app.Dialog;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Confirm order: opened from the cart's order JSON, the default address, the platform
 * coupon and the postage show (no purchase-notes agreement for ordinary goods); submitting and confirming posts the order to that address and
 * opens the pay pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class NewConfirmOrderActivityTest {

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
    public void submitsTheOrderAndOpensThePayPopUp() throws Exception {
        // One address with isDefault 0. Its address 西安市 and addressDetails 科技路1号 are expected to
        // show joined as 西安市科技路1号, the text waited for below.
        server.answer("GET", "/uuc/user-addres/user-id/" + AppTests.USER_ID, "{\"_embedded\":{\"content\":[{\"id\":\"3\","
                + "\"name\":\"李四\",\"phone\":\"13800000000\",\"address\":\"西安市\",\"addressDetails\":\"科技路1号\","
                + "\"isDefault\":0,\"status\":0,\"cityCode\":\"2376\",\"latitude\":\"34.2\",\"longitude\":\"108.9\"}]}}");
        server.answer("POST", "/yhq/coupon-info/order", "{\"platformCoupons\":[{\"id\":\"5\",\"couponName\":\"平台满20减3\","
                + "\"couponType\":1,\"couponAmount\":\"3\"}],\"merchantCoupons\":[]}");
        server.answer("POST", "/ods/orders/shippingFee", "{\"feeList\":[{\"shopName\":\"果园小店\",\"shippingFee\":6}]}");
        // A successful order answer with bigOrder, orderNumber and payAmount; the pay pop-up
        // asserted below follows from it.
        server.answer("POST", "/ods/orders", "{\"bigOrder\":\"B100\",\"orderNumber\":\"N100\",\"payAmount\":\"28.00\"}");

        // The order JSON holds one shop with one goods item of price 12.50 and count 2. The test
        // then takes the started intent with nextStarted and launches it itself.
        OrderIntentUtils.startFromOrderActivity("{\"goodFromType\":1,\"sendType\":1,\"shopList\":[{\"shopId\":\"8\","
                + "\"shopName\":\"果园小店\",\"goodsList\":[{\"goodsId\":\"31\",\"goodsName\":\"洛川苹果\",\"skuId\":\"311\","
                + "\"price\":\"12.50\",\"goodsCount\":2,\"categoryId\":\"5\"}]}]}");
        NewConfirmOrderActivity order = AppTests.start(AppTests.nextStarted());
        // The address and the shipping-fee post come from separate requests, so the test waits for
        // both before it checks anything.
        AppTests.waitUntil(() -> "西安市科技路1号".equals(text(order, R.id.tv_consignee_address_tv))
                && AppTests.lastRequest(server, "POST", "/ods/orders/shippingFee") != null);
        AppTests.layOut(order.getWindow().getDecorView());
        assertEquals("李四", text(order, R.id.tv_consignee_name));
        assertTrue(AppTests.findText(order.getWindow().getDecorView(), "洛川苹果") != null);
        // Only cross-border goods ask to accept the purchase notes.
        assertFalse(order.findViewById(R.id.confirm_order_buy_agree_cb).isShown());

        order.findViewById(R.id.submit_order_btn).performClick();
        // Submitting first shows a confirmation dialog, and the order post comes after its pay
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_pay_btn).performClick();
        // The pay pop-up opens only after the order answer arrives, so the test waits for it to
        // become the latest dialog.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewCommPayPopUp);

        // Reads the recorded order body to check that the address, the consignee name and the
        // goods id were sent as JSON fields.
        String body = AppTests.lastRequest(server, "POST", "/ods/orders").getBody().readUtf8();
        assertTrue(body.contains("\"address\":\"西安市科技路1号\"") && body.contains("\"addressName\":\"李四\"")
                && body.contains("\"goodsId\":\"31\""));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
    }

    @Test
    public void aRefusedOrderShowsWhyAndOpensNoPayPopUp() throws Exception {
        server.answer("GET", "/uuc/user-addres/user-id/" + AppTests.USER_ID, "{\"_embedded\":{\"content\":[{\"id\":\"3\","
                + "\"name\":\"李四\",\"phone\":\"13800000000\",\"address\":\"西安市\",\"addressDetails\":\"科技路1号\","
                + "\"isDefault\":0,\"status\":0,\"cityCode\":\"2376\"}]}}");
        // Only the address and the order post are answered here; the order answer holds just an
        // errMsg, which is the refused case.
        server.answer("POST", "/ods/orders", "{\"errMsg\":\"洛川苹果库存不足\"}");

        OrderIntentUtils.startFromOrderActivity("{\"goodFromType\":1,\"sendType\":1,\"shopList\":[{\"shopId\":\"8\","
                + "\"shopName\":\"果园小店\",\"goodsList\":[{\"goodsId\":\"31\",\"goodsName\":\"洛川苹果\",\"skuId\":\"311\","
                + "\"price\":\"12.50\",\"goodsCount\":2,\"categoryId\":\"5\"}]}]}");
        NewConfirmOrderActivity order = AppTests.start(AppTests.nextStarted());
        // Unlike the first test, this one waits only for the address, because no shipping fee is
        // answered here.
        AppTests.waitUntil(() -> "西安市科技路1号".equals(text(order, R.id.tv_consignee_address_tv)));

        order.findViewById(R.id.submit_order_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.order_pay_btn).performClick();
        AppTests.waitUntil(() -> "洛川苹果库存不足".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("洛川苹果库存不足", ShadowToast.getTextOfLatestToast());
        // Checks every dialog shown during the test, not only the latest, so a pay pop-up that
        // opened and was then covered would still fail the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof NewCommPayPopUp);
        }
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView.
     */
    private static String text(NewConfirmOrderActivity order, int id) {
        return ((TextView) order.findViewById(id)).getText().toString();
    }
}
