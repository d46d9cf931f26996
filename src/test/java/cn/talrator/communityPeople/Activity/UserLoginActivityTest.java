/*
 * Robolectric tests of UserLoginActivity and UserRegistActivity. setUp answers the login endpoint
 * with OldTests.USER for both tests. The login test types a phone number and password, then checks
 * the request body, the stored user key and the RESULT_OK result. The registration test asks for
 * an SMS code, sees the code button turn unclickable, then submits the code and password. It
 * expects the new account to end up logged in and the screen to finish with RESULT_OK.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.widget.EditText;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old account screens: logging in, and registering with an SMS code, which logs the
 * new account in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Answered for both tests: the registration test also ends with a logged-in user.
        server.answer("POST", "/api/User/login", OldTests.USER);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void logsInAndReturnsOk() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret");
        // The request goes out on a background thread; the screen finishes only after its answer
        // is handled.
        login.findViewById(R.id.im_now_login).performClick();
        AppTests.waitUntil(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // k7 is the userKey in OldTests.USER, so this shows the answer was stored in UserManager.
        assertEquals("k7", UserManager.getInstance(login).getUserKey());
        String body = AppTests.lastRequest(server, "POST", "/api/User/login").getBody().readUtf8();
        // Phone and password are sent as JSON fields of the body.
        assertTrue(body, body.contains("\"phone\":\"13800000000\"") && body.contains("\"password\":\"secret\""));
    }

    @Test
    public void registersWithAnSmsCodeThenLogsIn() throws Exception {
        server.answer("POST", "/api/Sms/send", "{}");
        server.answer("POST", "/api/User/register", "{}");
        UserRegistActivity regist = Robolectric.buildActivity(UserRegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.edt_phone)).setText("13800000000");
        regist.findViewById(R.id.tx_get_id).performClick();
        // The button is already unclickable right after the click, before the SMS answer has come
        // back.
        assertFalse(regist.getIdButton.isClickable());
        // lastRequest returns null until the send request has reached the server.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/api/Sms/send") != null);
        // The body must contain type 0; this test only checks that value, not what it selects.
        assertTrue(AppTests.lastRequest(server, "POST", "/api/Sms/send").getBody().readUtf8().contains("\"type\":0"));

        ((EditText) regist.findViewById(R.id.edt_id)).setText("4321");
        ((EditText) regist.findViewById(R.id.edt_password)).setText("secret");
        // Clicking tv_now_find_psw submits the typed phone number, code and password.
        regist.findViewById(R.id.tv_now_find_psw).performClick();
        AppTests.waitUntil(regist::isFinishing);

        // The code is sent as a string field, 4321 in quotes.
        assertTrue(AppTests.lastRequest(server, "POST", "/api/User/register").getBody().readUtf8().contains("\"code\":\"4321\""));
        assertTrue(UserManager.getInstance(regist).isLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
    }
}
