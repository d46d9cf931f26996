/*
 * Lets the user set a password. The confirm button hides the keyboard and checks both entries with
 * isHasPwdEmpty. When they pass, it sends the first entry to UpdateUserInfoTask with "3". A
 * returned user with a non-empty name counts as success and closes the screen with result -1.
 * Otherwise a failure toast appears and the button is restored one second later. There is no
 * presenter, and views are bound in onCreate.
 */
package com.jz.community.modulemine.information.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.information.task.UpdateUserInfoTask;

/**
 * 密码设置界面
 */
public class SetResetPwdActivity extends BaseMvpActivity {
    @BindView(R.id.login_reset_pwd_et)
    EditText loginResetPwdEt;
    @BindView(R.id.login_confirm_reset_pwd_et)
    EditText loginConfirmResetPwdEt;
    @BindView(R.id.reset_btn)
    LoginButton reset_btn;


    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;


    @Override
    protected int getContentView() {
        return R.layout.module_mine_reset_pwd_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; the work goes through UpdateUserInfoTask directly.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields right after super.onCreate, and setImmersionBar on the next
        // line relies on titleToolbar being bound here.
        ButterKnife.bind(this);
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        initTitle("设置密码", "");
        // The same "确定" label is reapplied when the button is restored after a failed attempt.
        reset_btn.setText("确定");
    }

    @Override
    protected void addListener() {
        super.addListener();
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmResetClick(view);
            }
        });
    }

    public void confirmResetClick(View view) {
        // The keyboard is hidden on every tap, even when validation then fails.
        CommUtils.hideKeyboard(view, this);
        if (isHasPwdEmpty(this, loginResetPwdEt.getText().toString().trim(), loginConfirmResetPwdEt.getText().toString().trim())) {
            setUserInitPwd();
        }
    }

    private void setUserInitPwd() {
        UpdateUserInfoTask userInfoTask = new UpdateUserInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                UserInfo userInfo = (UserInfo) obj;
                // The only success test is whether the returned user has a non-empty name.
                if (!Preconditions.isNullOrEmpty(userInfo.getName())) {
                    WpToast.showNormal(SetResetPwdActivity.this, "设置成功");
                    // -1 is the value of RESULT_OK.
                    SetResetPwdActivity.this.setResult(-1);
                    SetResetPwdActivity.this.finish();
                } else {
                    WpToast.showNormal(SetResetPwdActivity.this, "设置失败");
                    refreshRegainBackground();
                }
            }
        }, true);
        // Only the first field is sent; the confirm field serves only the match check.
        userInfoTask.execute(loginResetPwdEt.getText().toString().trim(), "3");
    }

    public static boolean isHasPwdEmpty(Context context, String firstPwd, String confirmPwd) {
        // The first entry must be non-empty and at least 6 characters, and the confirm entry must
        // be non-empty and equal to it. For example, "12345" fails the length rule with
        // password_empty, "123456" against "123457" fails with different_password, and "123456"
        // twice returns true. Being static, it takes a context for the toasts.
        if (Preconditions.isNullOrEmpty(firstPwd) || firstPwd.length() < 6) {
            WpToast.showNormalResId(context, R.string.password_empty);
            return false;
        } else if (Preconditions.isNullOrEmpty(confirmPwd) || !firstPwd.equals(confirmPwd)) {
            WpToast.showNormalResId(context, R.string.different_password);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 延时1秒还原reset_btn
     */
    private void refreshRegainBackground() {
        // The new Handler posts the restore 1000 ms later on the looper of the thread that creates
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset_btn.regainBackground("确定");
            }

        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
