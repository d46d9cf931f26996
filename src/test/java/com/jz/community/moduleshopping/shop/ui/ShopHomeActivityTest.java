/*
 * Checks the shop home and the screens it opens, with native graphics, against a stub server
 * started with a logged-in user and a chosen city. The first test registers replies for the shop,
 * its grade, follow state, coupons and goods, and then walks follow, claim coupon, all goods, shop
 * details, the title bar menu and back. Each page it opens is started with AppTests.start from the
 * next recorded intent. The video tests install a TXLiveBase log listener before opening the
 * screen, then drive the activity lifecycle through an ActivityController and read the player's
 * log lines. tearDown clears that listener again.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.app.Activity;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Shop: the home shows the shop, its coupons and goods; following it is sent; its coupon
 * list (where a coupon is claimed), all its goods and its details open from the home; its title
 * bar's 更多 and 返回 take a finger; the banner video player is stopped when the screen goes, and stays
 * paused on the goods tab when the screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopHomeActivityTest {

    /**
     * A fresh server is made per test instance, so each test registers its own replies.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        // The log listener is set through a static method on TXLiveBase, so it is cleared to keep
        // one test's list from collecting the next test's logs.
        TXLiveBase.setListener(null);
        server.shutdown();
    }

    /** What the shop's video player is told, from the player's own log. */
    private static List<String> playerCalls() {
        // The returned list fills as the player logs, so it has to be made before the shop screen
        // opens; only lines from the TXVodPlayer module are kept.
        List<String> calls = new ArrayList<>();
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLog(int level, String module, String log) {
                if ("TXVodPlayer".equals(module)) {
                    calls.add(log);
                }
            }
        });
        return calls;
    }

    @Test
    public void showsTheShopFollowsItAndOpensItsPages() throws Exception {
        server.answer("GET", "/shp/shops/9", "{\"id\":\"9\",\"name\":\"米店\",\"shopTypeName\":\"粮油\",\"onlineGoodsCount\":12}");
        server.answer("GET", "/fav/favorate-shop/grade", "{\"gradeAvg\":\"4.8\",\"goodsGrade\":\"4.9\",\"logistics\":\"4.7\"}");
        // collection false means the shop is not yet followed, so the follow click sends the POST
        // registered next.
        server.answer("GET", "/fav/favorate-shop/9", "{\"collection\":false}");
        server.answer("POST", "/fav/favorate-shop", "{\"code\":200}");
        server.answer("POST", "/yhq/coupon-receive", "{\"couponInfo\":{\"id\":\"q9\"}}");
        // Coupon q9 needs a 30 spend and has historyStatus 4, and q10 needs 60; the coupon list
        // must show 满¥30使用, and its 立即领取 claims through the POST above.
        server.answer("GET", "/yhq/coupon-info/shop", "{\"_embedded\":{\"content\":[{\"id\":\"q9\",\"couponType\":1,\"couponAmount\":\"5\","
                + "\"minFullAmount\":30,\"historyStatus\":4},{\"id\":\"q10\",\"couponType\":1,\"couponAmount\":\"10\",\"minFullAmount\":60}]}}");
        server.answer("GET", "/gds/goods-sqrs-mode/", "{\"_embedded\":{\"content\":[{\"id\":\"g1\",\"title\":\"店铺香米\",\"price\":30,"
                + "\"discountPrice\":25,\"_links\":{\"self\":{\"href\":\"https://api.shop.example/gds/goods-sqrs/g1\"}}}]}}");

        ShopHomeActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", "9"));
        assertNotNull(AppTests.waitForText(activity, "店铺香米"));
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "米店"));
        // The 4.8分 text comes from gradeAvg in the grade reply.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "4.8分"));

        activity.findViewById(R.id.tv_enshrine_shop).performClick();
        AppTests.waitUntil(() -> "店铺收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("店铺收藏成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_get_more_discount_coupon).performClick();
        // The started intent is built into a real activity so that its own requests and text can
        // be checked.
        Activity coupons = AppTests.start(AppTests.nextStarted());
        assertNotNull(AppTests.waitForText(coupons, "满¥30使用"));
        AppTests.findText(coupons.getWindow().getDecorView(), "立即领取").performClick();
        AppTests.waitUntil(() -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领券成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_more_goods).performClick();
        Activity goods = AppTests.start(AppTests.nextStarted());
        assertNotNull(AppTests.waitForText(goods, "店铺香米"));

        activity.findViewById(R.id.ll_shop_name_root).performClick();
        Activity details = AppTests.start(AppTests.nextStarted());
        assertEquals(ShopDetailsActivity.class, details.getClass());
        assertNotNull(AppTests.waitForText(details, "米店"));

        // the title bar lies over the shop's header: a finger on 更多 opens its menu, on 返回 closes the screen
        View screen = activity.getWindow().getDecorView();
        // The ¥5 coupon text must pass AppTests.reads before the title bar taps.
        assertTrue(AppTests.reads(AppTests.findText(screen, "¥5")));
        AppTests.tap(activity.findViewById(R.id.tv_more));
        // 更多 opens a popup menu instead of starting a screen.
        assertNull(AppTests.nextStarted());
        for (String item : new String[] {"消息", "首页", "客服", "分享"}) {
            assertNotNull(item, AppTests.findText(AppTests.latestPopup(), item));
        }
        AppTests.tap(activity.findViewById(R.id.tv_back));
        // 返回 finishes the shop screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactingAShopThatDidNotLoadKeepsTheScreen() throws Exception {
        // Only the follow state is answered, so the shop request itself gets no registered reply
        // and the shop never loads.
        server.answer("GET", "/fav/favorate-shop/9", "{\"collection\":false}");

        ShopHomeActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", "9"));
        // The tap comes only after the shop request has been sent.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/shp/shops/9") != null);
        AppTests.tap(activity.findViewById(R.id.tv_more));
        AppTests.findText(AppTests.latestPopup(), "客服").performClick();
        // Contacting a shop that did not load neither starts a screen nor closes this one.
        assertNull(AppTests.nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingTheShopStopsItsBannerVideoPlayer() throws Exception {
        List<String> player = playerCalls();
        // Navigating only records the intent; building it with a controller lets the test drive
        // pause, stop and destroy by hand.
        ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", "9").navigation();
        ActivityController<ShopHomeActivity> controller = Robolectric.buildActivity(ShopHomeActivity.class, AppTests.nextStarted()).setup();

        controller.pause().stop().destroy();
        // Destroying the screen must make the player log a stop that clears its last image.
        assertTrue(player.toString(), player.contains("stopPlay needClearLastImg:true"));
    }

    @Test
    public void theBannerVideoStaysPausedOnTheGoodsTabWhenTheScreenComesBack() throws Exception {
        List<String> player = playerCalls();
        ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", "9").navigation();
        ActivityController<ShopHomeActivity> controller = Robolectric.buildActivity(ShopHomeActivity.class, AppTests.nextStarted()).setup();
        AppTests.layOut(controller.get().getWindow().getDecorView());
        // Switching to the goods tab must make pause the player's latest log line.
        AppTests.click(AppTests.findText(controller.get().getWindow().getDecorView(), "商品"));
        assertEquals("pause", player.get(player.size() - 1));

        controller.pause();
        // The log is cleared after the pause so that only lines logged during resume are checked.
        player.clear();
        controller.resume();
        // Coming back on the goods tab must not resume the player.
        assertFalse(player.toString(), player.contains("resume"));
    }
}
