/*
 * Recharge screen for a stored balance: the user types an amount, picks WeChat or Alipay and
 * confirms. A text watcher drives the page as the user types. It caps the amount, shows the
 * balance plus the amount, shows any gift bonus from the rule the presenter loads, and enables the
 * confirm button only for a usable amount with a channel chosen. Confirming asks the presenter for
 * a recharge, and rechargeSuccess hands the returned data to the pay SDK. The pay outcome comes
 * back as a PayEvent on the RxBus, which either closes the page or re-subscribes for another try.
 */
package com.jz.community.modulemine.money.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.utils.CommUnityPayUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.enums.CodeType;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.OperationTool;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;
import com.jz.community.modulemine.money.presenter.MoneyRechargePresenter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */

public class MoneyRechargeActivity extends BaseMvpActivity<MoneyRechargeView.View, MoneyRechargePresenter> implements MoneyRechargeView.View {

    @BindView(R2.id.recharge_back)
    ImageView rechargeBack;
    @BindView(R2.id.recharge_title)
    TextView rechargeTitle;
    @BindView(R2.id.recharge_toolbar)
    Toolbar rechargeToolbar;
    @BindView(R2.id.recharge_tips_content)
    TextView rechargeTipsContent;
    @BindView(R2.id.recharge_tips_rl)
    RelativeLayout rechargeTipsRl;
    @BindView(R2.id.recharge_r)
    TextView rechargeR;
    @BindView(R2.id.recharge_edit)
    EditText rechargeEdit;
    @BindView(R2.id.recharge_edit_delete)
    ImageView rechargeEditDelete;
    @BindView(R2.id.recharge_money)
    TextView rechargeMoney;
    @BindView(R2.id.recharge_active)
    TextView rechargeActive;
    @BindView(R2.id.recharge_wechat_icon)
    ImageView rechargeWechatIcon;
    @BindView(R2.id.recharge_wechat_choose)
    ImageView rechargeWechatChoose;
    @BindView(R2.id.recharge_wechat_rl)
    RelativeLayout rechargeWechatRl;
    @BindView(R2.id.recharge_alpay_icon)
    ImageView rechargeAlpayIcon;
    @BindView(R2.id.recharge_alipay_choose)
    ImageView rechargeAlipayChoose;
    @BindView(R2.id.recharge_alipay_rl)
    RelativeLayout rechargeAlipayRl;
    @BindView(R2.id.recharge_enter)
    TextView rechargeEnter;
    @BindView(R2.id.recharge_parent_ll)
    LinearLayout rechargeParentLl;

    /**
     * Stream registered under the "PayEvent" key; kept in a field so the same reference can be
     * passed to unregister on success, on failure or in onDestroy.
     */
    private Observable<PayEvent> toPayRxBusObser;

    /**
     * Balance parsed from the "myMoney" intent extra in initView; every typed amount is added to
     * it for the shown total.
     */
    private double myMoney = 0;
    private String strMyMoney = "";

    /**
     * Input above this value is replaced with "1000" while typing, and a toast is
     * shown.
     */
    private final int maxNumber = 1000;//充值最大金额
    private final int minNumber = 0;//充值最小金额
    private double baseMoney = 0;//活动规则设定的金额
    private double activeMoney = 0;//活动规则赠送的金额

