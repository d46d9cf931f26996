package com.jz.community.modulemine.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The mine page: for a logged-in user it shows the order counters, the coupon count, the
 * unread-message dot and the card balance that the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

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
    public void showsTheCounters() throws Exception {
        server.answer("GET", "/ods/orders/num-tag", "{\"waitPay\":2,\"waitSend\":0}");
        server.answer("GET", "/yhq/coupon-receive/user/0", "{\"page\":{\"totalElements\":5}}");
        server.answer("GET", "/bms/unreadcount", "3");
        server.answer("GET", "/wlt/card", "{\"amount\":\"12.5\"}");

        // The home screen adds the page as a plain new MineFragment.
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        View page = host.findViewById(android.R.id.content);

        assertNotNull(AppTests.waitForText(page, "12.50"));
        assertNotNull(AppTests.waitForText(page, "5"));
        AppTests.waitUntil(() -> page.findViewById(R.id.user_my_push_point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_my_push_point).getVisibility());
        AppTests.waitUntil(() -> badgeOf(page.findViewById(R.id.user_payment_order_btn)) == View.VISIBLE);
        assertEquals(View.VISIBLE, badgeOf(page.findViewById(R.id.user_payment_order_btn)));
        assertEquals(View.GONE, badgeOf(page.findViewById(R.id.user_deliver_order_btn)));
    }

    /** Visibility of the count badge that was put over the order button, GONE if none. */
    private static int badgeOf(View button) {
        ViewGroup box = (ViewGroup) button.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof QBadgeView) {
                return box.getChildAt(i).getVisibility();
            }
        }
        return View.GONE;
    }
}
