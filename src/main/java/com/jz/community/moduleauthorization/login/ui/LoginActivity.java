/*
 * Login screen that signs a user in with phone plus SMS code, phone plus password, or WeChat
 * authorization, and on success stores tokens and login state, then closes. The isLoginMode flag
 * picks which pair of input fields is shown and validated. The login button validates the current
 * mode, then either runs a device check before the presenter's password login, or runs a
 * code-login task directly. WeChat login sends an auth request, resumes when a local broadcast
 * delivers the auth code, and passes that code to a WeChat login task. Results from the code task,
 * the WeChat task and the presenter's showLoginInfo all go through loginStateCallBack, which
 * either completes the login or shows a message and restores the button.
 */
package com.jz.community.moduleauthorization.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetUserInfoTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommSystemUtil;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TimeUtils;
import com.jz.community.basecomm.utils.WXUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;
import com.jz.community.moduleauthorization.R2;
import com.jz.community.moduleauthorization.login.bean.LoginType;
import com.jz.community.moduleauthorization.login.presenter.LoginPresenter;
import com.jz.community.moduleauthorization.login.task.CheckLoginUserDeviceTask;
import com.jz.community.moduleauthorization.login.task.GetLoginCodeTask;
import com.jz.community.moduleauthorization.login.task.GetLoginWeChatTask;
import com.jz.community.moduleauthorization.utils.LoginEmptyUtils;
import com.jz.community.moduleauthorization.utils.RefreshTokenActionUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter resolves this path to the activity, so other modules open it by path string instead of
 * by class.
 */
@Route(path = "/moduleAuthorization/login")
public class LoginActivity extends BaseMvpActivity<LoginView.View, LoginPresenter> implements LoginView.View {