    /**
     * Trimmed text of the amount box, re-read by the confirm handler and by both channel clicks
     * just before they check it.
     */
    private String sContent = "";
    private int isGift = 0;//是否有赠送 1：有赠送，0：没有赠送
    private int rechargeType = 0;//充值类型 0：未选择充值类型，1：微信充值，2：支付宝充值
    /**
     * Channel names passed to the presenter's rechargeMoney: rechargeType 1 sends PAY_WECHAT and 2
     * sends PAY_ALIPAY.
     */
    private static final String PAY_WECHAT = "MicroMessenger",PAY_ALIPAY = "Alipay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money_recharge;
    }

    @Override
    protected MoneyRechargePresenter createPresenter() {
        return new MoneyRechargePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(rechargeToolbar).statusBarDarkFont(true,0.2f).init();
        rechargeTitle.setText("E卡充值");
        //获取金额
        strMyMoney = getIntent().getStringExtra("myMoney");
        myMoney = RxDataTool.stringToDouble(strMyMoney);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // Shows the raw double, so a balance of 12 appears as "12.0", while typed amounts later
        // show the two-decimal formatted total.
        rechargeMoney.setText(myMoney+"");
        rechargeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                if (i>=0){
                    try {
                        // Only text that parses as a number, such as "12.5", is checked against
                        // the limits. Anything else lands in the catch and is only logged.
                        double num = Double.parseDouble(str.toString());
                        // Capping with setText makes this watcher run again for "1000". The outer
                        // call then carries on with str set to "1000", so the total and bonus
                        // below are computed from the capped value.
                        if (num> maxNumber){
                            str = String.valueOf(maxNumber);
                            rechargeEdit.setText(str);
                            // Puts the cursor after the last digit of the capped text.
                            rechargeEdit.setSelection(str.length());
                            WpToast.l(MoneyRechargeActivity.this,"金额不能超过"+ maxNumber+"元");
                        }else if (num<minNumber){
                            str = String.valueOf(minNumber);
                        }
                    }catch (NumberFormatException e){
                        LoggerUtils.fLog().i("充值金额异常===========","=="+e.toString());
                    }
                }
                // Any non-empty text updates the delete icon, the total, the bonus and the confirm
                // button in turn.
                if (str.length()>0){
                    rechargeEditDelete.setVisibility(View.VISIBLE);
                    double n = RxDataTool.stringToDouble(str.toString());
                    //充值总金额
                    double sum = OperationTool.add(myMoney,n);
                    // The pattern pads to two decimals and groups thousands, so a total of 1234.5
                    // is shown as "1,234.50".
                    DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String shopGoodsDetailsPrice = decimalFormat.format(sum);
                    rechargeMoney.setText(shopGoodsDetailsPrice);
                    // The bonus row is only touched when a gift rule is loaded and both of its
                    // amounts are nonzero; otherwise this block leaves the row as it is.
                    if (isGift==1 && baseMoney!=0 && activeMoney!=0){
                        if (n>= baseMoney){
                            rechargeActive.setVisibility(View.VISIBLE);
                            // The bonus is activeMoney times the int j that divInt gives for the
                            // amount over baseMoney; for example, a j of 2 with activeMoney 10
                            // shows "+¥20.00".
                            int j = OperationTool.divInt(n,baseMoney);
                            double k = activeMoney*j;
                            String actMon = decimalFormat.format(k);
                            rechargeActive.setText("+\u00a5"+actMon);
                        }else{
                            rechargeActive.setVisibility(View.GONE);
                        }
                    }

                    // Confirm turns red and enabled only with a channel chosen, an amount above
                    // zero and text not ending in "."; "5." stays gray while "5.5" turns red.
                    if (rechargeType!=0){//已选择充值方式
                        String sCon = str.toString().trim();
                        String substr = sCon.substring(sCon.length()-1);
                        if (n>0){
                            if (substr.equals(".")){
                                rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
                                rechargeEnter.setEnabled(false);
                            }else{
                                rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_red);
                                rechargeEnter.setEnabled(true);
                            }
                        }else{//等于0
                            rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
                            rechargeEnter.setEnabled(false);
                        }
                    }else{
                        rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
                        rechargeEnter.setEnabled(false);
                    }

                }else{
                    // Empty box: the total falls back to the raw balance, the bonus row and delete
                    // icon hide, and confirm is grayed out and disabled.
                    rechargeMoney.setText(""+myMoney);
                    rechargeActive.setVisibility(View.GONE);
                    rechargeEditDelete.setVisibility(View.GONE);
                    rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
                    rechargeEnter.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //确定充值
        RxView.clicks(rechargeEnter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // throttleFirst passes only the first tap in each 500 ms window. The handler
                    // repeats the watcher's checks on the current text, so the presenter is only
                    // called with a chosen channel and an amount above zero that does not end in
                    // ".".
                    if (rechargeType!=0){
                        sContent = rechargeEdit.getText().toString().trim();
                        if (!RxDataTool.isNullString(sContent)){
                            String substr = sContent.substring(sContent.length()-1);
                            if (!substr.equals(".")){
                                double n = RxDataTool.stringToDouble(sContent);
                                if (n>0){
                                    if(rechargeType==1){//微信充值
                                        mPresenter.rechargeMoney(PAY_WECHAT,n);
                                    }else if(rechargeType==2){//支付宝充值
                                        mPresenter.rechargeMoney(PAY_ALIPAY,n);
                                    }

                                }
                            }
                        }
                    }
                });

        //初始化活动规则
        mPresenter.initMoneyActive();

        // The subscription lives until a successful pay result arrives or onDestroy runs.
        paymentCallback();
    }

    @Override
    public void setActiveData(MoneyActiveBean activeBean) {
        // An isOpen of 0 turns the gift on, but isGift becomes 1 only when an offer price is
        // present. With no base price, baseMoney stays 0, which keeps the watcher from showing a
        // bonus.
        if (activeBean.getIsOpen() == 0){//可用充值赠送
            if (!RxDataTool.isNullString(activeBean.getOfferPrice())){
                isGift=1;
                rechargeTipsRl.setVisibility(View.VISIBLE);
                rechargeTipsContent.setText(activeBean.getName());
                activeMoney = RxDataTool.stringToDouble(activeBean.getOfferPrice());
                if (!RxDataTool.isNullString(activeBean.getPrice())){
                    baseMoney = RxDataTool.stringToDouble(activeBean.getPrice());
                }else{
                    rechargeActive.setVisibility(View.GONE);
                }
            }else{
                rechargeActive.setVisibility(View.GONE);
            }
        }else{
            // A closed rule switches off the watcher's bonus logic and hides both the tip row and
            // the bonus row.
            isGift=0;
            rechargeTipsRl.setVisibility(View.GONE);
            rechargeActive.setVisibility(View.GONE);
        }
    }

    //充值成功
    @Override
    public void rechargeSuccess(MoneyRechargeBean bean) {
        // An empty data string starts no payment. Otherwise the data goes to the pay SDK
        // unchanged, and the channel follows rechargeType, with any value but 1 taking the Alipay
        // branch.
        if (!RxDataTool.isNullString(bean.getData())){
            if(rechargeType==1){//调起微信支付
                CommUnityPayUtil.getInstance().goPay(mActivity, 10, "WeChat", "app", bean.getData());
            }else{//调起支付宝
                CommUnityPayUtil.getInstance().goPay(mActivity, 10, "ALIPAY_WIRE_APP", "app", bean.getData());
            }
        }
    }

    @Override
    public void setActiveFail(String s) {
        // Hides the tip row and the bonus row; the gift fields keep their current values.
        rechargeTipsRl.setVisibility(View.GONE);
        rechargeActive.setVisibility(View.GONE);
    }

    @Override
    public void rechargeFail(String s) {
        // The toast text is fixed, so the message s is not shown.
        showNormal("充值失败");
    }

    /**
     * 支付回调
     */
    @SuppressLint("CheckResult")
    private void paymentCallback() {
        // The returned stream is stored so this exact reference can later be unregistered.
        toPayRxBusObser = RxBus.getInstance().register("PayEvent", PayEvent.class);
        toPayRxBusObser.subscribe(payEvent -> {
            int payResult = payEvent.getPayResult();
            // Results 0, 1 and 2 map to states 0, -1 and -2; any other result is ignored and
            // leaves the subscription in place.
            switch (payResult) {
                case 0:
                    handleToPayState(0);
                    break;
                case 1:
                    handleToPayState(-1);
                    break;
                case 2:
                    handleToPayState(-2);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 支付状态处理
     */
    @SuppressLint("CheckResult")
    private void handleToPayState(int state) {
        // Success only when state equals the code of CodeType.RECODE_1. Success unregisters; a
        // failure registers a fresh subscription and keeps the page open so a retry is handled.
        if (state == CodeType.RECODE_1.getCodeType()) {
            showNormal("充值成功");
            EventBus.getDefault().post(new AppEvent(4004));//充值成功
            RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
            finish();
        } else {
            showNormal(getResources().getString(R.string.fail_pay));
            // This unregister must run before paymentCallback, which overwrites toPayRxBusObser;
            // in the other order the old stream would stay registered.
            RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
            paymentCallback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
    }

    @OnClick(R2.id.recharge_back)
    public void backClick(View view) {
        // Hides the soft keyboard of the amount box before the page closes.
        QMUIKeyboardHelper.hideKeyboard(rechargeEdit);
        finish();
    }//返回

    @OnClick(R2.id.recharge_edit_delete)
    public void deleteClick(View view) {
        // Clearing the text runs the watcher's empty branch, which resets the total and disables
        // confirm.
        rechargeEdit.setText("");
    }//删除

    @OnClick(R2.id.recharge_wechat_rl)
    public void wechatClick(View view) {
        // Acts only when the choice changes. The watcher reacts only to text edits, so this
        // repeats its check to enable confirm for an amount already typed.
        if (rechargeType!=1){
            rechargeWechatChoose.setImageResource(R.mipmap.choose_red_yes);
            rechargeAlipayChoose.setImageResource(R.mipmap.choose_red_no);
            rechargeType=1;
            sContent = rechargeEdit.getText().toString().trim();
            if (!RxDataTool.isNullString(sContent)){
                String substr = sContent.substring(sContent.length()-1);
                if (!substr.equals(".")){
                    double n = RxDataTool.stringToDouble(sContent);
                    if (n>0){
                        rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_red);
                        rechargeEnter.setEnabled(true);
                    }
                }
            }
        }
    }//微信充值

    @OnClick(R2.id.recharge_alipay_rl)
    public void alipayClick(View view) {
        // Same steps as wechatClick, with the two marks swapped and rechargeType set to 2.
        if (rechargeType!=2){
            rechargeAlipayChoose.setImageResource(R.mipmap.choose_red_yes);
            rechargeWechatChoose.setImageResource(R.mipmap.choose_red_no);
            rechargeType=2;
            sContent = rechargeEdit.getText().toString().trim();
            if (!RxDataTool.isNullString(sContent)){
                String substr = sContent.substring(sContent.length()-1);
                if (!substr.equals(".")){
                    double n = RxDataTool.stringToDouble(sContent);
                    if (n>0){
                        rechargeEnter.setBackgroundResource(R.drawable.border_recharge_enter_red);
                        rechargeEnter.setEnabled(true);
                    }
                }
            }
        }
    }//支付宝充值

    @Override
    public Context getContext() {
        return this;
    }
}
