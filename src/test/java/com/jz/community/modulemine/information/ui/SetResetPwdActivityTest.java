/*
 * Drives the password screen under Robolectric against a server that is started before and shut
 * down after each test. A five-character pair must be refused with a toast and send no request. A
 * six-character pair must then send one PUT whose body carries the new password and the id 42,
 * show the success toast, set RESULT_OK and finish the screen.
 */
package com.jz.community.modulemine.information.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setting a password from the settings: a too short one is refused; a confirmed one is
 * sent for the user, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SetResetPwdActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server with its
     * own answers and recorded requests.
     */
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
    public void setsAConfirmedPassword() throws Exception {
        // Only PUT /uuc/users is answered, and its reply body is never checked; the test reads the
        // toast, the result code and the recorded request instead.
        server.answer("PUT", "/uuc/users", "{\"name\":\"小明\"}");

        // The settings screen opens it with a plain intent, for a result.
        SetResetPwdActivity activity = Robolectric.buildActivity(SetResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetResetPwdActivity.class)).setup().get();
        EditText password = activity.findViewById(R.id.login_reset_pwd_et);
        EditText confirm = activity.findViewById(R.id.login_confirm_reset_pwd_et);

        // Five characters is one short of the six the refusal toast asks for, so the click must
        // stop before any network call, as the empty request list shows.
        password.setText("abc12");
        confirm.setText("abc12");
        activity.findViewById(R.id.reset_btn).performClick();
        assertEquals("请输入不少于6位的密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        password.setText("abc123");
        confirm.setText("abc123");
        activity.findViewById(R.id.reset_btn).performClick();
        // The save runs in the background, so the test waits for the screen to finish before it
        // reads the toast and the result code.
        AppTests.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RecordedRequest sent = server.requests().get(0);
        assertEquals("PUT", sent.getMethod());
        String body = sent.getBody().readUtf8();
        // The body is matched by substring, so field order and extra fields do not matter; the
        // message argument prints the whole body if the check fails.
        assertTrue(body, body.contains("\"passWord\":\"abc123\"") && body.contains("\"id\":42"));
    }
}
