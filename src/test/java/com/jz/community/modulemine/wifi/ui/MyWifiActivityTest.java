/*
 * Checks the Wi-Fi page against a StubServer that answers both the app's own paths and the
 * portal's status, login and logout paths. The search reply gives 3 days left for the signed-in
 * number, together with a sign. Connecting posts the phone and that sign to get a portal account,
 * logs in with its username, and then shows the 2 days returned by the minus call. The logout
 * button is visible once connected, and pressing it brings back the not-connected text.
 */
package com.jz.community.modulemine.wifi.ui;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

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
import static org.junit.Assert.assertTrue;

/**
 * Community Wi-Fi: the days left and the portal state show; connecting gets the number's
 * portal account, logs in and takes a day off; disconnecting logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWifiActivityTest {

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
    public void connectsAndDisconnects() throws Exception {
        // The page must show 3 days from this reply, and the sign s1 must be passed on in the
        // account request body.
        server.answer("GET", "/sqr-wifi-stag/sqr/search/13800000000", "{\"day\":3,\"timestamp\":\"1714500000\",\"timestampExpire\":\"1714503600\",\"sign\":\"s1\"}");
        server.answer("GET", "/status", "{\"online\":false}");
        // The portal account returned here; its username must show up as a query parameter of the
        // login request.
        server.answer("POST", "/api/app_account_states", "{\"username\":\"u1\",\"password\":\"p1\"}");
        server.answer("GET", "/login", "{\"online\":true}");
        // This reply answers 2 after a day is taken off, so the change from 3天 to 2天 shows the
        // page used it.
        server.answer("POST", "/sqr-wifi-stag/sqr/updateMinus", "{\"day\":2}");
        server.answer("GET", "/logout", "{\"online\":false}");

        // The mine page opens it with a plain intent.
        MyWifiActivity activity = Robolectric.buildActivity(MyWifiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWifiActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(page, "13800000000"));
        assertNotNull(AppTests.waitForText(page, "3天"));
        assertNotNull(AppTests.waitForText(page, "未连接"));

        activity.findViewById(R.id.my_wifi_connect_btn).performClick();
        assertNotNull(AppTests.waitForText(page, "已连接"));
        assertNotNull(AppTests.waitForText(page, "2天"));
        RecordedRequest account = server.requests().stream().filter(r -> r.getPath().equals("/api/app_account_states")).findFirst().get();
        String body = account.getBody().readUtf8();
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"sign\":\"s1\""));
        // The login request is matched on its encoded path alone, because it carries the account
        // as query parameters.
        RecordedRequest login = server.requests().stream().filter(r -> r.getRequestUrl().encodedPath().equals("/login")).findFirst().get();
        assertEquals("u1", login.getRequestUrl().queryParameter("username"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_wifi_logout_btn).getVisibility());

        activity.findViewById(R.id.my_wifi_logout_btn).performClick();
        assertNotNull(AppTests.waitForText(page, "未连接"));
    }
}
