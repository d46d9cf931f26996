/*
 * Checks the profile screen and a rename round trip. The profile shows fields from the login and
 * from a GET of the user's auth records. A tap on the name row queues an intent that the test uses
 * to build the rename screen, because Robolectric does not start the next activity itself. That
 * screen saves the new name with a PUT and finishes with RESULT_OK, and the profile, handed that
 * result, must show the new name.
 */
package com.jz.community.modulemine.information.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile: it shows the name, the phone and the bound WeChat account; a new nickname
 * is saved on its own screen and comes back to the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        // The nickname is stored in shared preferences before the profile is built, because the
        // page is expected to show this value.
        BaseSpUtils.getInstance().setNickname(RuntimeEnvironment.getApplication(), "微信小明");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheProfileAndRenames() throws Exception {
        server.answer("GET", "/uuc/user-auths", "{\"_embedded\":{\"content\":[{\"isuid\":2}]}}");
        server.answer("PUT", "/uuc/users", "{\"name\":\"大明\"}");

        // The mine page opens the profile with a plain intent.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        View page = profile.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(page, "小明"));
        assertNotNull(AppTests.waitForText(page, "13800000000"));
        assertNotNull(AppTests.waitForText(page, "微信小明"));

        profile.findViewById(R.id.im_user_name).performClick();
        // getNextStartedActivity also removes the intent from the queue; the same intent is used
        // both to build the rename screen and to deliver its result back.
        Intent rename = shadowOf(profile).getNextStartedActivity();
        UpdateUserActivity update = Robolectric.buildActivity(UpdateUserActivity.class, rename).setup().get();
        EditText name = update.findViewById(R.id.edit_feedback);
        assertEquals("小明", name.getText().toString());
        name.setText("大明");
        update.findViewById(R.id.save_nickname_btn).performClick();
        AppTests.waitUntil(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The first PUT is picked by method, since the profile's GET of the auth records is also
        // in the recorded list.
        RecordedRequest sent = server.requests().stream().filter(r -> r.getMethod().equals("PUT")).findFirst().get();
        assertTrue(sent.getBody().readUtf8().contains("\"name\":\"大明\""));

        // receiveResult hands the profile the rename screen's result code and data, as Android
        // would when returning to it, so the profile's result handling runs and can show the new
        // name.
        shadowOf(profile).receiveResult(rename, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertNotNull(AppTests.waitForText(page, "大明"));
    }
}
