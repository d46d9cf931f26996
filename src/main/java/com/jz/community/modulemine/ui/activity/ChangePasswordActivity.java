/*
 * Screen that lets a user change their password. The submit button reads the three password
 * fields, checks the new and confirmation entries locally, and only then asks
 * changePasswordPresenter to make the change. The presenter answers through changePasswordResult:
 * a non-null result closes this screen and SettingActivity and routes to the login page. It can
 * also answer through showError, which toasts any non-empty message.
 */
package com.jz.community.modulemine.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.ActivityUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.bean.UserChangeOtherBean;
import com.jz.community.modulemine.presenter.changePasswordPresenter;
import com.jz.community.modulemine.ui.changePasswordView;

public class ChangePasswordActivity extends BaseMvpActivity<changePasswordView.View,changePasswordPresenter> implements changePasswordView.View {
    @BindView(R2.id.title_back)
    ImageButton titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R2.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.button_submit)
    LoginButton buttonSubmit;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_change_password;
    }

    @Override
    protected changePasswordPresenter createPresenter() {
        // The presenter gets this activity as its view, so its answers arrive at
        // changePasswordResult and showError below.
        return new changePasswordPresenter(this);
    }


    @Override
    protected void initView() {
        setImmersionBar(titleToolbar);
        titleName.setText("修改密码");
        buttonSubmit.setText(getString(R.string.confirm));
    }

    @Override
    protected void addListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buttonSubmit.setOnClickListener(view -> submit());
    }

    /**
     * 提交数据
     */
    private void submit() {
        // All three fields are read at click time; the old password is only passed on and not
        // checked here.
        String oldPassword = edtOldPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        String Password = edtPassword.getText().toString();

        // isHasEmptyDta returns true only when every check passed. The confirmation value is sent
        // as the new password, and at that point it equals the new password.
        if (isHasEmptyDta(oldPassword,newPassword,Password)) {
            mPresenter.changePassword("", oldPassword, Password);
        }
    }

    /**
     * 校验内容
     */
    public boolean isHasEmptyDta(String oldPassword, String newPassword, String Password) {
        // The checks run in order and stop at the first failure with a single toast: new password
        // empty, new password shorter than 6 characters, confirmation empty, then mismatch. For
        // example, a new password of "abc12" fails the length check before the confirmation is
        // looked at.
        if (Preconditions.isNullOrEmpty(newPassword)) {
            WpToast.l(getContext(), "新密码不能为空");
            return false;
        }else if (newPassword.length()<6){
            WpToast.l(getContext(), "新密码不能少于6位");
            return false;
        }

        if (Preconditions.isNullOrEmpty(Password)) {
            WpToast.l(getContext(), "确认密码不能为空");
            return false;
        }

        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as different.
        if (!newPassword.equals(Password)) {
            WpToast.l(getContext(), "两次输入的密码不相同");
            return false;
        }
        return true;
    }
    @Override
    public void changePasswordResult(UserChangeOtherBean bean) {
        // A null bean is ignored without any message, and the user stays on this screen.
        if (bean != null) {
            WpToast.l(getContext(),"修改成功");
            // ActivityUtil is asked to close the settings screen and this one before ARouter opens
            // the login route.
            ActivityUtil.finishActivity(SettingActivity.class);
            ActivityUtil.finishActivity(ChangePasswordActivity.class);
            ARouter.getInstance().build("/moduleAuthorization/login").navigation();
        }
    }

    @Override
    public void showError(String msg, int code) {
        // Only a non-empty message is shown; the code argument plays no part here.
        if (!Preconditions.isNullOrEmpty(msg)) {
            WpToast.l(getContext(), msg);
        }
    }

    /**
     * 重置按钮状态
     */
    private void refreshRegainBackground() {
        //1s后恢复初始状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 1000 ms delay, restores the LoginButton with the confirm label. The
                // Handler posts to the looper of the thread that created it.
                buttonSubmit.regainBackground(getString(R.string.confirm));
            }
        }, 1000);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which serves as the Context for every toast on this screen.
        return ChangePasswordActivity.this;
    }

}
