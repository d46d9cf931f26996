/*
 * Top-up screen for a phone number's credit. The user types a number or picks one from contacts,
 * chooses an amount from a three-column grid the presenter loads, picks e-card balance, WeChat or
 * Alipay, and confirms in a dialog, after which the presenter places the order. The fields
 * oldPosition, sId, amt and rechargeType carry that selection between the text watcher, the grid
 * listener, the payment-row clicks and the presenter callbacks. An e-card order completes in
 * PhoneFareSuccess. WeChat and Alipay pass payment params to CommUnityPayUtil, and their outcome
 * returns through the RxBus "PayEvent" subscription made in paymentCallback.
 */
package com.jz.community.modulemine.rechargephone.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.utils.CommUnityPayUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.enums.CodeType;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.adapter.PhoneMoneyAdapter;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;
import com.jz.community.modulemine.rechargephone.presenter.PhoneFarePresenter;
import com.jz.community.modulemine.rechargephone.ui.PhoneFareView;
import com.jz.community.modulemine.rechargephone.view.PhoneEditText;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/moduleMine/phoneFare")
public class PhoneFareActivity extends BaseMvpActivity<PhoneFareView.View, PhoneFarePresenter> implements PhoneFareView.View {

    @BindView(R.id.phone_fare_toolbar)
    Toolbar phoneFareToolbar;
    @BindView(R.id.phone_fare_title)
    TextView phoneFareTitle;
    @BindView(R.id.phone_fare_back)
    ImageView phoneFareBack;
    @BindView(R.id.phone_fare_comm)
    TextView phoneFareComm;
    @BindView(R.id.phone_fare_op)
    TextView phoneFareOp;
    @BindView(R.id.phone_fare_edit)
    PhoneEditText phoneFareEdit;
    @BindView(R.id.phone_fare_edit_delete)
    ImageView phoneFareEditDelete;
    @BindView(R.id.phone_fare_address)
    ImageView phoneFareAddress;
    @BindView(R.id.phone_fare_pay_ll)
    LinearLayout phoneFarePayLl;
    @BindView(R.id.phone_fare_rv)
    RecyclerView phoneFareRv;
    @BindView(R.id.recharge_ecard_rl)
    RelativeLayout rechargeEcardRl;
    @BindView(R.id.recharge_wechat_rl)
    RelativeLayout rechargeWechatRl;
    @BindView(R.id.recharge_alipay_rl)
    RelativeLayout rechargeAlipayRl;
    @BindView(R.id.recharge_ecard_icon)
    ImageView rechargeEcardIcon;
    @BindView(R.id.recharge_alpay_icon)
    ImageView rechargeAlpayIcon;
    @BindView(R.id.recharge_wechat_icon)
    ImageView rechargeWechatIcon;
    @BindView(R.id.recharge_ecard_money)
    TextView rechargeEcardMoney;
    @BindView(R.id.recharge_ecard_choose)
    ImageView rechargeEcardChoose;
    @BindView(R.id.recharge_wechat_choose)
    ImageView rechargeWechatChoose;
    @BindView(R.id.recharge_alipay_choose)
    ImageView rechargeAlipayChoose;
    @BindView(R.id.phone_fare_pay)
    TextView phoneFarePay;

