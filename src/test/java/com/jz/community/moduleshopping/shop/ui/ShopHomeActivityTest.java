package com.jz.community.moduleshopping.shop.ui;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.GoodsTests;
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
 * Job 26, shop: the home shows the shop, its coupons and goods; following it is sent; its coupon
 * list (where a coupon is claimed), all its goods and its details open from the home.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        GoodsTests.loginInCity("2");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheShopFollowsItAndOpensItsPages() throws Exception {
        server.answer("GET", "/shp/shops/9", "{\"id\":\"9\",\"name\":\"米店\",\"shopTypeName\":\"粮油\",\"onlineGoodsCount\":12}");
        server.answer("GET", "/fav/favorate-shop/grade", "{\"gradeAvg\":\"4.8\",\"goodsGrade\":\"4.9\",\"logistics\":\"4.7\"}");
        server.answer("GET", "/fav/favorate-shop/9", "{\"collection\":false}");
        server.answer("POST", "/fav/favorate-shop", "{\"code\":200}");
        server.answer("POST", "/yhq/coupon-receive", "{\"couponInfo\":{\"id\":\"q9\"}}");
        server.answer("GET", "/yhq/coupon-info/shop", "{\"_embedded\":{\"content\":[{\"id\":\"q9\",\"couponType\":1,\"couponAmount\":\"5\","
                + "\"minFullAmount\":30,\"historyStatus\":4},{\"id\":\"q10\",\"couponType\":1,\"couponAmount\":\"10\",\"minFullAmount\":60}]}}");
        server.answer("GET", "/gds/goods-sqrs-mode/", "{\"_embedded\":{\"content\":[{\"id\":\"g1\",\"title\":\"店铺香米\",\"price\":30,"
                + "\"discountPrice\":25,\"_links\":{\"self\":{\"href\":\"https://api.shop.example/gds/goods-sqrs/g1\"}}}]}}");

        ShopHomeActivity activity = GoodsTests.open(ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", "9"));
        assertNotNull(GoodsTests.waitForText(activity, "店铺香米"));
        assertNotNull(GoodsTests.findText(activity.getWindow().getDecorView(), "米店"));
        assertNotNull(GoodsTests.findText(activity.getWindow().getDecorView(), "4.8分"));

        activity.findViewById(R.id.tv_enshrine_shop).performClick();
        GoodsTests.waitUntil(() -> "店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("店铺收藏成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_get_more_discount_coupon).performClick();
        Activity coupons = GoodsTests.start(GoodsTests.nextStarted());
        assertNotNull(GoodsTests.waitForText(coupons, "满¥30使用"));
        GoodsTests.findText(coupons.getWindow().getDecorView(), "立即领取").performClick();
        GoodsTests.waitUntil(() -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领券成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_more_goods).performClick();
        Activity goods = GoodsTests.start(GoodsTests.nextStarted());
        assertNotNull(GoodsTests.waitForText(goods, "店铺香米"));

        activity.findViewById(R.id.ll_shop_name_root).performClick();
        Activity details = GoodsTests.start(GoodsTests.nextStarted());
        assertEquals(ShopDetailsActivity.class, details.getClass());
        assertNotNull(GoodsTests.waitForText(details, "米店"));
    }
}
