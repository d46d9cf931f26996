/*
 * Drives the login screen through its views against a stub server. The flows cover password login
 * behind a device check, SMS code login, and login with a WeChat auth code. Each login stores the
 * token, user id and login type in BaseSpUtils, then finishes the screen. The server is started
 * before and shut down after each test. The last test closes the server early to show that all
 * three SMS code requesters report a failed request through onFail.
 */
package com.jz.community.moduleauthorization.login.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleauthorization.R;
import com.jz.community.moduleauthorization.login.model.LoginModelImpl;
import com.jz.community.moduleauthorization.register.model.RegisterModelImpl;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.stubs.server.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with a password (after the device check), with an SMS code, and with
 * the code that WeChat hands back; each stores the session and closes the screen. An SMS
 * code request that fails reaches the listener as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * This is the login answer shared by every flow. The user id sits as the string "42" under
     * profile.attributes, and unionid is kept only by the WeChat flow.
     */
    private static final String TOKEN = "{\"access_token\":\"tok-1\",\"refresh_token\":\"ref-1\",\"unionid\":\"union-1\","
            + "\"profile\":{\"attributes\":{\"user_id\":\"42\"}}}";

    private final StubServer server = new StubServer();
    private final BaseSpUtils sp = BaseSpUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void passwordLoginChecksTheDeviceFirst() throws Exception {
        // A "0000" result lets the password login go ahead without asking the user.
        server.answer("POST", "/lgn/login/check-device", "{\"result\":\"0000\"}");
        server.answer("POST", "/lgn/pwdLogin", TOKEN);
        LoginActivity login = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/login"));
        // Tapping the password title switches the screen to password mode. It must come before
        // typing into the password field.
        AppTests.click(login.findViewById(R.id.login_pwd_title_tv));
        AppTests.type(login, R.id.login_phone_et, "13800138000");
        AppTests.type(login, R.id.login_pwd_et, "secret1");
        AppTests.click(login.findViewById(R.id.login_btn));

        // The requests run off the main thread, so the test waits for the screen to finish instead
        // of asserting at once.
        AppTests.waitUntil(login::isFinishing);
        // The device check must be the first request, ahead of the password login.
        assertEquals("/lgn/login/check-device", server.requests().get(0).getRequestUrl().encodedPath());
        String sent = AppTests.lastRequest(server, "POST", "/lgn/pwdLogin").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"username\":\"13800138000\"") && sent.contains("\"password\":\"secret1\""));
        assertEquals("tok-1", sp.getAccess_token(login));
        // The string user id "42" from the answer is stored as the long 42.
        assertEquals(42L, sp.getUserId(login));
        // Password login records login type 1, and WeChat records 2.
        assertEquals(1, sp.getLoginType(login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherDeviceAsksBeforeLoggingIn() throws Exception {
        // Any other result shows the server's message in a dialog and holds the login back.
        server.answer("POST", "/lgn/login/check-device", "{\"result\":\"9999\",\"message\":\"账号在其他设备登录过\"}");
        server.answer("POST", "/lgn/pwdLogin", TOKEN);
        LoginActivity login = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/login"));
        AppTests.click(login.findViewById(R.id.login_pwd_title_tv));
        AppTests.type(login, R.id.login_phone_et, "13800138000");
        AppTests.type(login, R.id.login_pwd_et, "secret1");
        AppTests.click(login.findViewById(R.id.login_btn));

        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // No password login is sent while the dialog waits for the user.
        assertNull(AppTests.lastRequest(server, "POST", "/lgn/pwdLogin"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号在其他设备登录过", shadowOf(ask).getMessage().toString());
        // Confirming with the positive button carries on with the same login.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTests.waitUntil(login::isFinishing);
        assertEquals("tok-1", sp.getAccess_token(login));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        server.answer("GET", "/uuc/verification-codes/13800138000", "{}");
        server.answer("POST", "/lgn/vercodeLogin", TOKEN);
        LoginActivity login = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/login"));
        AppTests.type(login, R.id.login_phone_code_et, "13800138000");
        // With a phone but no code, the screen refuses with a toast before sending anything.
        AppTests.click(login.findViewById(R.id.login_btn));
        assertEquals(login.getString(R.string.input_correct_id), ShadowToast.getTextOfLatestToast());

        AppTests.click(login.findViewById(R.id.login_obtain_code_bt));
        AppTests.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest code = AppTests.lastRequest(server, "GET", "/uuc/verification-codes/13800138000");
        // The login screen asks for its code with busiType 1.
        assertEquals("1", code.getRequestUrl().queryParameter("busiType"));

        AppTests.type(login, R.id.login_code_et, "246810");
        AppTests.click(login.findViewById(R.id.login_btn));
        AppTests.waitUntil(login::isFinishing);
        String sent = AppTests.lastRequest(server, "POST", "/lgn/vercodeLogin").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"vercode\":\"246810\""));
        assertEquals("tok-1", sp.getAccess_token(login));
    }

    @Test
    public void weChatCodeLogsIn() throws Exception {
        server.answer("GET", "/lgn/thirdPartyLogin", TOKEN);
        LoginActivity login = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/login"));
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-9";
        // WXEntryActivity receives the WeChat answer and hands its code to the open login screen,
        // which sends it as the code query parameter.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);

        AppTests.waitUntil(login::isFinishing);
        RecordedRequest sent = AppTests.lastRequest(server, "GET", "/lgn/thirdPartyLogin");
        assertEquals("wx-code-9", sent.getRequestUrl().queryParameter("code"));
        assertEquals("tok-1", sp.getAccess_token(login));
        // The unionid from the answer is stored, which only this flow does.
        assertEquals("union-1", sp.getWxUd(login));
        assertEquals(2, sp.getLoginType(login));
    }

    @Test
    public void anSmsCodeRequestThatFailsIsReportedAsAFailure() throws Exception {
        LoginActivity login = AppTests.open(ARouter.getInstance().build("/moduleAuthorization/login"));
        // The server address is saved and restored around shutdown, so the three requests below
        // still aim at the closed port and fail.
        String closed = System.getProperty("app.server");
        server.shutdown();
        System.setProperty("app.server", closed);
        List<String> results = new ArrayList<>();
        OnLoadListener<LoginInfo> listener = new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo bean) {
                results.add("success");
            }

            @Override
            public void onFail(String errMassage, int errCode) {
                results.add("fail");
            }
        };
        new LoginModelImpl(login).requestGetSmsCode("1", "13800138000", listener);
        new RegisterModelImpl(login).requestGetSmsCode("0", "13800138000", listener);
        // MineModelImp takes the phone before the type, unlike the two other models.
        new MineModelImp(login).getSmsCode("13800138000", "0", listener);
        // The test waits for all three callbacks. Each one must call onFail and none may call
        // onSuccess.
        AppTests.waitUntil(() -> results.size() == 3);
        assertEquals("[fail, fail, fail]", results.toString());
    }
}
