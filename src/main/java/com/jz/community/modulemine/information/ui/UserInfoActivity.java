/*
 * Shows the signed-in user's profile (name, WeChat binding, phone) and lets the user rename, bind
 * WeChat or bind a phone. initData reads the cached LoginBaseInfo, asks the server whether WeChat
 * is already bound, and fills the name and phone rows. A local broadcast receiver, registered in
 * initData and removed in onDestroy, carries the WeChat auth code into a chain of tasks: code to
 * open id, open id availability check, then the bind call. Renaming and phone binding run in other
 * activities whose results return through onActivityResult. A successful phone bind fetches a
 * coupon and shows it in a dialog.
 */
package com.jz.community.modulemine.information.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.BindUserInfo;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.WeChatInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetBindWeChatMergeInfoTask;
import com.jz.community.basecomm.task.GetWeChatOpenIdTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.information.bean.BindStateInfo;
import com.jz.community.modulemine.information.bean.SpecialCouponBean;
import com.jz.community.modulemine.information.task.GetBindUserInfoTask;
import com.jz.community.modulemine.information.task.GetWeiXinTask;
import com.jz.community.modulemine.information.task.SpecialCouponTask;
import com.jz.community.modulemine.information.view.SpecialCouponDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * desc: 个人信息类
 */
public class UserInfoActivity extends BaseMvpActivity {
    /**
     * Request code for BindingPhoneActivity; onActivityResult matches on it to read the "phone"
     * extra.
     */
    public final static int BINDING_PHONE = 205;
    /**
     * Request code for UpdateUserActivity; its result carries the new name in the "nickName"
     * extra.
     */
    public final static int MODIFY_NAME = 24;

