package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.ui.activity.HealthyKitchenActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.PreferentialActivity;
import com.jz.community.moduleshoppingguide.home.ui.view.HomeActivityDialog;
import com.jz.community.stubs.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.iwgang.countdownview.CountdownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home feed: the channel tabs, the feed with its headlines, menu, recommendations and flash
 * sale, the unread badge and the activity pop-up all come from what the backend serves, and a tap on
 * a headline, a menu item or a goods row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.chooseCity();
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheServedFeed() throws Exception {
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"11\",\"name\":\"生鲜\"}]");
        server.answer("GET", "/chn/chunnel-home-page", "{\"_embedded\":{\"content\":[{\"id\":\"1\",\"type\":1,"
                + "\"chunnelHomePage\":[{\"image\":\"\",\"jumpType\":\"1\"}]},{\"id\":\"2\",\"type\":2,\"chunnelHomePage\":[]},"
                + "{\"id\":\"3\",\"type\":3,\"chunnelHomePage\":[{\"name\":\"小区停水通知\",\"label\":\"公告\","
                + "\"url\":\"https://h5.example/news/1\"},{\"name\":\"周末集市\",\"url\":\"https://h5.example/news/2\"}]}]}}");
        server.answer("GET", "/chn/chunnel-entrance/open", "{\"chunnelSqrDetailsEntrances\":[{\"type\":\"4\",\"name\":\"特惠专区\","
                + "\"image\":\"\"},{\"type\":\"19\",\"name\":\"健康厨房\",\"image\":\"\",\"showGoodsCategoryId\":\"31\"}]}");
        server.answer("GET", "/chn/chunnel-recommend?page=0", "{\"_embedded\":{\"content\":["
                + "{\"goodsId\":\"5\",\"title\":\"红富士苹果\",\"images\":\"\",\"price\":\"20\",\"discountPrice\":\"15\"},"
                + "{\"goodsId\":\"6\",\"title\":\"赣南脐橙\",\"images\":\"\",\"price\":\"30\"},"
                + "{\"goodsId\":\"7\",\"title\":\"库尔勒香梨\",\"images\":\"\",\"price\":\"25\"},"
                + "{\"goodsId\":\"8\",\"title\":\"烟台樱桃\",\"images\":\"\",\"price\":\"60\"}]}}");
        server.answer("GET", "/sale/time-buy/app/top", "{\"currentTime\":\"2026-12-16 09:00:00\",\"timeLimitStatus\":1,"
                + "\"discountSeckillInfo\":{\"startSeckillTime\":\"2026-12-16 08:00:00\",\"endSeckillTime\":\"2026-12-16 20:00:00\","
                + "\"seckillGoodsList\":[{\"goodsId\":\"9\",\"goodsName\":\"丹东草莓\",\"price\":\"30\",\"seckillPrice\":\"19.9\",\"remind\":0}]}}");
        server.answer("GET", "/bms/unreadcount", "3");
        server.answer("GET", "/chn/chunnel-popout", "{\"date\":{\"messageId\":\"4\",\"image\":\"https://img.example/a.png\","
                + "\"url\":\"https://h5.example/a\",\"rubbishType\":2}}");

        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewPager pages = home.getView().findViewById(R.id.home_main_vp);
        AppTests.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("生鲜", pages.getAdapter().getPageTitle(1).toString());

        // Each part that arrives rebuilds the feed. Laid out by the screen itself on the host's window, it
        // shows all of them down to the end of its pages, and a finger reaches the second row of cards,
        // below 470 px.
        RecyclerView feed = host.findViewById(R.id.rv_home_find);
        AppTests.waitUntil(() -> AppTests.findText(feed, "丹东草莓") != null && AppTests.findText(feed, "烟台樱桃") != null
                && AppTests.findText(feed, "没有更多了") != null
                && home.getView().findViewById(R.id.home_main_message_point).getVisibility() == View.VISIBLE);
        // Each time the menu's row is bound again it asks for the menu again and replaces its items: the
        // user taps once the feed has stopped asking.
        settle();
        assertNotNull(AppTests.findText(feed, "丹东草莓"));
        assertNotNull(AppTests.findText(feed, "红富士苹果"));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.home_main_message_point).getVisibility());
        AppTests.tap(AppTests.findText(feed, "烟台樱桃"));
        assertEquals("https://api.shop.example/gds/goods-sqrs/8", AppTests.nextStarted().getStringExtra("url"));

        // The headlines and the menu open their screens where a finger lands on their words.
        AppTests.tap(AppTests.waitForText(host, "小区停水通知"));
        assertEquals("https://h5.example/news/1", AppTests.nextStarted().getStringExtra("url"));
        AppTests.tap(AppTests.waitForText(host, "健康厨房"));
        Intent kitchen = AppTests.nextStarted();
        assertEquals(HealthyKitchenActivity.class.getName(), kitchen.getComponent().getClassName());
        assertEquals("31", kitchen.getStringExtra("categoryId"));
        AppTests.tap(AppTests.waitForText(host, "特惠专区"));
        assertEquals(PreferentialActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());

        home.setUserVisibleHint(true);
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeActivityDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeActivityDialog);
    }

    @Test
    public void theFlashSaleCountdownKeepsRunningWhileScrolledAway() throws Exception {
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"11\",\"name\":\"生鲜\"}]");
        server.answer("GET", "/chn/chunnel-home-page", "{\"_embedded\":{\"content\":[{\"id\":\"1\",\"type\":1,"
                + "\"chunnelHomePage\":[{\"image\":\"\",\"jumpType\":\"1\"}]}]}}");
        // enough recommendations that the flash sale below them lies off the screen while the feed is at its top
        StringBuilder goods = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            goods.append(i == 0 ? "" : ",").append("{\"goodsId\":\"").append(i).append("\",\"title\":\"苹果").append(i)
                    .append("\",\"images\":\"\",\"price\":\"20\"}");
        }
        server.answer("GET", "/chn/chunnel-recommend?page=0", "{\"_embedded\":{\"content\":[" + goods + "]}}");
        // 11 hours left of the sale when the data comes
        server.answer("GET", "/sale/time-buy/app/top", "{\"currentTime\":\"2026-12-16 09:00:00\",\"timeLimitStatus\":1,"
                + "\"discountSeckillInfo\":{\"startSeckillTime\":\"2026-12-16 08:00:00\",\"endSeckillTime\":\"2026-12-16 20:00:00\","
                + "\"seckillGoodsList\":[{\"goodsId\":\"9\",\"goodsName\":\"丹东草莓\",\"price\":\"30\",\"seckillPrice\":\"19.9\",\"remind\":0}]}}");

        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        AppTests.waitUntil(() -> host.findViewById(R.id.rv_home_find) != null);
        RecyclerView feed = host.findViewById(R.id.rv_home_find);
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().startsWith("/sale/time-buy/app/top")));
        settle();
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppTests.waitForText(feed, "丹东草莓");

        // ten minutes later the user scrolls up to the top and down again to the sale
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        feed.scrollToPosition(0);
        AppTests.layOut(host.getWindow().getDecorView());
        assertNull(host.findViewById(R.id.home_main_head_time_count));
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppTests.waitForText(feed, "丹东草莓");
        CountdownView count = host.findViewById(R.id.home_main_head_time_count);
        assertTrue(count.getRemainTime() <= Duration.ofHours(11).minusMinutes(10).toMillis());
    }

    @Test
    public void theActiveCentreImageLoadsThoughTheMenuAnswersAfterTheFeedBinds() throws Exception {
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"11\",\"name\":\"生鲜\"}]");
        // menu, headlines and activities long enough that the list's end, whose load-more binds the feed again, stays off the screen
        server.answer("GET", "/chn/chunnel-home-page", "{\"_embedded\":{\"content\":[{\"id\":\"2\",\"type\":2,\"chunnelHomePage\":[]},"
                + "{\"id\":\"3\",\"type\":3,\"chunnelHomePage\":[{\"name\":\"小区停水通知\",\"url\":\"https://h5.example/news/1\"}]},"
                + "{\"id\":\"6\",\"type\":6,\"chunnelHomePage\":[" + String.join(",", Collections.nCopies(12, "{\"type\":\"2\",\"image\":\"\"}")) + "]}]}}");
        server.answer("GET", "/chn/chunnel-entrance/open", "{\"chunnelSqrDetailsEntrances\":[{\"type\":\"4\",\"name\":\"特惠专区\",\"image\":\"\"}]}");
        HomeActiveInfo active = new HomeActiveInfo();
        active.setActiveMainImg(System.getProperty("app.server") + "/img/centre.png");

        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the active settings answer the main screen before the feed comes; the headlines bind before the menu answers
        home.addHomeActiveInfo(active);
        AppTests.waitForText(host, "特惠专区");
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/img/centre.png") != null);
        assertNotNull(AppTests.lastRequest(server, "GET", "/img/centre.png"));
    }

    @Test
    public void theFlashSaleBeforeItsStartRefreshesNoClosedScreen() throws Exception {
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"11\",\"name\":\"生鲜\"}]");
        server.answer("GET", "/chn/chunnel-home-page", "{\"_embedded\":{\"content\":[{\"id\":\"1\",\"type\":1,"
                + "\"chunnelHomePage\":[{\"image\":\"\",\"jumpType\":\"1\"}]}]}}");
        server.answer("GET", "/chn/chunnel-recommend?page=0", "{\"_embedded\":{\"content\":[{\"goodsId\":\"5\",\"title\":\"红富士苹果\","
                + "\"images\":\"\",\"price\":\"20\"}]}}");
        // the sale starts 5 seconds after the server time of the data, when the row's timer refreshes the page
        server.answer("GET", "/sale/time-buy/app/top", "{\"currentTime\":\"2026-12-16 09:59:55\",\"timeLimitStatus\":0,"
                + "\"discountSeckillInfo\":{\"startSeckillTime\":\"2026-12-16 10:00:00\",\"endSeckillTime\":\"2026-12-16 20:00:00\","
                + "\"seckillGoodsList\":[{\"goodsId\":\"9\",\"goodsName\":\"丹东草莓\",\"price\":\"30\",\"seckillPrice\":\"19.9\",\"remind\":0}]}}");

        ActivityController<SupportActivity> screen = Robolectric.buildActivity(SupportActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        AppTests.waitForText(screen.get(), "丹东草莓");
        // the user pulls the feed down, which binds the sale again, and leaves the home screen before the sale starts
        ((SmartRefreshLayout) screen.get().findViewById(R.id.home_main_refresh)).autoRefresh();
        AppTests.waitUntil(() -> server.requests().stream().filter(r -> r.getPath().startsWith("/sale/time-buy")).count() == 2);
        AppTests.waitForText(screen.get(), "丹东草莓");
        screen.pause().stop().destroy();
        long loads = server.requests().stream().filter(r -> r.getPath().startsWith("/chn/chunnel-home-page")).count();
        // past the sale's start, and a moment for a refresh's request to reach the stand-in
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertEquals(loads, server.requests().stream().filter(r -> r.getPath().startsWith("/chn/chunnel-home-page")).count());
    }

    @Test
    public void aRecommendationsPageThatAnswersBeforeItsSectionIsBoundLeavesTheFeedStanding() throws Exception {
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"11\",\"name\":\"生鲜\"}]");
        server.answer("GET", "/chn/chunnel-home-page", "{\"_embedded\":{\"content\":[{\"id\":\"1\",\"type\":1,"
                + "\"chunnelHomePage\":[{\"image\":\"\",\"jumpType\":\"1\"}]}]}}");
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().startsWith("/chn/chunnel-recommend")));
        settle();
        HomeFindFragment feed = (HomeFindFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFindFragment).findFirst().get();

        // a load-more page answers while the first page has bound no recommendations section yet
        feed.showHomeRecommend(JsonUtils.parseObject("{\"_embedded\":{\"content\":[{\"goodsId\":\"5\",\"title\":\"红富士苹果\","
                + "\"images\":\"\",\"price\":\"20\"}]}}", HomeRecommendBean.class), 2);
        settle();
        assertNotNull(host.findViewById(R.id.rv_home_find));
    }

    /** Lets the screen run until the stand-in has had no new request for half a second. */
    private void settle() throws InterruptedException {
        int seen;
        do {
            seen = server.requests().size();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            }
        } while (seen != server.requests().size());
    }
}