    /**
     * Starts as an empty list handed to the adapter. setPhoneData later replaces this reference
     * with the server list and pushes it with setNewData.
     */
    private List<PhonePriceBean.EmbeddedBean.ContentBean> phoneList = new ArrayList<>();
    private PhoneMoneyAdapter adapterPhone;
    /**
     * page and size go unchanged into every initPhoneData call here, so only the first 10 prices
     * are requested. oldPosition is -1 while no amount is selected; otherwise it is an index into
     * the adapter data.
     */
    private int page = 0, size = 10, oldPosition = -1;
    /*充值方式,0:未选择,1:微信,2:支付宝,4:e卡*/
    private int rechargeType = 0;
    /**
     * sId and amt hold the id and original price of the selected amount, and both are null after
     * the field is cleared. money is the e-card balance string and stays empty until setMoneyData
     * receives a non-empty amount.
     */
    private String sId, amt, sPhone = "", money = "";
    /**
     * Set false when the balance is below the selected amount's selling price. The WeChat and
     * Alipay handlers read it to choose between the "no" and "limit" icon for the e-card row.
     */
    private boolean isCanECard = true;


    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_phone_fare;
    }

    @Override
    protected PhoneFarePresenter createPresenter() {
        return new PhoneFarePresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(phoneFareToolbar);
        phoneFareTitle.setText("手机充值");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();

        SpannableString s = new SpannableString("请输入手机号码");
        // The true flag makes 16 a dip size. The hint is therefore sized on its own, apart from
        // the typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        s.setSpan(ass, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneFareEdit.setHint(new SpannedString(s));
        phoneFareEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the number undoes the whole selection: it deselects the highlighted
                // amount, drops sId and amt, hides the payment area and reloads prices.
                if (s.length() == 0) {
                    phoneFareEditDelete.setVisibility(View.GONE);

                    if(oldPosition!=-1&&adapterPhone!=null){
                        adapterPhone.getData().get(oldPosition).setSelect(false);
                        adapterPhone.notifyDataSetChanged();
                    }
                    oldPosition = -1;
                    sId = null;
                    amt = null;
                    phoneFarePayLl.setVisibility(View.GONE);
                    phoneFarePay.setVisibility(View.GONE);
                    mPresenter.initPhoneData(page, size);
                } else {
                    phoneFareEditDelete.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This checks the raw text for 13 characters, while the grid listener checks
                // getPhoneText() for 11, so the two lengths apply to different strings. The
                // payment area is only shown again here or after a contact is picked.
                if (s.length() == 13) {
                    phoneFarePayLl.setVisibility(View.VISIBLE);
                    phoneFarePay.setVisibility(View.VISIBLE);
                    mPresenter.initPhoneData(page, size);
                }

            }
        });

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        phoneFareRv.setHasFixedSize(true);
        phoneFareRv.setFocusable(false);
        phoneFareRv.setLayoutManager(manager);
        adapterPhone = new PhoneMoneyAdapter(R.layout.module_mine_item_phone_money, phoneList);
        phoneFareRv.setAdapter(adapterPhone);
        adapterPhone.setOnItemClickListener((adapter, view, position) -> {
            // Taps on amounts are ignored until an 11-character number is present, so no price can
            // be selected for an incomplete number.
            if (RxDataTool.isNullString(phoneFareEdit.getPhoneText()) ||
                    phoneFareEdit.getPhoneText().length() != 11) {
                return;
            }
            // Tapping the already selected amount does nothing. With a previous selection, the
            // adapter's change(old, new) moves it; otherwise the tapped item is marked directly.
            if (position != oldPosition) {
                if (oldPosition == -1) {
                    adapterPhone.getData().get(position).setSelect(true);
                } else {
                    adapterPhone.change(oldPosition, position);
                }
                oldPosition = position;
                adapterPhone.notifyDataSetChanged();

                sId = adapterPhone.getData().get(position).getId();
                amt = adapterPhone.getData().get(position).getOriginalPrice();
                QMUIKeyboardHelper.hideKeyboard(phoneFareEdit);
                /*e卡余额*/
                if (!RxDataTool.isNullString(money) && RxDataTool.isNumber(money)) {
                    // Example: balance "20.00" and selling price "29.90". 20 < 29.9, so the row is
                    // disabled, shows the limit icon, and a chosen e-card method falls back to 0.
                    if (RxDataTool.stringToDouble(money) >=
                            RxDataTool.stringToDouble(adapterPhone.getData().get(position).getSellingPrice())) {
                        rechargeEcardRl.setEnabled(true);
                        isCanECard = true;
                        if (rechargeType == 4) {
                            rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_yes);
                        } else {
                            // With no method chosen yet and enough balance, the e-card is picked
                            // automatically.
                            if (rechargeType == 0) {
                                rechargeType = 4;
                                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_yes);

                            } else {
                                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_no);

                            }
                        }

                    } else {
                        rechargeEcardRl.setEnabled(false);
                        isCanECard = false;
                        rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_limit);
                        // Only the e-card choice is cleared; WeChat and Alipay icons are left as
                        // they were.
                        if (rechargeType == 4) {
                            rechargeType = 0;
                        }
                    }
                }
            }

        });


        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap opens a single dialog.
        RxView.clicks(phoneFarePay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Checks run in this order: payment method, then number, then amount. An empty number
            // fails silently, with no message.
            if (rechargeType != 0) {
                sPhone = phoneFareEdit.getPhoneText();
                if (!RxDataTool.isNullString(sPhone)) {
                    if (!RxDataTool.isNullString(sId)) {
                        showPhoneFarePayPop(sPhone, amt, rechargeType);
                    } else {
                        showNormal("请选择充值金额");
                    }
                }

            } else {
                showNormal("请选择支付方式");
            }
        });
        paymentCallback();
        mPresenter.initMoneyData();
        mPresenter.initPhoneData(page, size);
    }

    /**
     * The title shows fare, which callers pass as amt (the original price). The dialog can't be
     * dismissed from outside its buttons. On confirm, the number is read again and sId is taken
     * from the field at that moment; the rechargeType parameter shadows the field.
     */
    private void showPhoneFarePayPop(String phone, String fare, int rechargeType) {
        String s = "将给手机" + phone + "充值" + fare + "元";
        new MaterialDialog.Builder(mActivity)
                .title(s)
                .titleColor(ContextCompat.getColor(this, R.color.color_black))
                .content("支付成功后话费实时到账，请以运营商实际查询的信息为准。")
                .contentColor(ContextCompat.getColor(this, R.color.font_gary))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.rechargePhone(phoneFareEdit.getPhoneText(), rechargeType, sId);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


    @Override
    public void setPhoneData(PhonePriceBean bean) {
        // An empty or null result leaves the adapter showing its previous data. changeStatus
        // receives the current number after each successful load.
        phoneList = bean.get_embedded().getContent();
        if (phoneList != null && phoneList.size() > 0) {
            adapterPhone.setNewData(phoneList);
            adapterPhone.changeStatus(phoneFareEdit.getPhoneText());
        }

    }

    @Override
    public void phoneDataFail(String Str) {
        showNormal(Str);
    }

    @Override
    public void setMoneyData(MoneyInfoBean bean) {
        /*e卡余额*/
        if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getAmount())) {
            rechargeEcardMoney.setText("余额¥" + bean.getAmount());
            money = bean.getAmount();
        }
    }

    @Override
    public void MoneyDataFail(String Str) {
        rechargeEcardMoney.setText("");
    }

    @Override
    public void PhoneFareSuccess(PhoneFareBean bean) {
        /*e卡支付*/
        if (rechargeType == 4) {
            showNormal("充值成功");
            mPresenter.initMoneyData();
            startDealActivity();
        } else {
            // Without payment params, nothing is shown and nothing happens for WeChat or Alipay.
            if (!RxDataTool.isNullString(bean.getUserPaymentParams())) {
                /*微信支付*/
                if (rechargeType == 1) {
                    CommUnityPayUtil.getInstance().goPay(mActivity, 10, "WeChat", "app", bean.getUserPaymentParams());
                }
                /*支付宝支付*/
                else if (rechargeType == 2) {
                    CommUnityPayUtil.getInstance().goPay(mActivity, 10, "ALIPAY_WIRE_APP", "app", bean.getUserPaymentParams());
                }
            }

        }


    }

    @Override
    public void PhoneFareFail(String Str) {
        showNormal(Str);
    }

    @SuppressLint("CheckResult")
    private void paymentCallback() {
        toPayRxBusObser = RxBus.getInstance().register("PayEvent", PayEvent.class);
        toPayRxBusObser.subscribe(data -> {
            // payResult 0, 1 and 2 become payCode 0, -1 and -2. Other values are ignored.
            // Whichever code equals CodeType.RECODE_1 counts as success in handleToPayState.
            int payResult = data.getPayResult();
            if (payResult == 0) {
                handleToPayState(0);
            } else if (payResult == 1) {
                handleToPayState(-1);
            } else if (payResult == 2) {
                handleToPayState(-2);
            }
        });
    }

    /**
     * Holds the current "PayEvent" registration so handleToPayState and onDestroy can unregister
     * exactly that observable.
     */
    private Observable<PayEvent> toPayRxBusObser;

    @SuppressLint("CheckResult")
    private void handleToPayState(int payCode) {

        // On success, the subscription is removed before finish(). On any other code it is removed
        // and registered again, so a retried payment still delivers its result to this screen.
        if (payCode == CodeType.RECODE_1.getCodeType()) {
            showNormal("充值成功");
            startDealActivity();
            RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
            finish();
        } else {
            showNormal(getResources().getString(R.string.fail_pay));
            RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
            paymentCallback();
        }
    }


    private void checkPermissions() {
        // intentToContact is passed as the callback that runs once READ_CONTACTS is available.
        PermissionUtil.handleRunTimePermis(this, () -> intentToContact(), Manifest.permission.READ_CONTACTS);
    }

    private void intentToContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // The request code 0x30 is the value onActivityResult matches.
        startActivityForResult(intent, 0x30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked here; resultCode isn't examined.
        if (requestCode == 0x30 && data != null) {
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            Cursor cursor = null;
            // This local sPhone shadows the field of the same name, which stays untouched.
            String sName = null, sPhone = null;
            if (uri != null) {
                cursor = cr.query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);
            }
            if (!Preconditions.isNullOrEmpty(cursor)) {
                // Every row overwrites the previous one, so the last row returned is the one used.
                while (cursor.moveToNext()) {
                    sName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    sPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
            }
            if (sPhone != null) {
                // Hyphens are first turned into spaces, then all spaces are removed. Example:
                // "138-0013 8000" becomes "13800138000".
                sPhone = sPhone.replaceAll("-", " ").replaceAll(" ", "");
            }
            // Setting the text runs the watcher above. An empty result goes through its reset
            // branch, which reloads prices before the reload below.
            phoneFareEdit.setText(sPhone);
            if (!RxDataTool.isNullString(sPhone)) {
                phoneFareEdit.setSelection(phoneFareEdit.getText().toString().length());
                phoneFarePayLl.setVisibility(View.VISIBLE);
                phoneFarePay.setVisibility(View.VISIBLE);
            }
            mPresenter.initPhoneData(page, size);

        }
    }

    private void startDealActivity() {
        Intent intent = new Intent(mActivity, FareDealActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the current payment subscription so events stop reaching this destroyed activity.
        RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);

    }

    @OnClick(R.id.phone_fare_back)
    public void backClick(View view) {
        QMUIKeyboardHelper.hideKeyboard(phoneFareEdit);
        finish();
    }

    @OnClick(R.id.phone_fare_op)
    public void dealClick(View view) {
        startDealActivity();
    }

    @OnClick(R.id.phone_fare_edit_delete)
    public void deleteClick(View view) {
        // Emptying the field triggers the watcher's reset of the selection and payment area.
        phoneFareEdit.setText("");
    }

    @OnClick(R.id.phone_fare_address)
    public void addressClick(View view) {
        checkPermissions();
    }

    @OnClick(R.id.recharge_ecard_rl)
    public void eCardClick(View view) {
        // The grid listener disables this row when the balance is too low, and a disabled view
        // doesn't dispatch clicks, so the e-card can only be chosen while affordable.
        if (rechargeType != 4) {
            rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_yes);
            rechargeWechatChoose.setImageResource(R.mipmap.choose_phone_no);
            rechargeAlipayChoose.setImageResource(R.mipmap.choose_phone_no);
            rechargeType = 4;
        }
    }

    @OnClick(R.id.recharge_wechat_rl)
    public void weChatClick(View view) {
        if (rechargeType != 1) {
            rechargeWechatChoose.setImageResource(R.mipmap.choose_phone_yes);
            rechargeAlipayChoose.setImageResource(R.mipmap.choose_phone_no);
            // The e-card icon keeps showing the limit state while the balance can't cover the
            // selected amount.
            if (isCanECard) {
                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_no);
            } else {
                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_limit);
            }
            rechargeType = 1;
        }
    }

    @OnClick(R.id.recharge_alipay_rl)
    public void aliPayClick(View view) {
        if (rechargeType != 2) {
            rechargeAlipayChoose.setImageResource(R.mipmap.choose_phone_yes);
            rechargeWechatChoose.setImageResource(R.mipmap.choose_phone_no);
            // Same icon rule as weChatClick, with the Alipay row marked as chosen instead.
            if (isCanECard) {
                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_no);
            } else {
                rechargeEcardChoose.setImageResource(R.mipmap.choose_phone_limit);
            }
            rechargeType = 2;
        }
    }

    @Override
    public Context getContext() {
        return PhoneFareActivity.this;

    }


}
