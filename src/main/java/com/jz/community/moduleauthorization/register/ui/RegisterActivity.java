/*
 * Registration screen. It collects a phone number, an SMS code and two password entries, then
 * sends a registration request through RegisterPresenter. On success it logs in right away with
 * the same phone and password. A successful login stores the tokens and user id in BaseSpUtils,
 * starts the coupon and shop-earnings tasks, binds the push registration id, marks the user as
 * logged in, posts a ToLoginEvent on RxBus and closes the screen. Failures toast a message and
 * reset the register button after a one-second delay. A successful SMS code request starts a timer
 * on registerCodeTv, which is reused across requests and cancelled in onDestroy.
 */
package com.jz.community.moduleauthorization.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.constant.RequseResultConstants;
import com.jz.community.basecomm.reflection.refreshtoken.RefreshTokenActionReflectUtils;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetCouponModeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.TimeUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;
import com.jz.community.moduleauthorization.R2;
import com.jz.community.moduleauthorization.login.bean.LoginType;
import com.jz.community.moduleauthorization.login.task.AddShopEarningsTask;
import com.jz.community.moduleauthorization.register.bean.RegisterInfo;
import com.jz.community.moduleauthorization.register.presenter.RegisterPresenter;
import com.jz.community.moduleauthorization.utils.LoginEmptyUtils;

import java.util.HashMap;

/**
 * 注册界面
 */
@Route(path = "/moduleAuthorization/register")
public class RegisterActivity extends BaseMvpActivity<RegisterView.View, RegisterPresenter> implements RegisterView.View {

