/*
 * Lets a user bind a phone number in two steps. A tap on the code text checks the number with
 * isLoginPhone, asks GetBindPhoneTask whether it is free, and then asks the presenter for an SMS
 * code. The submit button validates the number and code and sends both to
 * GetBindPhoneMergeInfoTask. On a 200 response it starts a coupon task, returns the number with
 * RESULT_OK and closes. The presenter reports back through showSmsCode, which starts the shared
 * timeCount on textCode, and through showCheckWifiRegister, which stores and broadcasts the
 * number.
 */
package com.jz.community.modulemine.information.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.task.GetBindPhoneMergeInfoTask;
import com.jz.community.basecomm.task.GetCouponModeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.StringCommUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.information.bean.BindStateInfo;
import com.jz.community.modulemine.information.task.GetBindPhoneTask;
import com.jz.community.modulemine.presenter.BindingPhonePresenter;
import com.jz.community.modulemine.ui.BindingPhoneView;
import com.jz.community.modulemine.ui.view.TimeCount;

/**
 * 绑定手机界面
 */

public class BindingPhoneActivity extends BaseMvpActivity<BindingPhoneView.View, BindingPhonePresenter> implements
        BindingPhoneView.View {

    /**
     * Created on the first successful code send and reused after that, so repeated sends restart
     * one timer rather than building several on textCode; null until then.
     */
    TimeCount timeCount;

    /**
     * Passed with the phone number to the presenter's getSmsCode when a code is requested.
     */
    public static final String SMS_TYPE_REGISTER = "2";

    @BindView(R2.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R2.id.text_code)
    TextView textCode;
    @BindView(R2.id.edit_input_code)
    EditText editInputCode;
    @BindView(R2.id.button_submit)
    Button buttonSubmit;

    @BindView(R2.id.title_back)
    ImageButton titleBack;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_name)
    TextView titleName;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_binding_phone;
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter(this);
    }


    @Override
    protected void initView() {
        setImmersionBar(titleToolbar);
        titleName.setText("绑定手机");
    }

    @Override
    protected void addListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen, then hides the soft keyboard using the tapped view.
                finish();
                CommUtils.hideKeyboard(view, BindingPhoneActivity.this);
            }
        });
        textCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The availability check and the code request happen only when isLoginPhone
                // accepts the trimmed number; otherwise nothing is sent.
                if (StringCommUtils.isLoginPhone(BindingPhoneActivity.this, editInputPhone.getText().toString().trim())) {
                    getIsPhoneState();
                }
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = editInputPhone.getText().toString().trim();
                final String code = editInputCode.getText().toString().trim();
                // isHasEmptyDta returns true only when every check passes, so the bind request
                // goes out only for a non-empty valid number with a non-empty code.
                if (isHasEmptyDta(phone, code)) {
                    GetBindPhoneMergeInfo(phone, code);
                }
            }
        });
    }


    /**
     * 判断手机号是否被占用
     */
    private void getIsPhoneState() {
        final String phone = editInputPhone.getText().toString().trim();
        // The task returns a BindStateInfo; isData() true lets the code be requested, and false
        // tells the user the number is already taken.
        GetBindPhoneTask task = new GetBindPhoneTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BindStateInfo irLeftPersonInfo = (BindStateInfo) obj;
                if (irLeftPersonInfo.isData()) {
                    // The number that was checked is the one used here, so an edit made while the
                    // check was running does not change which number gets the code.
                    mPresenter.getSmsCode(phone, SMS_TYPE_REGISTER);
                } else {
                    WpToast.showNormal(BindingPhoneActivity.this, "该手机号已被占用");
                }
            }
        });
        task.execute(phone);
    }

    /**
     * 合并绑定手机号
     */
    private void GetBindPhoneMergeInfo(String phone, String code) {
        GetBindPhoneMergeInfoTask task = new GetBindPhoneMergeInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) obj;
                // A null or empty response ends the callback silently: no toast, no result, and
                // the screen stays open.
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    return;
                }
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the form filled in for another try.
                if (baseResponseInfo.getCode() == 200) {
                    WpToast.showNormal(BindingPhoneActivity.this, "绑定成功");
                    // Started before finishing; nothing here waits for or reads its result.
                    handleCouponModel();
                    Intent intent = new Intent();
                    // The caller receives the bound number under the "phone" extra.
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    WpToast.showNormal(BindingPhoneActivity.this, baseResponseInfo.getMessage());
                }
            }
        });
        task.execute(phone, code);
    }

    private void handleCouponModel() {
        // Runs GetCouponModeTask with the argument "4" and an empty callback, so this screen does
        // not depend on its outcome.
        GetCouponModeTask mGetCouponModeTask = new GetCouponModeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
            }
        });
        mGetCouponModeTask.execute("4");
    }


    @Override
    public void showSmsCode(LoginInfo loginInfo) {
        // Failure covers a null or empty reply or isResult() false; the server message is shown
        // only when the object exists, so a null reply gives no feedback.
        if (Preconditions.isNullOrEmpty(loginInfo) || !loginInfo.isResult()) {
            if (loginInfo != null) {
                WpToast.showNormal(this, loginInfo.getMessage());
            }
        } else {
            WpToast.showNormal(this, "验证码发送成功");
            if (timeCount == null) {
                // Built with 120000 and 1000, this activity and textCode; later sends only call
                // start() again.
                timeCount = new TimeCount(120000, 1000, this, textCode);
            }
            timeCount.start();
        }
    }

    @Override
    public void showCheckWifiRegister(BaseResponseText responseText) {
        // Only code 0 acts; any other code is ignored without a message.
        if (responseText.getCode() == 0) {
            // Stores the current number as the saved user's name, broadcasts it, then ends with
            // RESULT_FIRST_USER instead of RESULT_OK, so the caller can tell this path from a
            // plain bind.
            BaseSpUtils.getInstance().getUserBaseInfo(this).setName(editInputPhone.getText().toString().trim());
            ConnectWifiReceiver();
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    private void ConnectWifiReceiver() {
        // Broadcasts action "toConnectWifi" with the trimmed number under "mobile" to any receiver
        // registered for that action.
        Intent intent = new Intent();
        intent.putExtra("mobile", editInputPhone.getText().toString().trim());
        intent.setAction("toConnectWifi");
        sendBroadcast(intent);
    }

    /**
     * Checks in this order: empty phone, phone rejected by isPhone, empty code. The first failure
     * shows its own toast and returns false. For example, a valid number with an empty code shows
     * "请输入验证码" and returns false.
     */
    public boolean isHasEmptyDta(String phone, String code) {

        if (Preconditions.isNullOrEmpty(phone)) {
            WpToast.showNormal(BindingPhoneActivity.this, "手机号不能为空");
            return false;
        } else if (!StringCommUtils.isPhone(phone)) {
            WpToast.showNormal(BindingPhoneActivity.this, "请输入有效的手机号");
            return false;
        } else if (Preconditions.isNullOrEmpty(code)) {
            WpToast.showNormal(BindingPhoneActivity.this, "请输入验证码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount stays null if no code was ever sent successfully, so it is checked before
        // cancel.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