    @BindView(R2.id.title_back)
    ImageButton titleBack;
    @BindView(R2.id.im_user_name)
    TextView im_user_name;
    @BindView(R2.id.im_wechat)
    TextView im_wechat;
    @BindView(R2.id.im_phone)
    TextView im_phone;
    @BindView(R2.id.bind_wechat_layout)
    LinearLayout bindWechatLayout;
    @BindView(R2.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_name)
    TextView titleName;
    /**
     * Cached profile read once in initData; its empty nickname or mobile decides whether the
     * WeChat and phone rows start a binding flow.
     */
    private LoginBaseInfo loginBaseInfo;
    /**
     * Latest SpecialCouponTask result, null until that task first completes; its content chooses
     * between the two phone-row prompts.
     */
    private SpecialCouponBean specialCouponBean;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_user_info;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; each server call below runs as its own task with a callback.
        return null;
    }

    @Override
    protected void initData() {
        registerWeChatApp();
        setImmersionBar(titleToolbar);
        titleName.setText("我的信息");
        // The action string equals the state set on the auth request in bindWeChat, so the
        // receiver hears the reply to that request.
        IntentFilter filter = new IntentFilter();
        filter.addAction("COMM_PAY_WEIXIN_RESULT_INTENT");
        LocalBroadcastManager.getInstance(this).registerReceiver(weChatCodeReceiver, filter);
        loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        // Its callback sets the WeChat row, while setUserInfo below sets the name and phone rows.
        getIsBindUser();
        setUserInfo(loginBaseInfo);
    }


    @Override
    protected void addListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.this.finish();
            }
        });

        im_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoActivity.this, UpdateUserActivity.class);
                startActivityForResult(intent, MODIFY_NAME);
            }
        });

        im_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindWeChat();
            }
        });

        im_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding opens only when no mobile is cached; with a mobile present the click
                // does nothing.
                if (Preconditions.isNullOrEmpty(loginBaseInfo) || Preconditions.isNullOrEmpty(loginBaseInfo.getMobi())) {
                    Intent intent = new Intent(UserInfoActivity.this, BindingPhoneActivity.class);
                    startActivityForResult(intent, BINDING_PHONE);
                }
            }
        });

    }

    /**
     * With WeChat installed and no cached nickname, sends an OAuth request whose code returns
     * through weChatCodeReceiver; with a nickname present the click does nothing, and without
     * WeChat a toast asks the user to install it.
     */
    private void bindWeChat() {
        if (WXUtils.getInstance().isWxInstalledAndSurported(this)) {
            if (Preconditions.isNullOrEmpty(loginBaseInfo) || Preconditions.isNullOrEmpty(loginBaseInfo.getNickname())) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "COMM_PAY_WEIXIN_RESULT_INTENT";
                api.sendReq(req);
            }
        } else {
            WpToast.l(this, "请先安装微信客户端");
        }
    }

    /**
     * Fills the name and phone rows and returns without change on a null profile. With no mobile
     * and no coupon content yet, the row reads "绑定手机" and getCoupon(false) runs; if that result
     * has content, its callback switches the text to "绑定手机领优惠券". With a mobile, the row shows the
     * number in the light colour.
     */
    private void setUserInfo(LoginBaseInfo loginBaseInfo) {
        if (Preconditions.isNullOrEmpty(loginBaseInfo)) {
            return;
        }
        if (Preconditions.isNullOrEmpty(loginBaseInfo.getName())) {
            im_user_name.setText(getString(R.string.no_user_nick_name));
        } else {
            im_user_name.setText(loginBaseInfo.getName());
        }
        if (Preconditions.isNullOrEmpty(loginBaseInfo.getMobi())) {
            // On the call from initData no coupon has been fetched yet, so this branch fetches
            // one.
            if(Preconditions.isNullOrEmpty(specialCouponBean)||Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
                im_phone.setText("绑定手机");
                getCoupon(false);
            }else{
                im_phone.setText("绑定手机领优惠券");
            }
            im_phone.setTextColor(this.getResources().getColor(R.color.font_black));
        } else {
            im_phone.setText(loginBaseInfo.getMobi());
            im_phone.setCompoundDrawables(null, null, null, null);
            im_phone.setTextColor(this.getResources().getColor(R.color.text_light));
        }
    }

    /**
     * Treats missing or empty embedded content as "WeChat not bound": the two WeChat layouts go
     * through SHelper.vis and the row reads "未绑定". Otherwise the row is disabled and shows the
     * cached nickname, or "已绑定" when none is cached.
     */
    private void getIsBindUser() {
        new GetBindUserInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BindUserInfo bindUserInfo = (BindUserInfo) obj;
                if (Preconditions.isNullOrEmpty(bindUserInfo.get_embedded())||Preconditions.isNullOrEmpty(bindUserInfo.get_embedded().getContent())) {
                    SHelper.vis(bindWechatLayout, wechatLayout);
                    im_wechat.setText("未绑定");
                    im_wechat.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.font_black));
                } else {
                    // Disabling the row keeps its click listener from starting a second bind.
                    im_wechat.setEnabled(false);
                    if(!Preconditions.isNullOrEmpty(BaseSpUtils.getInstance().getNickname(UserInfoActivity.this))){
                        im_wechat.setText(BaseSpUtils.getInstance().getNickname(UserInfoActivity.this));
                    }else{
                        im_wechat.setText("已绑定");
                    }
                    im_wechat.setCompoundDrawables(null, null, null, null);
                    im_wechat.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.text_light));
                }
            }
        }).execute();
    }


    /**
     * Takes the "code" extra from the auth reply and starts the open id lookup with it.
     */
    BroadcastReceiver weChatCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getWenXinOpenId(code);
        }
    };

    /**
     * Exchanges the auth code for a WeChatInfo; a null result ends the chain without any message.
     */
    private void getWenXinOpenId(String code) {
        new GetWeChatOpenIdTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                WeChatInfo weChatInfo = (WeChatInfo) obj;
                if (Preconditions.isNullOrEmpty(weChatInfo)) {
                    return;
                }
                getIsWxState(weChatInfo);
            }
        }).execute(code);
    }

    /**
     * Asks the server whether this open id is free. True leads to the bind call with the open id
     * and union id; false shows a toast that the account is already taken.
     */
    private void getIsWxState(WeChatInfo weChatInfo) {
        new GetWeiXinTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BindStateInfo bindStateInfo = (BindStateInfo) obj;
                if (bindStateInfo.isData()) {
                    bindWeChatMergeInfo(weChatInfo.getInfo().getOpenId(), weChatInfo.getInfo().getUnionId());
                } else {
                    WpToast.l(UserInfoActivity.this, "该微信号已被占用");
                }
            }
        }).execute(weChatInfo.getInfo().getOpenId());
    }

    /**
     * A response code of 200 shows the cached nickname in the WeChat row; any other code shows the
     * server's message; a null response changes nothing.
     */
    private void bindWeChatMergeInfo(String openid, String unionid) {
        new GetBindWeChatMergeInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) obj;
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    return;
                }
                if(baseResponseInfo.getCode()==200) {
                    im_wechat.setText(BaseSpUtils.getInstance().getNickname(UserInfoActivity.this));
                    im_wechat.setCompoundDrawables(null, null, null, null);
                    im_wechat.setTextColor(UserInfoActivity.this.getResources().getColor(R.color.text_light));
                }else{
                    WpToast.l(UserInfoActivity.this,baseResponseInfo.getMessage());
                }
            }
        }).execute(openid, unionid);
    }

    /**
     * Stores the result in specialCouponBean. With isBindSuccess true (after a phone bind) the
     * coupon is shown in a dialog. With false, the text changes only while the phone row is still
     * enabled, so a late result arriving after onActivityResult has disabled the row does not
     * overwrite the bound number.
     */
    private void getCoupon(boolean isBindSuccess) {
        new SpecialCouponTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                specialCouponBean = (SpecialCouponBean) obj;
                if (Preconditions.isNullOrEmpty(specialCouponBean)) {
                    return;
                }
                if (isBindSuccess) {
                    SpecialCouponDialog specialCouponDialog = new SpecialCouponDialog(UserInfoActivity.this);
                    specialCouponDialog.setData(specialCouponBean);
                    specialCouponDialog.show();
                } else if (im_phone.isEnabled() && !Preconditions.isNullOrEmpty(specialCouponBean.get_embedded())
                        && !Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
                    im_phone.setText("绑定手机领优惠券");
                }
            }
        }).execute();
    }

    /**
     * On a successful phone bind, the returned number replaces the prompt, the row is disabled so
     * it cannot reopen binding, and getCoupon(true) shows the coupon dialog. A successful rename
     * shows the returned name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserInfoActivity.BINDING_PHONE) {
            if (RESULT_OK == resultCode) {
                String result = data.getStringExtra("phone");
                im_phone.setText(result);
                im_phone.setCompoundDrawables(null, null, null, null);
                im_phone.setEnabled(false);
                getCoupon(true);
            }
        } else if (requestCode == MODIFY_NAME && resultCode == RESULT_OK) {
            String result = data.getStringExtra("nickName");
            im_user_name.setText(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is assigned when the activity is created, so this always unregisters what
        // initData registered.
        if (weChatCodeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatCodeReceiver);
        }
    }
}