    @BindView(R2.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R2.id.register_code_tv)
    TextView registerCodeTv;
    @BindView(R2.id.register_code_et)
    EditText registerCodeEt;
    @BindView(R2.id.register_pwd_et)
    EditText registerPwdEt;
    @BindView(R2.id.register_pwd_checkbox)
    CheckBox registerPwdCheckbox;
    @BindView(R2.id.register_pwd_again_et)
    EditText registerPwdAgainEt;
    @BindView(R2.id.register_confirm_pwd_checkbox)
    CheckBox registerConfirmPwdCheckbox;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.register_btn)
    LoginButton registerBtn;
    @BindView(R2.id.register_agree_layout)
    LinearLayout registerAgreeLayout;

    /**
     * Created on the first successful SMS code response and only restarted on later ones; it stays
     * null if no code was ever sent.
     */
    private TimeUtils timeUtils;

    //全局ID
    private String registrationID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setImmersionBar, because that call reads titleToolbar, which
        // is null until binding.
        ButterKnife.bind(this);
        setImmersionBar(titleToolbar);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_register_layout;
    }

    @Override
    protected void initData() {
        //获得RegistrationID
        registrationID = JPushInterface.getRegistrationID(this);
        setOnCheckedChangeListener();
        initTitle("注册", "登录");
        registerBtn.setText("注册");
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去登录界面
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                // Finishing keeps the register screen off the back stack once the user switches to
                // login.
                finish();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerBtnClick(view);
            }
        });

        registerAgreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration agreement page in a web activity, passing url and title
                // extras and REQUEST_HTML_CODE as the request code.
                startActivityForResult(new Intent(RegisterActivity.this, BaseX5WebActivity.class)
                        .putExtra("url", "https://api.community-app.example/chn/templates/integral/content?type=7004")
                        .putExtra("title", "社区人注册协议"), RequseResultConstants.REQUEST_HTML_CODE);
            }
        });

    }

    /**
     * Each checkbox toggles only its own password field between plain and masked text and swaps
     * its eye icon to match.
     */
    private void setOnCheckedChangeListener() {
        registerPwdCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                registerPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                registerPwdCheckbox.setBackgroundResource(R.mipmap.ic_open_eyes);
            } else {
                registerPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                registerPwdCheckbox.setBackgroundResource(R.mipmap.ic_close_eyes);
            }
        });
        registerConfirmPwdCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                registerPwdAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                registerConfirmPwdCheckbox.setBackgroundResource(R.mipmap.ic_open_eyes);
            } else {
                registerPwdAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                registerConfirmPwdCheckbox.setBackgroundResource(R.mipmap.ic_close_eyes);
            }
        });
    }

    /**
     * Hides the keyboard, trims all four inputs and sends registration only when
     * LoginEmptyUtils.isHasRegisterEmpty returns true.
     */
    public void registerBtnClick(View view) {
        CommUtils.hideKeyboard(view, this);
        String phone = registerPhoneEt.getText().toString().trim();
        String code = registerCodeEt.getText().toString().trim();
        String pwd = registerPwdEt.getText().toString().trim();
        String confirmPwd = registerPwdAgainEt.getText().toString().trim();

        //true表示所有的不为空
        boolean hasRegisterEmpty = LoginEmptyUtils.isHasRegisterEmpty(this, phone, code, pwd, confirmPwd);

        if (hasRegisterEmpty){
            //日志中不输出密码
            LoggerUtils.fLog().i("json传值" + JSON.toJSONString(mapParam(phone, "******", code)));
            mPresenter.getRegisterInfo(mapParam(phone, pwd, code));

        }
    }

    /**
     * The phone number fills both userName and phone, the password goes in passWord and the SMS
     * code in vcode; comeFrom, userType and roleIds carry fixed values.
     */
    private HashMap<String, String> mapParam(String phone, String pwd, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", phone);
        map.put("passWord", pwd);
        map.put("comeFrom", "101");
        map.put("userType", "1");
        map.put("roleIds", "1");
        map.put("phone", phone);
        map.put("vcode", code);
        return map;
    }

    /**
     * Requests an SMS code with type "0" once LoginEmptyUtils.isLoginPhone accepts the trimmed
     * phone; the result comes back through showSmsCodeInfo.
     */
    public void loginObtainCodeBtnClick(View view) {
        String phone = registerPhoneEt.getText().toString().trim();
        if (LoginEmptyUtils.isLoginPhone(this, phone)) {
            mPresenter.getLoginSmsCode(phone, "0");
        }
    }

    //处理验证码发送结果
    private void handelSmsCodeState(LoginInfo info) {
        // A failed result toasts the server message, or a fixed fallback text when that message is
        // empty, and then resets the register button.
        if (!Preconditions.isNullOrEmpty(info) && info.isResult()) {
            // The success toast and timer creation happen only once. The timer spans 1000 * 120 =
            // 120000 ms in 1000 ms steps, which is 120 steps, and drives registerCodeTv.
            if (timeUtils == null) {
                WpToast.l(RegisterActivity.this, "验证码发送成功");
                //进行验证码获取逻辑处理
                timeUtils = new TimeUtils(1000 * 120, 1000, RegisterActivity.this, registerCodeTv);
            }
            timeUtils.start();
        } else {
            if (!Preconditions.isNullOrEmpty(info.getMessage())) {
                WpToast.l(RegisterActivity.this, info.getMessage());
            } else {
                WpToast.l(RegisterActivity.this, "服务器异常");
            }
            refreshRegainBackground();
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void showLoginInfo(LoginInfo info) {
        // Login counts as successful only when an access token is present; otherwise the server
        // message is toasted and the screen stays open.
        if (!Preconditions.isNullOrEmpty(info.getAccess_token())) {
            saveUserMsg(info);
            WpToast.l(this, "登录成功");
            /**
             优惠券查询处理服务
             */
            handleCouponModel();
            /*
            * 商家分享自动入住
            * */
            addShopEarningsData();
            // sendToLoginState ends in finish(), so it runs after the token save, the toast and
            // both background tasks have started.
            sendToLoginState(true);
        } else {
            WpToast.l(this, info.getMessage());
        }
    }


    /**
     * 优惠券逻辑处理
     */
    private void handleCouponModel() {
        // Runs GetCouponModeTask with the argument "3"; its completion callback is empty, so the
        // result is not used here.
        new GetCouponModeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {

            }
        }).execute("3");
    }

    /**
     * Access and refresh tokens are stored unconditionally; the user id is stored only when a
     * profile is present.
     */
    private void saveUserMsg(LoginInfo info) {
        //保存token信息
        BaseSpUtils.getInstance().setAccessToken(this, info.getAccess_token());
        BaseSpUtils.getInstance().setRefreshToken(this, info.getRefresh_token());

        //保存用户信息
        if (!Preconditions.isNullOrEmpty(info.getProfile())) {
            BaseSpUtils.getInstance().setUserId(this, info.getProfile().getAttributes().getUser_id());
        }
    }


    /**
     * Binds the push id, then records login type 1 and the pwd-login flag; the activity finishes
     * inside saveLoginState.
     */
    private void sendToLoginState(boolean isTurnToPwdLoginType) {
        //绑定极光ID
        bindJupshID();

        saveLoginState(1, isTurnToPwdLoginType);
    }

    /**
     * 保存登录状态
     */
    private void saveLoginState(int type, boolean isTurnPwdLoginType) {
        //保存登录类型
        BaseSpUtils.getInstance().setLoginType(this, type);
        //保存登录状态
        BaseSpUtils.getInstance().setIsLogin(this, true);
        //发送处理广播信息
        ToLoginEvent toLoginEvent=new ToLoginEvent();
        // The flag travels with the event; this screen always passes true, by way of
        // sendToLoginState.
        toLoginEvent.setToPwdLogin(isTurnPwdLoginType);
        RxBus.getInstance().post(toLoginEvent);
        finish();
    }

    /**
     * 绑定极光的RegistrationID
     */
    private void bindJupshID() {
        //绑定极光ID
        RefreshTokenActionReflectUtils.jumpBindJupshPage(RegisterActivity.this, JPushInterface.getRegistrationID(this));
    }

    /**
     * 商家分享自动入住机制
     */
    private void addShopEarningsData() {
        // Passes the phone number currently in the input field, read when this runs rather than
        // taken from the registration request.
        new AddShopEarningsTask(this, new ITaskCallbackListener() {

            @Override
            public void doTaskComplete(Object object) {

            }
        }).execute(registerPhoneEt.getText().toString().trim());
    }


    @Override
    public void showSmsCodeInfo(LoginInfo info) {
        handelSmsCodeState(info);
    }

    @Override
    public void showRegisterInfo(RegisterInfo info) {
        // Any non-empty bean counts as success and starts the password login chain through
        // loginByPassword.
        if (!Preconditions.isNullOrEmpty(info)) {
            WpToast.l(this, "注册成功");
            //注册成功后用密码登录
            loginByPassword();
            // Disabled so the register button cannot send registration again while the follow-up
            // login runs.
            registerBtn.setEnabled(false);
        } else if (!Preconditions.isNullOrEmpty(info.getMessage())) {
            WpToast.l(this, info.getMessage());
            refreshRegainBackground();
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; RegisterPresenter uses it for toasts and to build its
        // model.
        return this;
    }

    @Override
    public void showError() {
        //异常处理逻辑
        refreshRegainBackground();
    }

    /**
     * 用密码进行登录
     */
    private void loginByPassword() {
        String phone = registerPhoneEt.getText().toString().trim();
        String pwd = registerPwdEt.getText().toString().trim();
        // Logs in with the default login type, an empty SMS code, the device id and the push id
        // captured in initData; the result arrives in showLoginInfo.
        mPresenter.getLoginInfo(phone,
                pwd,
                LoginType.DEFUALT.getTag(),
                "",
                CommUtils.getDeviceID(RegisterActivity.this),
                registrationID);
    }

    private void refreshRegainBackground() {
        // Waits 1000 ms, then restores the button to its normal look with the text 注册; the Handler
        // posts to the Looper of the thread that calls this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                registerBtn.regainBackground("注册");
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the SMS timer so it stops after the screen is gone; the field is null when no
        // code was ever sent successfully.
        if (timeUtils != null)
            timeUtils.cancel();
    }
}
