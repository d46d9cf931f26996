/*
 * Shows an E-card redemption page. The user types or scans a 12-character code, and one second
 * after the text reaches 12 characters the presenter is asked for the card's face value; the
 * answer comes back through getCodeSuccess or getCodeFail. Tapping the enter button checks the
 * input and has the presenter redeem the code, answered by exchangeSuccess or exchangeFail.
 * initView, addListener and initData set up the font, the hint, the listeners and an EventBus
 * registration, and onDestroy undoes the registration and any pending lookup. The delayed lookup
 * is held in one shared Disposable so only the latest one runs.
 */
package com.jz.community.modulemine.money.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;
import com.jz.community.modulemine.money.presenter.MoneyExchangePresenter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @moduleName: 我的钱包
 * @className: MoneyExchangeActivity
 * @packageName: com.jz.community.modulemine.money.ui
 * @description: E卡兑换
 */

@Route(path = "/moduleMine/MoneyExchange")
public class MoneyExchangeActivity extends BaseMvpActivity<MoneyExchangeView.View, MoneyExchangePresenter> implements MoneyExchangeView.View{

    @BindView(R2.id.exchange_back)
    ImageView exchangeBack;
    @BindView(R2.id.exchange_title)
    TextView exchangeTitle;
    @BindView(R2.id.exchange_toolbar)
    Toolbar exchangeToolbar;
    @BindView(R2.id.exchange_money_pb)
    ProgressBar exchangeMoneyPb;
    @BindView(R2.id.exchange_money_tv)
    TextView exchangeMoneyTv;
    @BindView(R2.id.exchange_money_rl)
    RelativeLayout exchangeMoneyRl;
    @BindView(R2.id.exchange_money_parent)
    RelativeLayout exchangeMoneyParent;
    @BindView(R2.id.exchange_edit)
    EditText exchangeEdit;
    @BindView(R2.id.exchange_edit_delete)
    ImageView exchangeEditDelete;
    @BindView(R2.id.exchange_edit_tips)
    TextView exchangeEditTips;
    @BindView(R2.id.exchange_edit_tips_ll)
    LinearLayout exchangeEditTipsLl;
    @BindView(R2.id.exchange_enter)
    TextView exchangeEnter;
    @BindView(R2.id.exchange_parent)
    RelativeLayout exchangeParent;
    @BindView(R2.id.scan_code_layout)
    LinearLayout scanCodeTv;
    /**
     * Font loaded from assets in initView and applied to the code input.
     */
    private Typeface typeFace;
    /**
     * Pending delayed face-value lookup from initCodeInfo; it is replaced on each new lookup and
     * cancelled in dispose.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money_exchange;
    }

    @Override
    protected MoneyExchangePresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the
        // MoneyExchangeView.View callbacks.
        return new MoneyExchangePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(exchangeToolbar);
        exchangeTitle.setText("E卡兑换");
        typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/DINAlternateBold.ttf");
        exchangeEdit.setTypeface(typeFace);
        setEditTextHintSize();
    }

    private void setEditTextHintSize() {
        SpannableString barCodeSs = new SpannableString("兑换码不区分大小写");
        // Size 12 with dip set to true covers the whole hint, so the hint renders at 12dp whatever
        // the input's own text size is.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(12, true);
        barCodeSs.setSpan(textSize, 0, barCodeSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString barCodeSp = new SpannedString(barCodeSs);
        exchangeEdit.setHint(barCodeSp);
    }

    private void setTextNub(String text) {
        String money = text.replace(" ", "");
        StringBuilder moneyNub = new StringBuilder(money);
        int index;
        if (moneyNub.length() % 4 == 0) {
            index = moneyNub.length() / 4 - 1;
        } else {
            index = moneyNub.length() / 4;
        }
        for (int i = index; i > 0; i--) {
            moneyNub.insert(i * 4, " ");
        }
        exchangeEdit.setText(moneyNub);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The scan entry gives PermissionUtil a callback that opens CardScanActivity, together
        // with the camera permission it needs.
        scanCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               PermissionUtil.handleRunTimePermis(MoneyExchangeActivity.this, ()->{
                   startActivity(new Intent(MoneyExchangeActivity.this, CardScanActivity.class));
               },Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * 收到兑换完成事件时关闭页面
     * @param eventBus 事务Id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent eventBus) {
        // Tag 4004 is the event that exchangeSuccess posts after a redemption, so any instance of
        // this page registered at that moment closes; other tags are ignored.
        switch (eventBus.tag) {
            case 4004:
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // This registration is matched by the unregister call in dispose, which onDestroy calls.
        EventBus.getDefault().register(this);
        exchangeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear button and hides any tip. Once the field is
                // emptied, for example by delClick, the face-value row, spinner and text are
                // hidden and the empty-code prompt is shown.
                if (s.length() > 0) {
                    exchangeEditDelete.setVisibility(View.VISIBLE);
                    exchangeEditTipsLl.setVisibility(View.GONE);
                } else {
                    exchangeEditDelete.setVisibility(View.GONE);
                    exchangeMoneyRl.setVisibility(View.GONE);
                    exchangeMoneyPb.setVisibility(View.GONE);
                    exchangeMoneyTv.setVisibility(View.GONE);
                    exchangeEditTipsLl.setVisibility(View.VISIBLE);
                    exchangeEditTips.setText("请输入E卡兑换码!");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 12 characters starts a lookup: typing the 12th character starts
                // one, the 13th does not, and deleting back down to 12 starts another.
                if (s.length() == 12) {//没有空格的长度
                    initCodeInfo();
                }
            }
        });
        // throttleFirst lets the first tap through and drops further taps within 500 ms, so a
        // double tap sends one redemption. Empty input shows the empty-code tip, fewer than 12
        // characters shows the invalid-code tip, and 12 or more characters go to exchangeMoney.
        RxView.clicks(exchangeEnter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String money = exchangeEdit.getText().toString().trim();
                    if (!RxDataTool.isNullString(money)) {
                        if (money.length() < 12 ) {
                            SHelper.vis(exchangeEditTipsLl);
                            exchangeEditTips.setText("请输入正确的E卡兑换码!");
                        } else {
                            exchangeMoney(money);
                        }
                    } else {
                        SHelper.vis(exchangeEditTipsLl);
                        exchangeEditTips.setText("E卡兑换码不能为空!");
                    }
                });
    }

    private void initCodeInfo() {
        // Cancels a lookup that is still waiting out its delay, so edits that reach 12 characters
        // twice in quick succession query only once, using the latest text.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The emitted value is ignored and only drives a 1000 ms timer. The callback then runs on
        // the main thread, shows the spinner row and passes the current trimmed text to the
        // presenter.
        disposable = Observable.just("1").delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    exchangeMoneyRl.setVisibility(View.VISIBLE);
                    exchangeMoneyPb.setVisibility(View.VISIBLE);
                    String money = exchangeEdit.getText().toString().trim();
                    mPresenter.initExchangeInfo(money);
                });
    }

    private void exchangeMoney(String code) {
        // The loading indicator shown here is dismissed in exchangeSuccess or exchangeFail.
        showLoading();
        mPresenter.exchangeMoney(code);
    }

    /**
     * 获取兑换码后的面值信息
     *
     * @param codeBean
     */
    @Override
    public void getCodeSuccess(MoneyExchangeCodeBean codeBean) {
        // A non-empty price shows "面值<price>元" and hides the scan entry. An empty price is handled
        // like a failed lookup: the row is hidden and the scan entry shown again.
        if (!RxDataTool.isNullString(codeBean.getPrice())) {
            exchangeMoneyRl.setVisibility(View.VISIBLE);
            exchangeMoneyPb.setVisibility(View.GONE);
            exchangeMoneyTv.setVisibility(View.VISIBLE);
            exchangeMoneyTv.setText("面值" + codeBean.getPrice() + "元");
            SHelper.gone(scanCodeTv);
        } else {
            exchangeMoneyRl.setVisibility(View.GONE);
            exchangeMoneyPb.setVisibility(View.GONE);
            exchangeMoneyTv.setVisibility(View.GONE);
            SHelper.vis(scanCodeTv);
        }
    }

