package com.jz.community.moduleauthorization.login.ui;

import android.os.Looper;

import com.jz.community.moduleauthorization.AuthTests;
import com.jz.community.moduleauthorization.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8, forgot password: the SMS code is asked for the phone, a confirmation that differs is
 * refused, and the new password goes out with the code; the screen closes when it is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginResetPwdActivityTest {

    private static final String RESET = "/uuc/users/reset-pwd/verification-code";

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        AuthTests.closeAll();
        server.shutdown();
    }

    private void click(LoginResetPwdActivity reset, int id) {
        reset.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        server.answer("GET", "/uuc/verification-codes/13800138000", "{\"result\":\"true\"}");
        server.answer("PUT", RESET, "{\"code\":200}");
        LoginResetPwdActivity reset = AuthTests.open("/moduleAuthorization/resetpwd");

        AuthTests.type(reset, R.id.login_phone_et, "13800138000");
        click(reset, R.id.reset_cod_bt);
        AuthTests.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", AuthTests.lastRequest(server, "/uuc/verification-codes/13800138000")
                .getRequestUrl().queryParameter("busiType"));

        AuthTests.type(reset, R.id.login_code_et, "135790");
        AuthTests.type(reset, R.id.login_reset_pwd_et, "newpass1");
        AuthTests.type(reset, R.id.login_confirm_reset_pwd_et, "newpass2");
        click(reset, R.id.reset_btn);
        assertEquals(reset.getString(R.string.different_password), ShadowToast.getTextOfLatestToast());
        assertNull(AuthTests.lastRequest(server, RESET));

        AuthTests.type(reset, R.id.login_confirm_reset_pwd_et, "newpass1");
        click(reset, R.id.reset_btn);
        AuthTests.waitUntil(reset::isFinishing);
        RecordedRequest sent = AuthTests.lastRequest(server, RESET);
        assertEquals("13800138000", sent.getRequestUrl().queryParameter("userName"));
        assertEquals("newpass1", sent.getRequestUrl().queryParameter("password"));
        assertEquals("135790", sent.getRequestUrl().queryParameter("vCode"));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
    }
}
