/*
 * Drives the register screen through one chained flow against a stub server. Tapping the agreement
 * opens the web screen, and the code button asks for an SMS code. The register button sends the
 * registration, then logs in with the same password, claims the new-user coupon and reports the
 * invite-shop reward. All five answers are queued before the screen opens, because the chain runs
 * without stopping.
 */
package com.jz.community.moduleauthorization.register.ui;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register: the agreement opens as a web page; the SMS code is asked for the phone; the
 * registration is sent, then the new user is logged in with the same password, the new-user coupon
 * is claimed and the invite-shop reward is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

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
    public void registersThenLogsInAndClaimsTheCoupon() throws Exception {
        server.answer("GET", "/uuc/verification-codes/13800138000", "{\"result\":\"true\"}");
        server.answer("POST", "/uuc/users/register", "{\"code\":200}");
        server.answer("POST", "/lgn/pwdLogin", "{\"access_token\":\"tok-2\",\"profile\":{\"attributes\":{\"user_id\":\"43\"}}}");
        server.answer("POST", "/yhq/coupon-receive/other", "{\"code\":200}");
        server.answer("POST", "/chn/invite-shop/13800138000", "{\"code\":200}");
        RegisterActivity register = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/register"));

        AppTests.click(register.findViewById(R.id.register_agree_layout));
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(BaseX5WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page is picked by the type query value at the end of the URL.
        assertTrue(agreement.getStringExtra("url").endsWith("chn/templates/integral/content?type=7004"));

        AppTests.type(register, R.id.register_phone_et, "13800138000");
        AppTests.click(register.findViewById(R.id.register_code_tv));
        AppTests.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest code = AppTests.lastRequest(server, "GET", "/uuc/verification-codes/13800138000");
        // Registration asks for its code with busiType 2, the same value as reset.
        assertEquals("2", code.getRequestUrl().queryParameter("busiType"));

        AppTests.type(register, R.id.register_code_et, "123456");
        AppTests.type(register, R.id.register_pwd_et, "secret1");
        AppTests.type(register, R.id.register_pwd_again_et, "secret1");
        AppTests.click(register.findViewById(R.id.register_btn));
        // The coupon and invite requests can arrive after the screen starts finishing. Waiting for
        // all three keeps the later asserts from racing them.
        AppTests.waitUntil(() -> register.isFinishing()
                && AppTests.lastRequest(server, "POST", "/chn/invite-shop/13800138000") != null
                && AppTests.lastRequest(server, "POST", "/yhq/coupon-receive/other") != null);

        RecordedRequest sent = AppTests.lastRequest(server, "POST", "/uuc/users/register");
        // The registration URL's original host is carried in X-Original-Host after app.server
        // redirected it.
        assertEquals("api.community-app.example", sent.getHeader("X-Original-Host"));
        String body = sent.getBody().readUtf8();
        // Registration spells its fields userName, passWord and vcode, unlike the login body.
        assertTrue(body, body.contains("\"userName\":\"13800138000\"") && body.contains("\"passWord\":\"secret1\"")
                && body.contains("\"vcode\":\"123456\""));
        // The login after registering reuses the password typed into the register form.
        assertTrue(AppTests.lastRequest(server, "POST", "/lgn/pwdLogin").getBody().readUtf8().contains("\"password\":\"secret1\""));
        assertEquals("tok-2", BaseSpUtils.getInstance().getAccess_token(register));
        // The login after registering both stores its token and sets the logged-in flag.
        assertTrue(BaseSpUtils.getInstance().getIsLogin(register));
        assertNotNull(AppTests.lastRequest(server, "POST", "/yhq/coupon-receive/other"));
        // receive-type is sent as the number 3, not as a string.
        assertTrue(AppTests.lastRequest(server, "POST", "/yhq/coupon-receive/other").getBody().readUtf8().contains("\"receive-type\":3"));
    }
}
