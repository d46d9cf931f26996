package com.jz.community.modulemine.integral.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.MineTests;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 56, points history: the user's entries are listed under their month, each with its kind
 * and a signed amount.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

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
    public void listsThePointsByMonth() throws Exception {
        server.answer("GET", "/inl/user-integrals/page", "{\"_embedded\":{\"content\":["
                + "{\"month\":\"2024-05\",\"createTime\":\"2024-05-02\",\"modleCode\":\"11701\",\"computingMethod\":\"0\",\"integral\":\"5\"},"
                + "{\"month\":\"2024-04\",\"createTime\":\"2024-04-20\",\"modleCode\":\"11703\",\"computingMethod\":\"1\",\"integral\":\"100\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        ARouter.getInstance().build("/moduleMine/myIntegral").navigation(RuntimeEnvironment.getApplication());
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();

        assertTrue(MineTests.shows(page, "2024-04"));
        assertNotNull(MineTests.findText(page, "2024-05"));
        assertNotNull(MineTests.findText(page, "+5"));
        assertNotNull(MineTests.findText(page, "兑换商品"));
        assertNotNull(MineTests.findText(page, "-100"));
        assertEquals("isuid::42", server.requests().get(0).getRequestUrl().queryParameter("filter"));
    }
}
