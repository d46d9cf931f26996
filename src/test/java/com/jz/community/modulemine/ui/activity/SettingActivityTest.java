/*
 * Covers the settings screen and the feedback screen. The version check must show the newer
 * version from the canned reply. Logging out must send the token to the server, finish the page
 * and clear the local login flag. An empty feedback submit must be refused. The stub is started
 * and a user signed in before each test, and stopped after.
 */
package com.jz.community.modulemine.ui.activity;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Settings and feedback: the version check shows the newer version the stand-in serves,
 * logging out tells the server and clears the local login, and an empty feedback is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
    public void checksTheVersionAndLogsOut() throws Exception {
        // Version 9.9.9 with one description line, and compel set to false.
        server.answer("GET", "/shp/app-versions/max", "{\"versionNum\":\"9.9.9\",\"descr\":[\"修复问题\"],"
                + "\"compel\":false,\"appLink\":\"http://downloads.example/app.apk\"}");
        server.answer("POST", "/lgn/caslogout", "{\"code\":0}");
        // Built without an intent, so the page must not need any extras.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.im_version).performClick();
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The version is expected with a "v" prefix, and the description line is shown in the same
        // dialog.
        assertNotNull(AppTests.waitForText(update.getWindow().getDecorView(), "v9.9.9"));
        assertNotNull(AppTests.waitForText(update.getWindow().getDecorView(), "修复问题"));
        // Dismissing it lets the next getLatestDialog call return the logout menu rather than this
        // dialog.
        update.dismiss();

        activity.findViewById(R.id.im_unlogin).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the menu's list is the choice that logs out.
        menu.getListView().performItemClick(null, 0, 0);
        AppTests.waitUntil(activity::isFinishing);
        RecordedRequest logout = server.requests().stream()
                .filter(r -> r.getPath().startsWith("/lgn/caslogout")).findFirst().get();
        // The token goes as a query parameter, and the value must match the one AppTests.login
        // leaves stored.
        assertEquals("token42", logout.getRequestUrl().queryParameter("token"));
        // Besides the server call, the local login flag must be cleared.
        assertFalse(BaseSpUtils.getInstance().getIsLogin(activity));
    }

    @Test
    public void refusesAnEmptyFeedback() {
        // No reply is registered for this test, so the refusal must come before any request.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.button_submit).performClick();
        assertEquals("您还没填写您的意见呢", ShadowToast.getTextOfLatestToast());
    }
}
