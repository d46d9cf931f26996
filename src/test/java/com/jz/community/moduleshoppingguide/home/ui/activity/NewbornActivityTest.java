/*
 * Runs the new-user zone screen under Robolectric with a StubServer per test and a logged-in flag
 * that setUp stores through BaseSpUtils. Each test primes the coupon list and, where needed, the
 * claim answer. It then builds the activity and checks both the rows drawn and the requests the
 * server recorded. The three tests cover a first claim, a refresh that turns a claimed row back
 * into an unclaimed one, and a second tap on a coupon that is already claimed.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.stubs.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * New-user zone: the goods with their new-user coupon are listed; a logged-in user who
 * taps the coupon claims it and the row then shows it as claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewbornActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The user is marked logged in before any screen is built, since the claim is tested for a
        // logged-in user.
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void claimsTheNewUserCoupon() throws Exception {
        // With isReceive 0 the coupon starts unclaimed, and couponId 66 is the id the claim body
        // must carry.
        server.answer("GET", "/yhq/coupon/new-user", "{\"_embedded\":{\"content\":[{\"id\":\"8\",\"title\":\"新人鸡蛋\","
                + "\"price\":\"20\",\"afterPrice\":\"9.9\",\"couponId\":\"66\",\"couponName\":\"新人券\",\"couponAmount\":\"10\","
                + "\"isReceive\":0}]}}");
        server.answer("POST", "/yhq/coupon-receive", "{\"couponInfo\":{\"id\":\"66\"}}");

        NewbornActivity activity = Robolectric.buildActivity(NewbornActivity.class).setup().get();
        AppTests.waitForText(activity, "新人鸡蛋");
        // The coupon's name is already shown in the row before any claim.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "新人券"));

        activity.findViewById(com.jz.community.moduleshoppingguide.R.id.tv_get_coupon).performClick();
        // The claimed label appears only once the POST answer is handled, so the claim request is
        // looked up after this wait.
        AppTests.waitUntil(() -> AppTests.findText(activity.getWindow().getDecorView(), "已领取过") != null);
        RecordedRequest claim = AppTests.lastRequest(server, "POST", "/yhq/coupon-receive");
        assertEquals("POST", claim.getMethod());
        // The body is read as UTF-8 and only needs to contain the coupon id 66.
        assertTrue(claim.getBody().readUtf8().contains("66"));
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "已领取过"));
    }

    @Test
    public void aRefreshedRowOfAnUnclaimedCouponNoLongerLooksClaimed() throws Exception {
        // The row is left open at isReceive so the same goods can be served claimed by appending 1
        // or unclaimed by appending 0.
        String row = "{\"_embedded\":{\"content\":[{\"id\":\"8\",\"title\":\"新人鸡蛋\",\"price\":\"20\","
                + "\"couponId\":\"66\",\"couponAmount\":\"10\",\"isReceive\":";
        server.answer("GET", "/yhq/coupon/new-user?page=0", row + "1}]}}");
        // one page only, so the refresh binds the unclaimed coupon into the row that showed it claimed
        server.answer("GET", "/yhq/coupon/new-user?page=1", "{\"_embedded\":{\"content\":[]}}");

        NewbornActivity activity = Robolectric.buildActivity(NewbornActivity.class).setup().get();
        AppTests.waitForText(activity, "已领取过");
        // Re-primed before the refresh, so the reloaded first page serves the row unclaimed into
        // the holder that showed it claimed.
        server.answer("GET", "/yhq/coupon/new-user?page=0", row + "0}]}}");
        ((SmartRefreshLayout) activity.findViewById(com.jz.community.moduleshoppingguide.R.id.newborn_refresh)).autoRefresh();
        // Back in the unclaimed state, the claim label has no background and the amount uses the
        // goods name's text colour, so no claimed styling stays on the reused row.
        TextView claim = AppTests.waitForText(activity, "立即领取");
        assertNull(claim.getBackground());
        TextView amount = activity.findViewById(com.jz.community.moduleshoppingguide.R.id.tv_discount_price);
        assertEquals(((TextView) activity.findViewById(com.jz.community.moduleshoppingguide.R.id.tv_discount_goods_name))
                .getCurrentTextColor(), amount.getCurrentTextColor());
    }

    @Test
    public void aClaimedCouponIsNotClaimedAgain() throws Exception {
        server.answer("GET", "/yhq/coupon/new-user", "{\"_embedded\":{\"content\":[{\"id\":\"8\",\"title\":\"新人鸡蛋\","
                + "\"price\":\"20\",\"couponId\":\"66\",\"isReceive\":0}]}}");
        server.answer("POST", "/yhq/coupon-receive", "{\"couponInfo\":{\"id\":\"66\"}}");

        NewbornActivity activity = Robolectric.buildActivity(NewbornActivity.class).setup().get();
        AppTests.waitForText(activity, "新人鸡蛋");
        activity.findViewById(com.jz.community.moduleshoppingguide.R.id.tv_get_coupon).performClick();
        AppTests.tap(AppTests.waitForText(activity, "已领取过"));
        // A fixed pause, because a duplicate claim would show only as an extra request, with no
        // change on screen to wait for.
        Thread.sleep(500); // a second claim would be on its way by now
        // Counts every recorded claim request; a count of exactly one means the tap on the claimed
        // label sent nothing.
        long claims = server.requests().stream().filter(r -> r.getPath().startsWith("/yhq/coupon-receive")).count();
        assertEquals(1, claims);
    }
}
