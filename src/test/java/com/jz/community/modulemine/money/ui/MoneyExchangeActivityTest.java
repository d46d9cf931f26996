package com.jz.community.modulemine.money.ui;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.MineTests;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 59, redeeming a wallet-card code: a short code is refused, a full code shows its face value
 * and is then redeemed, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyExchangeActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineTests.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void redeemsATypedCode() throws Exception {
        server.answer("GET", "/wlt/card/code", "{\"price\":\"50\"}");
        server.answer("POST", "/wlt/card", "{\"code\":0}");

        ARouter.getInstance().build("/moduleMine/MoneyExchange").navigation(RuntimeEnvironment.getApplication());
        MoneyExchangeActivity activity = Robolectric.buildActivity(MoneyExchangeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();
        EditText code = activity.findViewById(R.id.exchange_edit);

        code.setText("ABC");
        activity.findViewById(R.id.exchange_enter).performClick();
        assertTrue(MineTests.shows(page, "请输入正确的E卡兑换码!"));

        code.setText("ABCD1234EFGH");
        assertTrue(MineTests.shows(page, "面值50元"));
        Thread.sleep(600); // the enter button ignores a second tap within 500 ms
        activity.findViewById(R.id.exchange_enter).performClick();
        MineTests.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast());
        RecordedRequest redeem = server.requests().stream()
                .filter(r -> r.getMethod().equals("POST")).findFirst().get();
        assertEquals("ABCD1234EFGH", redeem.getRequestUrl().queryParameter("code"));
    }
}
