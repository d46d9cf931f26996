package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 58, points exchange: a coupon sold for points shows its price in points; exchanging it is
 * checked with the server, confirmed on the next screen and ends on the result screen.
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
        server.answer("GET", "/inl/user-integrals/token", "{\"integral\":\"500\"}");
        server.answer("GET", "/inl/integral-goods/300", "{\"goodsId\":\"300\",\"goodsName\":\"满50减10券\",\"goodsType\":1,"
                + "\"exchangeIntegral\":\"200\",\"exchangeNum\":5,\"purchaseNotes\":\"限本店使用\",\"goodsContentLink\":\"http://h5.example/c\"}");
        server.answer("GET", "/inl/integral-exchange/confirm", "{\"isExchange\":true}");
        server.answer("GET", "/inl/integral-exchange/coupon", "{\"resultCode\":0}");

        IntegralExchangeGoodsDetailActivity detail = AppTests.open(ARouter.getInstance().build("/moduleShopping/IntegralGoodsDetail")
                .withString("goodsId", "300"));
        assertNotNull(AppTests.waitForText(detail, "满50减10券"));
        assertNotNull(AppTests.waitForText(detail, "200积分"));

        AppTests.waitUntil(() -> "500".equals(BaseSpUtils.getInstance().getIntegralNum(detail)));
        AppTests.click(detail.findViewById(R.id.integral_exchange_btn));
        Intent[] started = new Intent[1];
        AppTests.waitUntil(() -> (started[0] = AppTests.nextStarted()) != null);
        Intent confirmIntent = started[0];
        assertEquals(IntegralExchangeConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        IntegralExchangeConfirmActivity confirm = AppTests.start(confirmIntent);
        assertNotNull(AppTests.waitForText(confirm, "满50减10券"));

        AppTests.click(confirm.findViewById(R.id.confirm_exchange_btn));
        AppTests.waitUntil(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(IntegralExchangeResultActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
    }
}
