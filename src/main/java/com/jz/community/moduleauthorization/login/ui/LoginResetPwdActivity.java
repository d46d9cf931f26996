/*
 * The forgotten-password screen. The user enters a phone number and asks the presenter for an SMS
 * code. They then submit the phone, the code and a new password entered twice, and the presenter
 * answers through the LoginView.View callbacks below. One countdown object is created on the first
 * successful code send and reused afterwards. Every failure path restores the submit button after
 * a one-second delay.
 */
package com.jz.community.moduleauthorization.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.TimeUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;
import com.jz.community.moduleauthorization.R2;
import com.jz.community.moduleauthorization.login.presenter.LoginPresenter;
import com.jz.community.moduleauthorization.utils.LoginEmptyUtils;

import java.util.HashMap;

@Route(path = "/moduleAuthorization/resetpwd")
public class LoginResetPwdActivity extends BaseMvpActivity<LoginView.View,LoginPresenter> implements LoginView.View {

    @BindView(R2.id.login_phone_et)
    EditText loginPhoneEt;

    @BindView(R2.id.login_code_et)
    EditText loginCodeEt;
    @BindView(R2.id.login_reset_pwd_et)
    EditText loginResetPwdEt;
    @BindView(R2.id.login_confirm_reset_pwd_et)
    EditText loginConfirmResetPwdEt;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.reset_btn)
    LoginButton reset_btn;
    /**
     * Stays null until the first successful SMS code result, so it also marks whether the "sent"
     * toast has been shown.
     */
    private TimeUtils timeUtils;

    @BindView(R2.id.reset_cod_bt)
    Button resetCodBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //黄油刀
        ButterKnife.bind(this);

        //沉浸式状态栏
        setImmersionBar(titleToolbar);

    }

    @Override
    protected int getContentView() {
        return R.layout.module_login_reset_pwd_layout;
    }

    @Override
    protected void initData() {
        initTitle("忘记密码", "");
        reset_btn.setText("确定");
    }

    @Override
    protected void addListener() {
        super.addListener();
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked button on so confirmResetClick can hide the keyboard from it.
                confirmResetClick(view);
            }
        });
    }


    /**
     * 验证码
     */
    public void resetCodeClick(View view){
        String phone = loginPhoneEt.getText().toString().trim();
        // Asks the presenter for a code only when LoginEmptyUtils accepts the phone; otherwise no
        // request is made.
        if(LoginEmptyUtils.isLoginPhone(this,phone)){
            mPresenter.getLoginSmsCode("2",phone);
        }
    }


    /**
     * 确认重置密码
     */
    public void confirmResetClick(View view){
        //隐藏软键盘
        CommUtils.hideKeyboard(view, this);

        String phone = loginPhoneEt.getText().toString().trim();
        String code = loginCodeEt.getText().toString().trim();
        String resetPwd = loginResetPwdEt.getText().toString().trim();
        String confirmResetPwd = loginConfirmResetPwdEt.getText().toString().trim();

        // confirmResetPwd is only handed to this check and is never put into the request map.
        if(LoginEmptyUtils.isHasPwdEmpty(this,phone,code,resetPwd,confirmResetPwd)){
            mPresenter.getResetPwdInfo(mapParam(phone,resetPwd,code));
        }
    }


    /**
     * 重置密码请求参数
     */
    private HashMap<String, Object> mapParam(String phone, String resetNewPwd, String code) {
        HashMap<String,Object> param = new HashMap<>() ;
        param.put("username",phone);
        param.put("password",resetNewPwd);
        param.put("vCode",code);
        return param;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoginInfo(LoginInfo loginInfo) {

    }

    @Override
    public void showSmsCodeInfo(LoginInfo loginInfo) {
        handelSmsCodeState(loginInfo);
    }


    /**
     * 处理验证码
     */
    private void handelSmsCodeState(LoginInfo loginInfo) {
        // A result counts as sent only when it is non-empty and its result flag is true.
        if(!Preconditions.isNullOrEmpty(loginInfo) && loginInfo.isResult()){
            if(timeUtils == null){
                WpToast.l(this,"验证码发送成功");
                // The countdown runs for 120 * 1000 = 120000 ms with 1000 ms steps, so it covers
                // 120 one-second ticks and is tied to the code button.
                timeUtils = new TimeUtils(120 * 1000,1000,this,resetCodBt);
            }
            // A later success skips the toast and restarts the same countdown.
            timeUtils.start();
        }else{
            if(!Preconditions.isNullOrEmpty(loginInfo.getMessage())){
                WpToast.l(this,loginInfo.getMessage());
            }else{
                WpToast.l(this,"服务器异常");
            }
            // The SMS failure path also restores the reset button, not the code button.
            refreshRegainBackground();
        }
    }

    @Override
    public void showResetPwdInfo(BaseResponseInfo baseResponseInfo) {

        // Any non-empty response is taken as success and closes the screen; the content of the
        // response is not checked.
        if(!Preconditions.isNullOrEmpty(baseResponseInfo)){
            WpToast.l(this,"重置成功");
            finish();
        }else{
            WpToast.l(this,"重置失败");
            refreshRegainBackground();
        }
    }

    @Override
    public void showError() {
        refreshRegainBackground();
    }

    private void refreshRegainBackground() {
        // Waits 1000 ms, then restores the reset button's background with the label "确定". The
        // Handler is created here, on the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset_btn.regainBackground("确定");
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, which exists only if a code was ever sent successfully, so that it
        // does not keep driving the code button after the screen is gone.
        if (timeUtils != null) {
            timeUtils.cancel();
        }
    }
}
