/*
 * Screen where the user types a real name and then either binds a WeChat account or, when started
 * with the isUpdateName extra set, changes the name on the existing account. The name is validated
 * on every edit, which sets a hint text and turns the bind button on or off. Binding runs as a
 * chain: a WeChat auth request, then a code that arrives by local broadcast, then
 * GetWeChatAccessTokenTask, which stores the token and openid, then GetLoginWeChatUserTask, and
 * finally BindWeChatUserAccountTask, which closes the screen. The receiver registered in onCreate
 * is unregistered in onDestroy.
 */
package com.jz.community.modulemine.wechatcash.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.WeChatUserInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetLoginWeChatUserTask;
import com.jz.community.basecomm.task.GetWeChatAccessTokenTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.wechatcash.info.UpdateCashUserInfo;
import com.jz.community.modulemine.wechatcash.task.BindWeChatUserAccountTask;
import com.jz.community.modulemine.wechatcash.task.UpdateUserCashTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddAccountActivity extends BaseMvpActivity {

    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.my_money_account_tv)
    EditText myMoneyAccountTv;
    @BindView(R2.id.my_update_name_layout)
    LinearLayout myUpdateNameLayout;
    @BindView(R2.id.my_money_account_msg_tv)
    TextView myMoneyAccountMsgTv;
    @BindView(R2.id.my_bind_wx_layout)
    LinearLayout myBindWxLayout;

    /**
     * Latest raw text of the name field, set by the text listener; both click handlers and the
     * bind request read it.
     */
    private String userNmae;
    /**
     * Read once from the intent in initData; it is false by default, which selects the bind flow.
     */
    private boolean isUpdateName;

    @Override
    protected int getContentView() {
        return R.layout.my_add_account_layout;
    }

    @Nullable
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("COMM_PAY_WEIXIN_RESULT_INTENT");
        // Local broadcasts with this action deliver the WeChat code to weChatCodeReceiver; the
        // matching unregister call in onDestroy keeps the manager from holding on to this
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(weChatCodeReceiver, filter);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("提现账号", "");
        registerWeChatApp();
    }

    @Override
    protected void initData() {
        super.initData();
        isUpdateName = getIntent().getBooleanExtra("isUpdateName", false);
        // Only one of the two buttons is visible: the update button in update mode, the bind
        // button otherwise.
        if (isUpdateName) {
            SHelper.vis(myUpdateNameLayout);
            SHelper.gone(myBindWxLayout);
        } else {
            SHelper.gone(myUpdateNameLayout);
            SHelper.vis(myBindWxLayout);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void addListener() {
        super.addListener();

        /**
         * 监听姓名
         */
        RxTextView.textChangeEvents(myMoneyAccountTv).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // RxBinding emits the field's current text as soon as it subscribes, so with an empty
            // field this runs once at start and validationMsg(false) leaves the bind button
            // disabled. Each later edit either validates a non-empty name or disables the button
            // again.
            userNmae = event.text().toString();
            if (!Preconditions.isNullOrEmpty(userNmae)) {
                judgeName(userNmae);
            } else {
                validationMsg(false);
            }
        });
    }

    /**
     * Returns true only for a non-empty name that RegexUtils.isCheckChinaName accepts. An empty
     * name only shows a toast and leaves the hint as it is; that path is reached only from the
     * click handlers, because the text listener never passes an empty name.
     */
    private boolean judgeName(String userNmae) {
        if (Preconditions.isNullOrEmpty(userNmae)) {
            WpToast.l(AddAccountActivity.this, getString(R.string.cash_name));
            return false;
        }
        boolean b = RegexUtils.isCheckChinaName(userNmae);
        if (!b) {
            validationMsg(true);
            return false;
        }
        validationMsg(false);
        return true;
    }

    /**
     * true shows the error hint in red and disables the bind button; false shows the normal hint
     * and enables the button only when userNmae is non-empty. The button is disabled with
     * setClickable, so taps are ignored while its click binding stays in place.
     */
    private void validationMsg(boolean isNameWrong) {
        if (isNameWrong) {
            myMoneyAccountMsgTv.setText(getString(R.string.cash_name_wrongful));
            myMoneyAccountMsgTv.setTextColor(ContextCompat.getColor(AddAccountActivity.this, R.color.home_red));
            myBindWxLayout.setBackgroundResource(R.drawable.angle_btn_disable_15);
            myBindWxLayout.setClickable(false);
        } else {
            myMoneyAccountMsgTv.setText(getString(R.string.cash_wx_real_name));
            myMoneyAccountMsgTv.setTextColor(ContextCompat.getColor(AddAccountActivity.this, R.color.font_black));
            if (!Preconditions.isNullOrEmpty(userNmae)) {
                myBindWxLayout.setBackgroundResource(R.drawable.comm_btn_radius);
                myBindWxLayout.setClickable(true);
            } else {
                myBindWxLayout.setBackgroundResource(R.drawable.angle_btn_disable_15);
                myBindWxLayout.setClickable(false);
            }
        }
    }

    /**
     * 绑定微信
     */
    @OnClick(R2.id.my_bind_wx_layout)
    public void myBindWxClick() {
        // When this check fails nothing further happens here; otherwise the name must pass
        // judgeName before the auth request is sent.
        boolean wakeUP = WXUtils.getInstance().isWxInstalledAndSurported(AddAccountActivity.this);
        if (wakeUP) {
            //点击登录
            if (judgeName(userNmae)) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "com.talrator.login";
                api.sendReq(req);
            }
        }
    }

    /**
     * 提现修改名字
     */
    @OnClick(R2.id.my_update_name_layout)
    public void myUpdateNameClick() {
        // isUpdateName is checked again so that a tap is acted on only in update mode.
        if (isUpdateName && judgeName(userNmae)) {
            updateCashName();
        }
    }

    private void updateCashName() {
        // The trimmed field text is sent, and success depends only on the reply carrying a
        // non-empty name. On success the screen closes; otherwise a failure toast is shown and the
        // screen stays open.
        new UpdateUserCashTask(AddAccountActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                UpdateCashUserInfo updateCashUserInfo = (UpdateCashUserInfo) result;
                if (!Preconditions.isNullOrEmpty(updateCashUserInfo)) {
                    String updateName = updateCashUserInfo.getName();
                    if (!Preconditions.isNullOrEmpty(updateName)) {
                        WpToast.l(AddAccountActivity.this, "修改成功");
                        finish();
                    } else {
                        WpToast.l(AddAccountActivity.this, "修改失败");
                    }
                } else {
                    WpToast.l(AddAccountActivity.this, "修改失败");
                }
            }
        }).execute(myMoneyAccountTv.getText().toString().trim());
    }


    BroadcastReceiver weChatCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra is passed on as it is, as the only parameter of
            // GetWeChatAccessTokenTask.
            String code = intent.getStringExtra("code");
            getWxChatAccessToken(code);
        }
    };

    /**
     * 获取 微信 access_token
     */
    private void getWxChatAccessToken(String code) {
        new GetWeChatAccessTokenTask(AddAccountActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                WeChatUserInfo weChatAccessTokenInfo = (WeChatUserInfo) result;
                // The token and openid are saved to BaseSpUtils before getWeChatUserInfoMsg is
                // called. A null result ends the chain with no message and leaves the screen open.
                if (!Preconditions.isNullOrEmpty(weChatAccessTokenInfo)) {
                    BaseSpUtils.getInstance().setWeChatToken(AddAccountActivity.this, weChatAccessTokenInfo.getAccess_token());
                    BaseSpUtils.getInstance().setOpenid(AddAccountActivity.this, weChatAccessTokenInfo.getOpenid());
                    getWeChatUserInfoMsg();
                }
            }
        }).execute(code);
    }


    private void getWeChatUserInfoMsg() {
        new GetLoginWeChatUserTask(this, result -> {
            WeChatUserInfo cashWeChatUserinfo = (WeChatUserInfo) result;
            if (!Preconditions.isNullOrEmpty(cashWeChatUserinfo)) {
                // userNmae is read when the profile arrives, not when the button was tapped, so
                // any edit made while the chain runs is what gets sent.
                addBindWeChatUserAccount(cashWeChatUserinfo, userNmae);
            }
        }, 1).execute();
    }

    private void addBindWeChatUserAccount(WeChatUserInfo cashWeChatUserinfo, String userNmae) {
        new BindWeChatUserAccountTask(AddAccountActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;
                if (!Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    int code = baseResponseInfo.getCode();
                    // A code of 303 shows the server's message and then closes the screen; any
                    // other code closes it without a message, and a null reply leaves the screen
                    // open.
                    if (303 == code) {
                        WpToast.l(AddAccountActivity.this, baseResponseInfo.getMessage());
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        }).execute(cashWeChatUserinfo.getHeadimgurl(),
                userNmae,
                cashWeChatUserinfo.getNickname(),
                cashWeChatUserinfo.getOpenid(),
                cashWeChatUserinfo.getUnionid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatCodeReceiver);
    }
}
