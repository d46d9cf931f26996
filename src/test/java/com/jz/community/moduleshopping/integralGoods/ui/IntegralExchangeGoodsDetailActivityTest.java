/*
 * Walks the points-exchange flow across three screens: the goods detail loaded by id, the confirm
 * screen it starts, and the result screen started after a successful exchange. Each test waits
 * until the balance of 500 has been stored through BaseSpUtils before it presses exchange, so the
 * balance check has a value to compare with. The coupon case (goodsType 1) goes through the
 * confirm and coupon calls. The goods case (goodsType 0) goes through the purchase limit check and
 * ends with an order posted using the address picked on the confirm screen. Robolectric only
 * records the screens that get started, so each one is built from its captured intent with
 * AppTests.start.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.address.ui.ReceivingAddressListActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points exchange: a coupon sold for points shows its price in points; exchanging it is
 * checked with the server, confirmed on the next screen and ends on the result screen. Goods are
 * ordered to the address picked from the address list, with its name and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeGoodsDetailActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void exchangesPointsForACoupon() throws Exception {
        // A balance of 500 against 200 per item covers one or two items but not three.
        server.answer("GET", "/inl/user-integrals/token", "{\"integral\":\"500\"}");
        server.answer("GET", "/inl/integral-goods/300", "{\"goodsId\":\"300\",\"goodsName\":\"满50减10券\",\"goodsType\":1,"
                + "\"exchangeIntegral\":\"200\",\"exchangeNum\":5,\"purchaseNotes\":\"限本店使用\",\"goodsContentLink\":\"http://h5.example/c\"}");
        // The confirm answer allows the exchange, and the coupon call answers resultCode 0.
        server.answer("GET", "/inl/integral-exchange/confirm", "{\"isExchange\":true}");
        server.answer("GET", "/inl/integral-exchange/coupon", "{\"resultCode\":0}");

        IntegralExchangeGoodsDetailActivity detail = AppTests.open(ARouter.getInstance().build("/moduleShopping/IntegralGoodsDetail")
                .withString("goodsId", "300"));
        assertNotNull(AppTests.waitForText(detail, "满50减10券"));
        // exchangeIntegral 200 for the default quantity of one shows as 200积分.
        assertNotNull(AppTests.waitForText(detail, "200积分"));

        AppTests.waitUntil(() -> "500".equals(BaseSpUtils.getInstance().getIntegralNum(detail)));
        AppTests.click(detail.findViewById(R.id.integral_exchange_btn));
        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // nextStarted is polled until the detail screen has started something, because the confirm
        // call is answered asynchronously.
        AppTests.waitUntil(() -> (started[0] = AppTests.nextStarted()) != null);
        Intent confirmIntent = started[0];
        assertEquals(IntegralExchangeConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        IntegralExchangeConfirmActivity confirm = AppTests.start(confirmIntent);
        assertNotNull(AppTests.waitForText(confirm, "满50减10券"));

        AppTests.click(confirm.findViewById(R.id.confirm_exchange_btn));
        AppTests.waitUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功！", ShadowToast.getTextOfLatestToast());
        // After the success toast, the next started screen must be the result screen.
        assertEquals(IntegralExchangeResultActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void checksTheBalanceAgainstTheWholeExchange() throws Exception {
        server.answer("GET", "/inl/user-integrals/token", "{\"integral\":\"500\"}");
        server.answer("GET", "/inl/integral-goods/300", "{\"goodsId\":\"300\",\"goodsName\":\"满50减10券\",\"goodsType\":1,"
                + "\"exchangeIntegral\":\"200\",\"exchangeNum\":5}");
        server.answer("GET", "/inl/integral-exchange/confirm", "{\"isExchange\":true}");

        IntegralExchangeGoodsDetailActivity detail = AppTests.open(ARouter.getInstance().build("/moduleShopping/IntegralGoodsDetail")
                .withString("goodsId", "300"));
        assertNotNull(AppTests.waitForText(detail, "满50减10券"));
        AppTests.waitUntil(() -> "500".equals(BaseSpUtils.getInstance().getIntegralNum(detail)));
        // Two increments raise the quantity from 1 to 3, so the total becomes 3 × 200 = 600, which
        // is more than the balance of 500.
        AppTests.click(detail.findViewById(R.id.iv_add));
        AppTests.click(detail.findViewById(R.id.iv_add));
        assertNotNull(AppTests.waitForText(detail, "600积分"));

        AppTests.click(detail.findViewById(R.id.integral_exchange_btn));
        // The expected toast text begins with a space and is compared exactly.
        assertEquals(" 您的积分不足！", ShadowToast.getTextOfLatestToast());
        // A failed balance check must stop before the confirm request is sent.
        assertNull(AppTests.lastRequest(server, "GET", "/inl/integral-exchange/confirm"));
    }

    @Test
    public void ordersGoodsToThePickedAddress() throws Exception {
        server.answer("GET", "/inl/user-integrals/token", "{\"integral\":\"500\"}");
        // goodsType 0 makes this a goods item with skuId 7 from shop 8.
        server.answer("GET", "/inl/integral-goods/301", "{\"goodsId\":\"301\",\"skuId\":\"7\",\"shopId\":\"8\","
                + "\"goodsName\":\"积分抽纸\",\"goodsType\":0,\"exchangeIntegral\":\"200\",\"exchangeNum\":5}");
        server.answer("GET", "/ods/orders/goods-limit", "{\"code\":200}");
        // Neither address is the default. The second has both address and addressDetails, and the
        // order below expects the two joined: 西安市 + 科技路2号 = 西安市科技路2号.
        server.answer("GET", "/uuc/user-addres/user-id/42", "{\"_embedded\":{\"content\":[{\"isDefault\":0,"
                + "\"name\":\"李四\",\"phone\":\"13900000000\",\"addressDetails\":\"雁塔路1号\",\"serviceData\":\"a-9\","
                + "\"cityCode\":\"2376\",\"latitude\":\"34.2\",\"longitude\":\"108.9\"},{\"isDefault\":0,\"name\":\"王五\","
                + "\"phone\":\"13700000000\",\"address\":\"西安市\",\"addressDetails\":\"科技路2号\",\"serviceData\":\"a-7\"}]}}");
        server.answer("POST", "/ods/orders", "{\"id\":\"o-1\"}");

        IntegralExchangeGoodsDetailActivity detail = AppTests.open(ARouter.getInstance().build("/moduleShopping/IntegralGoodsDetail")
                .withString("goodsId", "301"));
        assertNotNull(AppTests.waitForText(detail, "积分抽纸"));
        AppTests.waitUntil(() -> "500".equals(BaseSpUtils.getInstance().getIntegralNum(detail)));
        AppTests.click(detail.findViewById(R.id.integral_exchange_btn));
        Intent[] started = new Intent[1];
        AppTests.waitUntil(() -> (started[0] = AppTests.nextStarted()) != null);
        IntegralExchangeConfirmActivity confirm = AppTests.start(started[0]);
        // With no default address, the first listed address is the one expected on the confirm
        // screen.
        assertNotNull(AppTests.waitForText(confirm, "雁塔路1号"));

        AppTests.click(confirm.findViewById(R.id.integral_address_layout));
        // Tapping the address row starts the address list for a result; the list screen is then
        // built from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        ReceivingAddressListActivity list = AppTests.start(pick.intent);
        assertNotNull(AppTests.waitForText(list, "王五"));
        AppTests.clickRow(list.findViewById(R.id.rv_my_address_list), "王五");
        // The list's result code and intent are fed back to the confirm screen by hand, because
        // Robolectric does not return results between screens.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertNotNull(AppTests.waitForText(confirm, "王五"));
        assertNotNull(AppTests.waitForText(confirm, "13700000000"));

        AppTests.click(confirm.findViewById(R.id.confirm_exchange_btn));
        AppTests.waitUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        String order = AppTests.lastRequest(server, "POST", "/ods/orders").getBody().readUtf8();
        // The order must carry the picked address, not the first one: the joined address, the name
        // and phone, its serviceData a-7 as addressId, and sendType 1.
        assertTrue(order, order.contains("\"address\":\"西安市科技路2号\"") && order.contains("\"addressName\":\"王五\"")
                && order.contains("\"addressPhone\":\"13700000000\"") && order.contains("\"addressId\":\"a-7\"")
                && order.contains("\"sendType\":1"));
    }
}
