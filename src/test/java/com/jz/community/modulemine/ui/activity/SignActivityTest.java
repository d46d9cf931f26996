/*
 * Checks the daily sign-in screen against a GET reply showing three days signed and a POST reply
 * showing four. Signing must post the user id and change the button text. Tapping the chest must
 * show a dialog with the days still left. The stub is started and a user signed in before the
 * test, and stopped after it.
 */
package com.jz.community.modulemine.ui.activity;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily sign-in: the page shows the run of days the stand-in serves, signing sends the
 * user and greys the button, and the chest before day 7 says how many days are left.
 */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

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
    public void signsInAndShowsTheChest() throws Exception {
        // GET gives count 3 with status "0", shown as the not-yet-signed button; POST gives count
        // 4 with status "1".
        server.answer("GET", "/sgn/sign", "{\"signCount\":\"3\",\"status\":\"0\",\"boxStatus\":\"0\"}");
        server.answer("POST", "/sgn/sign", "{\"signCount\":\"4\",\"status\":\"1\",\"boxStatus\":\"0\"}");

        // Opened by its route, as the mine page and the home feed do.
        ARouter.getInstance().build("/moduleMine/sign").navigation(RuntimeEnvironment.getApplication());
        // Navigating from the application context records the started intent on the application's
        // shadow. Building the activity from that intent gives it whatever the route puts there.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, started).setup().get();
        assertNotNull(AppTests.waitForText(activity, "已连续签到3天"));
        TextView button = activity.findViewById(R.id.sign_btn);
        assertEquals("今日签到", button.getText().toString());

        // Signing posts, then the button text is expected to change once the reply arrives.
        button.performClick();
        assertNotNull(AppTests.waitForText(activity, "已签到"));
        RecordedRequest sign = server.requests().stream()
                .filter(r -> r.getMethod().equals("POST") && r.getPath().equals("/sgn/sign")).findFirst().get();
        // The userId goes as the string "42" in the JSON body, which must match the signed-in
        // user.
        assertTrue(sign.getBody().readUtf8().contains("\"userId\":\"42\""));

        activity.findViewById(R.id.sign_iv_gift).performClick();
        // Three days left agrees with 7 minus the count of 4 from the POST reply.
        assertNotNull(AppTests.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "别着急，再签到3天就可以开宝箱"));
    }
}
