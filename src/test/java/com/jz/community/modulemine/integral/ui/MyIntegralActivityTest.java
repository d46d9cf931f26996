/*
 * Opens the points history through ARouter and checks three cases. Two entries from different
 * months must appear under their month headers with signed amounts, and the request must filter by
 * the user's id. A refresh with no answer registered must end with the refreshing label gone. When
 * the first page reports two pages and only page 0 is answered, the footer must offer a retry
 * instead of the loading text.
 */
package com.jz.community.modulemine.integral.ui;

import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Points history: the user's entries are listed under their month, each with its kind
 * and a signed amount.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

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
    public void listsThePointsByMonth() throws Exception {
        // computingMethod 0 is shown with a plus and 1 with a minus, so 5 becomes +5 and 100
        // becomes -100; modleCode 11703 is the entry expected to read as a goods exchange.
        server.answer("GET", "/inl/user-integrals/page", "{\"_embedded\":{\"content\":["
                + "{\"month\":\"2024-05\",\"createTime\":\"2024-05-02\",\"modleCode\":\"11701\",\"computingMethod\":\"0\",\"integral\":\"5\"},"
                + "{\"month\":\"2024-04\",\"createTime\":\"2024-04-20\",\"modleCode\":\"11703\",\"computingMethod\":\"1\",\"integral\":\"100\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        MyIntegralActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/myIntegral"));
        View page = activity.getWindow().getDecorView();

        // Waiting for one month header is enough, because both entries arrive in the same
        // response.
        assertNotNull(AppTests.waitForText(page, "2024-04"));
        assertNotNull(AppTests.findText(page, "2024-05"));
        assertNotNull(AppTests.findText(page, "+5"));
        assertNotNull(AppTests.findText(page, "兑换商品"));
        assertNotNull(AppTests.findText(page, "-100"));
        // The history page is the only request, so it is at index 0; 42 is the user id the test
        // expects the filter to carry.
        assertEquals("isuid::42", server.requests().get(0).getRequestUrl().queryParameter("filter"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        // No answer is registered here, and the load is expected to fail; the test only needs the
        // refreshing label to go away afterwards.
        MyIntegralActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/myIntegral"));
        View page = activity.getWindow().getDecorView();
        AppTests.waitUntil(() -> !server.requests().isEmpty());
        AppTests.waitUntil(() -> AppTests.findText(page, "正在刷新...") == null);

        assertNull(AppTests.findText(page, "正在刷新..."));
    }

    @Test
    public void aFailedNextPageOffersARetry() throws Exception {
        // The answer is registered with page=0 in its path, so the next-page request that
        // totalPages 2 leads to has no answer registered.
        server.answer("GET", "/inl/user-integrals/page?page=0", "{\"_embedded\":{\"content\":["
                + "{\"month\":\"2024-05\",\"createTime\":\"2024-05-02\",\"modleCode\":\"11701\",\"computingMethod\":\"0\",\"integral\":\"5\"}]},"
                + "\"page\":{\"totalPages\":2}}");

        MyIntegralActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/myIntegral"));
        View page = activity.getWindow().getDecorView();
        AppTests.waitForText(page, "+5");
        // The test waits for the retry footer, then also checks that the loading footer is no
        // longer shown.
        AppTests.waitUntil(() -> AppTests.findText(page, "加载失败，请点我重试") != null);

        assertNotNull(AppTests.findText(page, "加载失败，请点我重试"));
        assertNull(AppTests.findText(page, "正在加载中..."));
    }
}
