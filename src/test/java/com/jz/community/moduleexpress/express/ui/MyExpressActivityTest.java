/*
 * Walks the express screens against a stub server, using the stored token as the session query
 * parameter. The unclaimed tab lists a served parcel, and tapping its row opens a detail screen
 * with a web view. Signing goes through a confirm dialog to the same list endpoint. The send
 * button leads to a four-tab history, and a second test covers the signed tab. Each next screen is
 * built from the intent its predecessor started, because Robolectric records starts instead of
 * running them.
 */
package com.jz.community.moduleexpress.express.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.commview.view.widget.CustomProgressDialog;
import com.jz.community.moduleexpress.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Express parcels: the unclaimed list shows the served parcels, a parcel opens its detail,
 * signing sends the sign request, and the send screen leads to the four-tab send history. A list
 * answer that cannot be read closes the loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MyExpressActivityTest {

    /**
     * One endpoint serves the list and the sign request, which differ only by query.
     */
    private static final String LIST = "/index.php/Api/App3/member__express_list";

    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The token "tk9" is what later appears as the session query parameter.
        BaseSpUtils.getInstance().setAccessToken(app, "tk9");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsParcelsOpensDetailSignsAndSends() throws Exception {
        server.answer("GET", LIST, "{\"re_code\":0,\"re_result\":[{\"id\":\"31\",\"code\":\"SF1234567\",\"sign_code\":\"1234\","
                + "\"is_sign\":\"0\",\"spu_name\":\"东门驿站\",\"add_time\":\"2026-12-15 10:00\",\"company\":{\"name\":\"顺丰速运\",\"icon\":\"\"}}]}");
        // ARouter only records the start on the application. The activity is then built from that
        // intent, so the route's extras reach it.
        ARouter.getInstance().build("/moduleExpress/express").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        MyExpressActivity express = Robolectric.buildActivity(MyExpressActivity.class, opened).setup().get();
        View screen = express.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for the company name to appear.
        AppTests.waitForText(screen, "顺丰速运");
        // List rows put a space after the colon, while the detail screen does not.
        assertNotNull(AppTests.findText(screen, "提货码: 1234"));
        assertNotNull(AppTests.findText(screen, "运单号: SF1234567"));
        assertNotNull(AppTests.findText(screen, "代收点: 东门驿站"));
        RecordedRequest list = AppTests.lastRequest(server, "GET", LIST);
        // The first load of the unclaimed tab asks for is_sign=0 at offset 0.
        assertEquals("0", list.getRequestUrl().queryParameter("is_sign"));
        assertEquals("0", list.getRequestUrl().queryParameter("offset"));
        assertEquals("tk9", list.getRequestUrl().queryParameter("session"));

        ((View) AppTests.findText(screen, "顺丰速运").getParent().getParent()).performClick();
        Intent detail = shadowOf(express).getNextStartedActivity();
        PackageDetailActivity detailPage = Robolectric.buildActivity(PackageDetailActivity.class, detail).setup().get();
        View detailScreen = detailPage.getWindow().getDecorView();
        assertNotNull(AppTests.findText(detailScreen, "提货码:1234"));
        assertNotNull(AppTests.findText(detailScreen, "代收点:东门驿站"));
        // The detail web view loads exactly the url extra passed by the list.
        assertEquals(detail.getStringExtra("url"), shadowOf((android.webkit.WebView) detailPage.findViewById(R.id.package_detail_web_view)).getLastLoadedUrl());

        // The answer for the shared path is replaced, so the sign request gets a plain success
        // answer.
        server.answer("GET", LIST, "{\"re_code\":0,\"re_message\":\"ok\"}");
        // Tapping sign opens a confirm dialog, and the success toast follows the negative button.
        AppTests.findText(screen, "确认签收").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTests.waitUntil(() -> "签收成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The sign request names the parcel by its id "31".
        assertEquals("31", AppTests.lastRequest(server, "GET", LIST).getRequestUrl().queryParameter("id"));
        assertEquals("签收成功!", ShadowToast.getTextOfLatestToast());

        express.findViewById(R.id.express_logistic).performClick();
        ExpressSubmitActivity submit = Robolectric.buildActivity(ExpressSubmitActivity.class,
                shadowOf(express).getNextStartedActivity()).setup().get();
        AppTests.findText(submit.getWindow().getDecorView(), "寄件记录").performClick();
        ExpressHistoryActivity history = Robolectric.buildActivity(ExpressHistoryActivity.class,
                shadowOf(submit).getNextStartedActivity()).setup().get();
        ViewPager pages = history.findViewById(R.id.express_history_viewpager);
        // The history pager holds four pages.
        assertEquals(4, pages.getAdapter().getCount());
        assertNotNull(AppTests.findText(history.getWindow().getDecorView(), "已寄出"));
    }

    @Test
    public void theSignedTabShowsSignedParcelsAndTheirDetail() throws Exception {
        // Queries are part of the answer key here. The unsigned tab gets an empty list and the
        // signed tab gets one parcel.
        server.answer("GET", LIST + "?is_sign=0", "{\"re_code\":0,\"re_result\":[]}");
        server.answer("GET", LIST + "?is_sign=1", "{\"re_code\":0,\"re_result\":[{\"id\":\"32\",\"code\":\"YT7654321\",\"sign_code\":\"\","
                + "\"is_sign\":\"1\",\"spu_name\":\"西门驿站\",\"add_time\":\"2026-12-14 09:00\",\"company\":{\"name\":\"圆通速递\",\"icon\":\"\"}}]}");
        ARouter.getInstance().build("/moduleExpress/express").navigation(app);
        MyExpressActivity express = Robolectric.buildActivity(MyExpressActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = express.getWindow().getDecorView();

        // Tapping the tab label moves the pager to page 1.
        AppTests.tap(AppTests.findText(screen, "已签收"));
        assertEquals(1, ((ViewPager) express.findViewById(R.id.viewpager_express_count)).getCurrentItem());
        ((View) AppTests.waitForText(screen, "圆通速递").getParent().getParent()).performClick();
        PackageDetailActivity detailPage = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(express).getNextStartedActivity()).setup().get();
        // A parcel with is_sign "1" shows the sign logo on its detail.
        assertEquals(View.VISIBLE, detailPage.findViewById(R.id.iv_sign_logo).getVisibility());
        assertNotNull(AppTests.findText(detailPage.getWindow().getDecorView(), "运单号:YT7654321"));
    }

    @Test
    public void anUnreadableListClosesTheLoadingDialog() throws Exception {
        // A body that is not JSON cannot be parsed as a list answer.
        server.answer("GET", LIST, "系统维护中");
        ARouter.getInstance().build("/moduleExpress/express").navigation(app);
        Robolectric.buildActivity(MyExpressActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The loading dialog is up right after setup, before the answer is handled.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);

        // The test waits until the dialog is dismissed, which is the only visible sign that the
        // failure was handled.
        AppTests.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppTests.lastRequest(server, "GET", LIST));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
