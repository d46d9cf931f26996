/*
 * Screen that confirms a phone number with an SMS code and saves it in BaseSpUtils as the card
 * phone. Tapping the get-code text checks that the number is not blank and runs GetSmsCodeTask. On
 * success it starts a 120-second countdown shown on that text. Tapping the title's save text
 * checks that a code was typed and runs GetValidateSmsCodeTask. On a "0000" result it stores the
 * number and finishes with RESULT_OK, and onDestroy cancels any countdown still held in timeUtils.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetSmsCodeTask;
import com.jz.community.basecomm.task.GetValidateSmsCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TimeUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;

/**
 * 描述：卡券订单填写手机号
 */
public class CardOrderPhoneActivity extends BaseMvpActivity{

    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.et_change_phone)
    EditText etChangePhone;
    @BindView(R2.id.tv_change_phone_code)
    TextView tvChangePhoneCode;
    @BindView(R2.id.et_change_phone_code)
    EditText etChangePhoneCode;
    @BindView(R2.id.v_change_phone)
    View vChangePhone;
    @BindView(R2.id.tv_change_phone_getcode)
    TextView tvChangePhoneGetcode;

    /**
     * Countdown for the get-code text; stays null until the first successful send, then is reused
     * for later sends.
     */
    private TimeUtils timeUtils;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_cardbag_change_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("填写手机号码");
        titleRight.setText("保存");
        SHelper.vis(titleRight);
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvChangePhoneGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a blank number blocks the request; no format check is made here.
                if (isJudgePhone()) {
                    getSmsCode();
                }
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save path checks only the code field; the phone field is not re-checked
                // before validation.
                if (isJudgeCode()) {
                    validateSmsCode();
                }
            }
        });
    }

    private boolean isJudgePhone() {
        // Trimmed first, so a field holding only spaces counts as empty and shows the toast.
        if (Preconditions.isNullOrEmpty(etChangePhone.getText().toString().trim())) {
            WpToast.l(CardOrderPhoneActivity.this, "手机号不能为空");
            return false;
        }
        return true;
    }

    private boolean isJudgeCode() {
        if (Preconditions.isNullOrEmpty(etChangePhoneCode.getText().toString().trim())) {
            WpToast.l(CardOrderPhoneActivity.this, "验证码不能为空");
            return false;
        }
        return true;
    }

    //保存手机号
    private void validateSmsCode() {
        GetValidateSmsCodeTask getValidateSmsCodeTask = new GetValidateSmsCodeTask(CardOrderPhoneActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object successResult) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) successResult;
                if (!Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    // Only an exact "0000" result counts as success; any other value shows the
                    // server's message and keeps the screen open.
                    if (baseResponseInfo.getResult().equals("0000")) {
                        // The number saved is read from the field when the response arrives, so it
                        // is whatever the field holds at that moment.
                        BaseSpUtils.getInstance().setCardPhone(CardOrderPhoneActivity.this, etChangePhone.getText().toString().trim());
                        WpToast.l(CardOrderPhoneActivity.this, "保存成功");
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK, with no data.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        WpToast.l(CardOrderPhoneActivity.this, baseResponseInfo.getMessage());
                    }
                } else {
                    WpToast.l(CardOrderPhoneActivity.this, "保存失败");
                }
            }
        });
        // Arguments go code first, then phone, both trimmed the same way the checks trimmed them.
        getValidateSmsCodeTask.execute(etChangePhoneCode.getText().toString().trim(), etChangePhone.getText().toString().trim());
    }

    private void getSmsCode() {

        GetSmsCodeTask task = new GetSmsCodeTask(CardOrderPhoneActivity.this, false, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object successResult) {
                LoginInfo loginInfo = (LoginInfo) successResult;
                if (!Preconditions.isNullOrEmpty(loginInfo)) {
                    handelSmsCodeState(loginInfo);
                }
            }
        });

        task.execute("2", etChangePhone.getText().toString().trim());
    }

    private void handelSmsCodeState(LoginInfo loginInfo) {
        if (!Preconditions.isNullOrEmpty(loginInfo) && loginInfo.isResult()) {
            // The success toast appears only on the first successful send; later sends reuse this
            // timer and restart it without a toast.
            if (timeUtils == null) {
                WpToast.l(CardOrderPhoneActivity.this, "验证码发送成功");
                // 120 * 1000 = 120000 ms in total with a 1000 ms tick, i.e. 120 one-second ticks.
                timeUtils = new TimeUtils(120 * 1000, 1000, CardOrderPhoneActivity.this, tvChangePhoneGetcode);
            }
            timeUtils.start();
        } else {
            // A failed send leaves any running countdown untouched.
            WpToast.l(CardOrderPhoneActivity.this, loginInfo.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking against this screen's views once it is
        // destroyed.
        if (timeUtils != null) {
            timeUtils.cancel();
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter: this screen drives the SMS tasks directly.
        return null;
    }
}
