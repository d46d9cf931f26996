/*
 * Tests the user's coupon list under Robolectric with native graphics, its calls answered by a
 * StubServer. The first test answers the usable-coupon request with a shop coupon and a coupon
 * whose use period has not started, and checks the texts read on their cards. It then taps 去使用 and
 * checks that the shop screen starts with the coupon's shopId and that the list finishes. The
 * second test answers only page 0 of two and checks that the list ends with 没有更多数据 and shows no
 * loading text. It then answers page 0 with no coupons, refreshes, and waits for the coupon to
 * leave the screen.
 */
package com.jz.community.moduleshopping.coupon.ui;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons: the usable tab lists the user's coupons, each readable on its card; "去使用"
 * on a shop coupon opens that shop and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponListActivityTest {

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
    public void listsUsableCouponsAndOpensTheShop() throws Exception {
        // Coupon 21 is limited to shop 8 and should offer 去使用. Coupon 22, whose use start lies
        // ahead, should read 未生效 with its amount 12.
        server.answer("GET", "/yhq/coupon-receive/user/0", "{\"_embedded\":{\"content\":[{\"id\":\"21\","
                + "\"couponName\":\"果园小店满50减5\",\"couponType\":1,\"couponAmount\":\"5\",\"minFullAmount\":50,\"historyStatus\":3,"
                + "\"platformOrMerchant\":1,\"couponLimitShop\":2,\"shopId\":\"8\",\"shopName\":\"果园小店\","
                + "\"useStartDate\":\"2020-05-01\",\"useEndDate\":\"2020-06-01\"},{\"id\":\"22\",\"couponName\":\"全场满100减12\","
                + "\"couponType\":1,\"couponAmount\":\"12\",\"historyStatus\":5,\"useStartDate\":\"2030-05-01\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        AppTests.waitForText(coupons, "果园小店满50减5");
        View screen = coupons.getWindow().getDecorView();
        assertNotNull(AppTests.findText(screen, "5"));
        for (String shown : new String[] {"去使用", "12", "未生效"}) {
            // The searched text is also the assertion message, so a failure names the text that
            // could not be read.
            assertTrue(shown, AppTests.reads(AppTests.findText(screen, shown)));
        }

        AppTests.findText(screen, "去使用").performClick();
        // The shop screen is started through the application, so the started intent is taken from
        // the application's shadow.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("8", shop.getStringExtra("shopId"));
        // Starting the shop also finishes the coupon list.
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void endsAFailedNextPageAndEmptiesOnAnEmptyRefresh() throws Exception {
        // page 0 of 2 holds one coupon; page 1 is not answered
        server.answer("GET", "/yhq/coupon-receive/user/0?page=0", "{\"_embedded\":{\"content\":[{\"id\":\"21\","
                + "\"couponName\":\"果园小店满50减5\",\"couponType\":1,\"couponAmount\":\"5\",\"historyStatus\":3}]},"
                + "\"page\":{\"totalPages\":2}}");

        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        View screen = coupons.getWindow().getDecorView();
        AppTests.waitForText(coupons, "果园小店满50减5");
        // With totalPages 2 and page 1 left unanswered, the next-page load fails. The list must
        // then show 没有更多数据 with no 正在加载中... footer left behind.
        assertNotNull(AppTests.waitForText(coupons, "没有更多数据"));
        assertNull(AppTests.findText(screen, "正在加载中..."));

        // the coupon is gone: a refresh finds no coupons
        server.answer("GET", "/yhq/coupon-receive/user/0?page=0", "{\"page\":{\"totalPages\":0}}");
        ((SmartRefreshLayout) coupons.findViewById(R.id.coupon_list_refresh)).autoRefresh();
        // Lays out the screen on each check, so the search looks at the list as rebuilt after the
        // empty refresh.
        AppTests.waitUntil(() -> {
            AppTests.layOut(screen);
            return AppTests.findText(screen, "果园小店满50减5") == null;
        });
        assertNull(AppTests.findText(screen, "果园小店满50减5"));
    }
}
