package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.view.HomeActivityDialog;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 14, home feed: the channel tabs, the feed with its recommendations and flash sale, the
 * unread badge and the activity pop-up all come from what the backend serves.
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
                + "\"chunnelHomePage\":[{\"image\":\"\",\"jumpType\":\"1\"}]}]}}");
        server.answer("GET", "/chn/chunnel-recommend", "{\"_embedded\":{\"content\":["
                + "{\"goodsId\":\"5\",\"title\":\"红富士苹果\",\"images\":\"\",\"price\":\"20\",\"discountPrice\":\"15\"}]}}");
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

        AppTests.layOut(host.getWindow().getDecorView());
        RecyclerView feed = host.findViewById(R.id.rv_home_find);
        AppTests.waitUntil(() -> {
            AppTests.layOut(host.getWindow().getDecorView());
            return AppTests.findText(feed, "丹东草莓") != null && AppTests.findText(feed, "红富士苹果") != null;
        });
        AppTests.layOut(host.getWindow().getDecorView());
        assertNotNull(AppTests.findText(feed, "丹东草莓"));
        assertNotNull(AppTests.findText(feed, "红富士苹果"));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.home_main_message_point).getVisibility());

        home.setUserVisibleHint(true);
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeActivityDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeActivityDialog);
    }
}
