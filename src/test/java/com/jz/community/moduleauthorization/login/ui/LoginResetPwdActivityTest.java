/*
 * Drives the forgot-password screen against a stub server. The phone gets an SMS code with
 * busiType 2. A confirmation that differs from the new password is refused on the device. The
 * matching one sends a PUT that carries phone, password and code as query parameters, then the
 * screen closes with a toast.
 */
package com.jz.community.moduleauthorization.login.ui;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * Forgot password: the SMS code is asked for the phone, a confirmation that differs is
 * refused, and the new password goes out with the code; the screen closes when it is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginResetPwdActivityTest {

    /**
     * One path serves both to queue the answer and to look up the recorded PUT.
     */
    private static final String RESET = "/uuc/users/reset-pwd/verification-code";

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        server.answer("GET", "/uuc/verification-codes/13800138000", "{\"result\":\"true\"}");
        server.answer("PUT", RESET, "{\"code\":200}");
        LoginResetPwdActivity reset = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/resetpwd"));

        AppTests.type(reset, R.id.login_phone_et, "13800138000");
        AppTests.click(reset.findViewById(R.id.reset_cod_bt));
        AppTests.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reset asks for its code with busiType 2, where login uses 1.
        assertEquals("2", AppTests.lastRequest(server, "GET", "/uuc/verification-codes/13800138000")
                .getRequestUrl().queryParameter("busiType"));

        AppTests.type(reset, R.id.login_code_et, "135790");
        AppTests.type(reset, R.id.login_reset_pwd_et, "newpass1");
        AppTests.type(reset, R.id.login_confirm_reset_pwd_et, "newpass2");
        AppTests.click(reset.findViewById(R.id.reset_btn));
        // The mismatch is caught locally. The toast appears without waiting, and no PUT reaches
        // the server.
        assertEquals(reset.getString(R.string.different_password), ShadowToast.getTextOfLatestToast());
        assertNull(AppTests.lastRequest(server, "PUT", RESET));

        // Only the confirmation is retyped. The code and new password fields keep their values.
        AppTests.type(reset, R.id.login_confirm_reset_pwd_et, "newpass1");
        AppTests.click(reset.findViewById(R.id.reset_btn));
        AppTests.waitUntil(reset::isFinishing);
        RecordedRequest sent = AppTests.lastRequest(server, "PUT", RESET);
        // The reset fields travel as query parameters named userName, password and vCode, not as a
        // body.
        assertEquals("13800138000", sent.getRequestUrl().queryParameter("userName"));
        assertEquals("newpass1", sent.getRequestUrl().queryParameter("password"));
        assertEquals("135790", sent.getRequestUrl().queryParameter("vCode"));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
    }
}