    /**
     * 兑换成功
     *
     */
    @Override
    public void exchangeSuccess() {
        dismissLoading();
        showNormal("兑换成功!");
        // Posting tag 4004 makes the EventBus handler close any registered instance of this page,
        // and this instance finishes right after.
        EventBus.getDefault().post(new AppEvent(4004));
        finish();
    }

    /**
     * 查询兑换码失败
     *
     * @param message 错误信息
     */
    @Override
    public void getCodeFail(String message) {
        exchangeMoneyRl.setVisibility(View.GONE);
        exchangeMoneyPb.setVisibility(View.GONE);
        exchangeMoneyTv.setVisibility(View.GONE);
        // Hides the whole face-value row, including the spinner started by initCodeInfo, and
        // brings back the scan entry so another code can be tried.
        SHelper.vis(scanCodeTv);
    }

    /**
     * 兑换失败
     *
     * @param code         错误码
     * @param errorMessage 错误信息
     */
    @Override
    public void exchangeFail(int code, String errorMessage) {
        dismissLoading();
        // Hides any input tip and shows the server's message, falling back to a generic failure
        // text when the message is null or empty.
        exchangeEditTipsLl.setVisibility(View.GONE);
        if (Preconditions.isNullOrEmpty(errorMessage)) {
            showNormal("兑换失败");
        } else {
            showNormal(errorMessage);
        }
    }

    private void dispose() {
        // Cancelling the pending lookup keeps its delayed callback from touching views after the
        // page is destroyed.
        EventBus.getDefault().unregister(this);
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R2.id.exchange_back)
    public void backClick(View view) {
        QMUIKeyboardHelper.hideKeyboard(exchangeEdit);
        finish();
    }

    @OnClick(R2.id.exchange_edit_delete)
    public void delClick(View view) {
        // Clearing the text drives onTextChanged into its empty branch, which resets the
        // face-value row and shows the empty-code prompt.
        exchangeEdit.setText("");
    }
}