    @BindView(R2.id.login_phone_code_et)
    EditText loginPhoneCodeEt;
    @BindView(R2.id.login_obtain_code_bt)
    TextView loginObtainCodeBt;
    @BindView(R2.id.login_code_et)
    EditText loginCodeEt;
    @BindView(R2.id.login_code_layout)
    LinearLayout loginCodeLayout;
    @BindView(R2.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R2.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R2.id.login_pwd_layout)
    LinearLayout loginPwdLayout;
    @BindView(R2.id.login_pwd_title_tv)
    TextView loginPwdTitleTv;
    @BindView(R2.id.login_code_title_tv)
    TextView loginCodeTitleTv;

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.login_btn)
    LoginButton loginButton;
    @BindView(R2.id.rl_content)
    LinearLayout rl_content;
    @BindView(R2.id.title_name)
    TextView title_name;
    //true  为短信验证码登录       false 为手机密码登录
    private boolean isLoginMode = true;
    /**
     * Read in initData and sent with each password login request.
     */
    private String registrationID;
    /**
     * SMS countdown, created on the first successful code request and reused for later requests;
     * onDestroy cancels it.
     */
    private TimeUtils timeUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the application's website-receive list, which onDestroy clears.
        BaseApplication.addWebSiteReceive(this);
        // Listens for the local broadcast that carries the WeChat auth code; onDestroy unregisters
        // the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("COMM_PAY_WEIXIN_RESULT_INTENT");
        LocalBroadcastManager.getInstance(this).registerReceiver(weChatCodeReceiver, filter);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Matches the starting isLoginMode of true: the false flag bolds the code title and fills
        // the code-login phone field with the saved user name.
        loginSelectedTextColor(R.color.font_black, R.color.font_gary, false);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.login_red));
        title_name.setTextColor(ContextCompat.getColor(this, R.color.font_black));
        title_name.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_login_layout;
    }

    @Override
    protected void initData() {
        // Cached for password login; bindPushID reads the ID again instead of using this field.
        registrationID = JPushInterface.getRegistrationID(this);
        registerWeChatApp();
        initTitle("登录", "注册");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-adds this activity to the website-receive list when an existing instance is reused
        // for a new intent.
        BaseApplication.addWebSiteReceive(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleRight.setOnClickListener(v -> {
            RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/register");
            // Finishing here removes the login screen from the back stack, so leaving registration
            // does not return to it.
            finish();
        });
        // Goes through loginBtnClick, which hides the keyboard before validating and submitting.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBtnClick(v);
            }
        });
    }

    /**
     * Switches to password mode by hiding the code inputs and the password title, showing the
     * password inputs and the code title, and filling the password-mode phone field.
     */
    @OnClick(R2.id.login_pwd_title_tv)
    void loginPwdLayout() {
        SHelper.gone(loginCodeLayout, loginPwdTitleTv);
        SHelper.vis(loginPwdLayout, loginCodeTitleTv);
        loginSelectedTextColor(R.color.font_black, R.color.font_gary, true);
        // handleLoginShowUI and isShowLoginPhoneUI read this flag to choose the password fields
        // and rules.
        isLoginMode = false;
    }

    /**
     * Switches back to code mode, the reverse of loginPwdLayout.
     */
    @OnClick(R2.id.login_code_title_tv)
    void loginCodeLayout() {
        SHelper.vis(loginCodeLayout, loginPwdTitleTv);
        SHelper.gone(loginPwdLayout, loginCodeTitleTv);
        loginSelectedTextColor(R.color.font_gary, R.color.font_black, false);
        isLoginMode = true;
    }

    public void loginBtnClick(View v) {
        CommUtils.hideKeyboard(v, LoginActivity.this);
        handleLoginShowUI();
    }

    /**
     * 忘记登录密码
     */
    public void loginForgetPwdClick(View v) {
        RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/resetpwd");
    }

    /**
     * 微信登录按钮
     */
    public void loginBtnWechatClick(View v) {
        // Sends no request unless WXUtils reports WeChat installed and supported.
        if (WXUtils.getInstance().isWxInstalledAndSurported(this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            // WeChat returns the state with its response; the auth code itself arrives later
            // through weChatCodeReceiver.
            req.state = "com.talrator.login";
            api.sendReq(req);
        }
    }

    /**
     * Styles the two mode titles: colours come from the resource IDs passed in, the selected title
     * is bold at 16sp and the other plain at 14sp. The selected mode's phone field is refilled
     * with the last saved user name, and setEditTextSelection is applied to it.
     */
    private void loginSelectedTextColor(int passWordLogin, int codeLogin, boolean isPwdLogin) {
        loginPwdTitleTv.setTextColor(ContextCompat.getColor(this, passWordLogin));
        loginCodeTitleTv.setTextColor(ContextCompat.getColor(this, codeLogin));
        if (isPwdLogin) {  //密码登录 状态
            loginPwdTitleTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            loginCodeTitleTv.getPaint().setTypeface(Typeface.DEFAULT);
            loginPwdTitleTv.setTextSize(16);
            loginCodeTitleTv.setTextSize(14);
            loginPhoneEt.setText(BaseSpUtils.getInstance().getLoginUserName(this));
            CommUtils.setEditTextSelection(loginPhoneEt);
        } else {
            loginPwdTitleTv.getPaint().setTypeface(Typeface.DEFAULT);
            loginCodeTitleTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            loginPwdTitleTv.setTextSize(14);
            loginCodeTitleTv.setTextSize(16);
            loginPhoneCodeEt.setText(BaseSpUtils.getInstance().getLoginUserName(this));
            CommUtils.setEditTextSelection(loginPhoneCodeEt);
        }
        // Redraws both titles, since changing the Paint typeface directly does not itself trigger
        // a redraw.
        loginPwdTitleTv.invalidate();
        loginCodeTitleTv.invalidate();
    }


    /**
     * 处理 显示编辑框 和 点击登录
     */
    private void handleLoginShowUI() {
        // Each condition re-runs isShowLoginPhoneUI before checking the mode; isLoginMode is not
        // changed in between, so at most one branch submits.
        if (isShowLoginPhoneUI() && !isLoginMode) { //手机号密码登录
            handleLoginPhone();
        }
        if (isShowLoginPhoneUI() && isLoginMode) {  // 手机号验证码
            handleLoginCode();
        }
    }

    /**
     * Asks the server whether this phone number may log in on this device before sending the
     * password login. Result "0000" logs in at once; any other result with a message shows a
     * confirmation dialog; another result with no message sends nothing. A null or empty response
     * falls through to a direct login.
     */
    private void checkLoginDeviceState(String loginPhone,String loginPwd){
        new CheckLoginUserDeviceTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                BaseResponseInfo checkLoginUserDeviceBean = (BaseResponseInfo) result;
                if (!Preconditions.isNullOrEmpty(checkLoginUserDeviceBean)){
                    if ("0000".equals(checkLoginUserDeviceBean.getResult())){
                        mPresenter.getLoginInfo(loginPhone, loginPwd, LoginType.DEFUALT.getTag(), "", CommUtils.getDeviceID(LoginActivity.this), registrationID);
                    }else if (!Preconditions.isNullOrEmpty(checkLoginUserDeviceBean.getMessage())){
                        confirmLoginUserDialog(checkLoginUserDeviceBean.getMessage(),loginPhone,
                                loginPwd);
                    }
                }else {
                    mPresenter.getLoginInfo(loginPhone, loginPwd, LoginType.DEFUALT.getTag(), "", CommUtils.getDeviceID(LoginActivity.this), registrationID);
                }

            }
        }).execute(loginPhone);
    }

    /**
     * Shows the server's message with two buttons: only the right one sends the same password
     * login, and the left one sends nothing.
     */
    private void confirmLoginUserDialog(String message,String loginPhone,
                                        String loginPwd){
        new DialogUtils(this, message, getString(R.string.check_login_user_left), getString(R.string.check_login_user_right)).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mPresenter.getLoginInfo(loginPhone, loginPwd, LoginType.DEFUALT.getTag(), "", CommUtils.getDeviceID(LoginActivity.this), registrationID);
            }
        });
    }


    /**
     * 密码登录
     */
    private void handleLoginPhone() {
        String loginPhone = loginPhoneEt.getText().toString().trim();
        String loginPwd = loginPwdEt.getText().toString().trim();
        // The device check runs asynchronously, so the user name below is saved before the check
        // or the login completes, whatever their outcome.
        checkLoginDeviceState(loginPhone,loginPwd);
        BaseSpUtils.getInstance().setLoginUserName(this, loginPhone);
    }

    /**
     * 验证码登录
     */
    private void handleLoginCode() {
        String loginPhone = loginPhoneCodeEt.getText().toString().trim();
        String loginCode = loginCodeEt.getText().toString().trim();
        // Saved before the request, so the phone field is prefilled next time even if this login
        // fails.
        BaseSpUtils.getInstance().setLoginUserName(this, loginPhone);

        // Code login bypasses the presenter and the device check; a null or empty result is
        // dropped here without a message.
        new GetLoginCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                LoginInfo loginInfo = (LoginInfo)result;
                if (!Preconditions.isNullOrEmpty(loginInfo)){
                   // Passing true makes sendToLoginState record a code login as login type 1, the
                   // same as a password login.
                   loginStateCallBack(loginInfo, true);
                }
            }
        }).execute(loginPhone,loginCode);
    }

    /**
     * A null or empty LoginInfo is ignored. A non-empty access token counts as success: tokens are
     * saved, a user-info request starts, and sendToLoginState finishes the activity. Without a
     * token, the server message is shown, or a generic server-error text if there is none, and the
     * button is restored after a delay.
     */
    private void loginStateCallBack(LoginInfo loginInfo, boolean isPwdLogin){
        if (Preconditions.isNullOrEmpty(loginInfo)) return;
        if(!Preconditions.isNullOrEmpty(loginInfo.getAccess_token())) {
            saveUserMsg(loginInfo);
            getUserInfo();
            sendToLoginState(true,isPwdLogin);
        }else{
            if (!Preconditions.isNullOrEmpty(loginInfo.getMessage())){
                WpToast.l(LoginActivity.this, loginInfo.getMessage());
            }else{
                WpToast.l(LoginActivity.this, "服务器异常！");
            }
            refreshRegainBackground();
        }
    }

    private void refreshRegainBackground(){
        // The no-argument Handler uses the calling thread's looper and resets the button label
        // 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginButton.regainBackground("登录");
            }
        },1000);
    }
    /**
     * 保存用户信息
     */
   private void saveUserMsg(LoginInfo loginEntity) {
        // Writes each token and ID from the response to shared storage; the user ID is written
        // only when a profile is present.
        BaseSpUtils.getInstance().setAccessToken(LoginActivity.this, loginEntity.getAccess_token());
        BaseSpUtils.getInstance().setRefreshToken(LoginActivity.this, loginEntity.getRefresh_token());
        BaseSpUtils.getInstance().setOpenid(LoginActivity.this, loginEntity.getOpenid());
        BaseSpUtils.getInstance().setUnionid(LoginActivity.this, loginEntity.getExistUnionid());
        BaseSpUtils.getInstance().setWeChatToken(LoginActivity.this, loginEntity.getWxToken());
        if(!Preconditions.isNullOrEmpty(loginEntity.getProfile())){
            BaseSpUtils.getInstance().setUserId(LoginActivity.this, loginEntity.getProfile().getAttributes().getUser_id());
        }
    }


    /**
     * Exchanges the WeChat auth code for a LoginInfo. A non-empty unionid is stored before the
     * shared success check. The result is passed on even when null, and loginStateCallBack then
     * ignores it.
     */
    private void handleLoginWxchat(String code) {
        new GetLoginWeChatTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                LoginInfo loginInfo = (LoginInfo) result;
                if (!Preconditions.isNullOrEmpty(loginInfo) && !Preconditions.isNullOrEmpty(loginInfo.getUnionid())) {
                    BaseSpUtils.getInstance().setWxUd(LoginActivity.this, loginInfo.getUnionid());
                }
                // false makes sendToLoginState record a WeChat login, login type 2.
                loginStateCallBack(loginInfo,false);
            }
        }).execute(code);
    }

    /**
     * 校验当前登录方式的输入是否有效
     */
    private boolean isShowLoginPhoneUI() {
        // Code mode checks the code-login phone and code with the code rules; password mode checks
        // the password-login phone and password with the password rules.
        if (isLoginMode) {
            return isJudgeLogin(false, loginPhoneCodeEt.getText().toString().trim(), loginCodeEt.getText().toString().trim());
        }
        return isJudgeLogin(true, loginPhoneEt.getText().toString().trim(), loginPwdEt.getText().toString().trim());
    }

    /**
     * 获取登录验证码
     */
    public void loginObtainCodeBtnClick(View v) {
        // Passed to the presenter as-is, as the SMS code request type; the request is sent only
        // when LoginEmptyUtils accepts the phone number.
        String type = "1";
        String loginPhone = loginPhoneCodeEt.getText().toString().trim();
        if (LoginEmptyUtils.isLoginPhone(LoginActivity.this, loginPhone)) {
            mPresenter.getLoginSmsCode(type, loginPhone);
        }
    }

    /**
     * 验证登录信息是否完整
     */
    private boolean isJudgeLogin(boolean isLoginPhonePwd, String phoneNumber, String pwdCode) {
        if (isLoginPhonePwd) {
            return LoginEmptyUtils.isEmptyPasLogin(LoginActivity.this, phoneNumber, pwdCode);
        }
        return LoginEmptyUtils.isEmptyCodeLogin(LoginActivity.this, phoneNumber, pwdCode);
    }

    /**
     * Starts the WeChat login with the code from the broadcast; a missing "code" extra yields
     * null, which is still passed on.
     */
    BroadcastReceiver weChatCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String weChatCode = intent.getStringExtra("code");
            LoggerUtils.fLog().i("微信登录code是=================" + weChatCode);
            handleLoginWxchat(weChatCode);
        }
    };


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoginInfo(LoginInfo loginInfo) {
        // Handles the presenter's login result the same way as code login, recording login type 1.
        if (!Preconditions.isNullOrEmpty(loginInfo)) {
            loginStateCallBack(loginInfo,true);
        }
    }

    @Override
    public void showResetPwdInfo(BaseResponseInfo result) {
    }

    /**
     * Posts a ToLoginEvent flagged by login kind and records login type 1 for password or code
     * login, 2 for WeChat, plus the logged-in flag. It then posts AppEvent 4014, shows a toast,
     * binds the push ID and finishes. Its only caller passes isLogin as true.
     */
    private void sendToLoginState(boolean isLogin,boolean isPwdLogin){
        ToLoginEvent toLoginEvent = new ToLoginEvent();
        if (isPwdLogin){
            toLoginEvent.setToPwdLogin(isLogin);
            saveLoginState(1);
        }else{
            toLoginEvent.setToWeChatLogin(isLogin);
            saveLoginState(2);
        }
        RxBus.getInstance().post(toLoginEvent);
        EventBus.getDefault().post(new AppEvent(4014));
        WpToast.l(this, "登录成功");
        bindPushID();
        finish();
    }

    /**
     * Starts a user-info request; its result is not used here.
     */
    private void getUserInfo() {
        new GetUserInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {

            }
        }).execute();
    }


    private void bindPushID() {
        // Reads the registration ID from JPush again instead of using the registrationID field.
        RefreshTokenActionUtils.jumpBindPush(this, JPushInterface.getRegistrationID(this));
    }

    /**
     * Builds a push-binding map from the stored user ID, a fixed user type "member", os type 1,
     * and the system version and brand.
     */
    private HashMap<String, Object> getParam(String jPushId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseSpUtils.getInstance().getUserId(LoginActivity.this));
        map.put("usertype", "member");
        map.put("jpushid", jPushId);
        map.put("osversion", CommSystemUtil.getSystemVersion());
        map.put("ostype", 1);
        map.put("manufacturers", CommSystemUtil.getDeviceBrand());
        return map;
    }

    /**
     * loginType is 1 for password or SMS code login and 2 for WeChat login, as chosen in
     * sendToLoginState.
     */
    private void saveLoginState(int loginType) {
        BaseSpUtils.getInstance().setLoginType(this, loginType);
        BaseSpUtils.getInstance().setIsLogin(this, true);
    }



    @Override
    public void showSmsCodeInfo(LoginInfo result) {
        // The LoginInfo result is handled through its BaseResponseInfo supertype.
        handelSmsCodeState(result);
    }

    @Override
    public void showError() {
        // A presenter error only restores the login button after the delay; no message is shown
        // here.
        refreshRegainBackground();
    }

    private void handelSmsCodeState(BaseResponseInfo result) {
        // Success needs a code of exactly 200. The first success shows a toast and creates the
        // timer with the obtain-code button and the values 2 * 60 * 1000 = 120000 and 1000. Later
        // successes restart the same timer without a toast.
        if (!Preconditions.isNullOrEmpty(result) && result.getCode() == 200) {
            if (timeUtils == null) {
                WpToast.l(this, "验证码发送成功");
                timeUtils = new TimeUtils(2 * 60 * 1000, 1000, this, loginObtainCodeBt);
            }
            timeUtils.start();
        }else{
            // On failure the server message is shown when present; otherwise a generic
            // server-error text is shown.
            if(!Preconditions.isNullOrEmpty(result) && !Preconditions.isNullOrEmpty(result.getMessage())) {
                WpToast.l(this, result.getMessage());
            }else{
                WpToast.l(this, "服务器异常");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown started by an SMS request.
        if (timeUtils != null)
            timeUtils.cancel();
        // Undoes the registration made in onCreate.
        if (weChatCodeReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatCodeReceiver);
        // Clears the whole application website-receive list, not just this activity's entry.
        if(!Preconditions.isNullOrEmpty(BaseApplication.getWebSiteReceiveList())){
            BaseApplication.getWebSiteReceiveList().clear();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
