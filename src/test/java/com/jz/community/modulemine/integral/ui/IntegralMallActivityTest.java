/*
 * Opens the points mall through its ARouter path and checks three behaviours. The balance and both
 * goods lists load from three GETs, and the exchange list asks with a fixed filter. An empty
 * limited-goods answer followed by an upward drag of the list starts LimitedGrabActivity. A return
 * tap on the points center finishes both the center and the mall, and the closed mall must then be
 * garbage collected once nothing in the test holds it.
 */
package com.jz.community.modulemine.integral.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points mall: the balance, the goods to exchange and the limited-time goods that the
 * stand-in serves are shown; a limited good that has started can be rushed.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallActivityTest {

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
    public void showsBalanceExchangeAndLimitedGoods() throws Exception {
        // The three answers feed the balance, the exchange list and the limited list; the limited
        // good's currentTime is two hours after its buyTime, so it counts as started and the rush
        // button is expected.
        server.answer("GET", "/inl/user-integrals/token", "{\"integral\":\"1200\"}");
        server.answer("GET", "/inl/integral-goods/condition", "{\"_embedded\":{\"content\":[{\"id\":\"2\","
                + "\"goodsName\":\"兑换抽纸\",\"goodsType\":1,\"exchangeIntegral\":\"200\",\"exchangeNum\":\"5\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/inl/integral-goods/limit-buy", "{\"_embedded\":{\"content\":[{\"id\":\"1\","
                + "\"goodsName\":\"限时大米\",\"goodsType\":1,\"exchangeIntegral\":\"300\",\"exchangeNum\":\"8\","
                + "\"buyTime\":\"2024-05-01 10:00:00\",\"currentTime\":\"2024-05-01 12:00:00\"}]},\"page\":{\"totalPages\":1}}");

        IntegralMallActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/IntegralMallActivity"));
        View page = activity.getWindow().getDecorView();

        assertNotNull(AppTests.waitForText(page, "1200"));
        assertNotNull(AppTests.waitForText(page, "兑换抽纸"));
        assertNotNull(AppTests.waitForText(page, "限时大米"));
        // These need no waiting, because they belong to the rows already shown by the waits above.
        assertNotNull(AppTests.findText(page, "300积分"));
        assertNotNull(AppTests.findText(page, "剩余8件"));
        assertNotNull(AppTests.findText(page, "立即抢购"));
        RecordedRequest exchange = server.requests().stream()
                .filter(r -> r.getPath().startsWith("/inl/integral-goods/condition")).findFirst().get();
        // The exchange request is found by path prefix because its query string varies; the filter
        // packs type, status and point range as key::value pairs joined by a pipe.
        assertEquals("type::0|status::3|integralSection::0", exchange.getRequestUrl().queryParameter("filter"));
    }

    @Test
    public void pullingUpWithNoLimitedGoodsOpensLimitedGrab() throws Exception {
        // An empty object carries no limited goods, the case in which pulling up is expected to
        // open the limited-grab page.
        server.answer("GET", "/inl/integral-goods/limit-buy", "{}");

        IntegralMallActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/IntegralMallActivity"));
        // The test waits for the limited-goods request so that the first refresh has started
        // before the header is checked.
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().startsWith("/inl/integral-goods/limit-buy")));

        // once the first refresh has ended (its header is the layout's first child), a finger drags the list up
        ViewGroup refresh = activity.findViewById(R.id.integral_swipeRefreshLayout);
        AppTests.waitUntil(() -> !"正在刷新...".equals(((TextView) refresh.getChildAt(0)).getText().toString()));
        long now = SystemClock.uptimeMillis();
        // Each row is {action, y}: down at 1000, moves to 900 and then 600, up at 600, all at x
        // 500, which makes a 400-pixel drag upward; the cast to int turns the first float back
        // into the action code.
        for (float[] touch : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 900},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // Every event shares one down time and event time; the last argument of obtain is the
            // meta state.
            MotionEvent event = MotionEvent.obtain(now, now, (int) touch[0], 500, touch[1], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        AppTests.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LimitedGrabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnInTheCenterClosesTheMallAndKeepsNeither() throws Exception {
        // Navigating through ARouter only queues the start; the queued intent is then built by
        // hand so that the test keeps the mall's controller.
        ARouter.getInstance().build("/moduleMine/IntegralMallActivity").navigation();
        ActivityController<IntegralMallActivity> mall = Robolectric.buildActivity(IntegralMallActivity.class, AppTests.nextStarted()).setup();
        // The points center is built without extras, on top of the mall that is already set up.
        ActivityController<IntegralCenterActivity> center = Robolectric.buildActivity(IntegralCenterActivity.class).setup();
        // The decor view is laid out before the click so that the header's return view has bounds.
        AppTests.layOut(center.get().getWindow().getDecorView());
        AppTests.click(center.get().findViewById(R.id.integral_center_header_return));
        assertTrue(mall.get().isFinishing());
        assertTrue(center.get().isFinishing());
        // Only a weak reference to the mall is kept; destroying both controllers and clearing both
        // locals drops every strong reference this test holds.
        WeakReference<Activity> closed = new WeakReference<>(mall.destroy().get());
        center.destroy();
        mall = null;
        center = null;

        // the mall opened again later is the only one kept (Robolectric itself keeps every dialog shown, and the
        // loading dialogs hold their screens)
        AppTests.open(ARouter.getInstance().build("/moduleMine/IntegralMallActivity"));
        // The check passes only if the weak reference has been cleared, which means the first mall
        // was collected.
        assertTrue(AppTests.released(closed));
    }
}
