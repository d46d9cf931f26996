/*
 * Shows a corporate bulk-purchase form, validates and submits it through the presenter, then locks
 * the fields and shows the review status the server returns. initView reads the entry type and
 * wraps the scroll view in a LoadSir load service. initData then either asks the presenter for an
 * existing purchase record or, for the continue-purchase entry, shows the empty form at once. The
 * presenter answers through the MoneyPurchaseView.View callbacks, which switch the load service
 * state and fill or lock the six fields.
 */
package com.jz.community.modulemine.money.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.RxRegTool;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;
import com.jz.community.modulemine.money.presenter.MoneyPurchasePresenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * without referencing the class.
 */
@Route(path = "/moduleMine/MoneyPurchase")
public class MoneyPurchaseActivity extends BaseMvpActivity<MoneyPurchaseView.View, MoneyPurchasePresenter> implements MoneyPurchaseView.View {
    @BindView(R2.id.purchase_back)
    ImageView purchaseBack;
    @BindView(R2.id.purchase_title)
    TextView purchaseTitle;
    @BindView(R2.id.purchase_toolbar)
    Toolbar purchaseToolbar;
    @BindView(R2.id.purchase_edit1)
    EditText purchaseEdit1;
    @BindView(R2.id.purchase_edit2)
    EditText purchaseEdit2;
    @BindView(R2.id.purchase_edit3)
    EditText purchaseEdit3;
    @BindView(R2.id.purchase_edit4)
    EditText purchaseEdit4;
    @BindView(R2.id.purchase_edit5)
    EditText purchaseEdit5;
    @BindView(R2.id.purchase_edit6)
    EditText purchaseEdit6;
    @BindView(R2.id.purchase_enter)
    TextView purchaseEnter;
    @BindView(R2.id.purchase_continue)
    TextView purchaseContinue;
    @BindView(R2.id.purchase_scroll)
    ScrollView purchaseScroll;
    /**
     * Wraps purchaseScroll so the loading, error and content states replace each other; it is
     * created in initView and used by every presenter callback, so it must exist before initData
     * runs.
     */
    private LoadService loadService;
    private int fromType = 0;//0原入口，1继续采购入口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money_purchase;
    }

    @Override
    protected MoneyPurchasePresenter createPresenter() {
        return new MoneyPurchasePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(purchaseToolbar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        purchaseTitle.setText("企业采购");
        // A missing extra defaults to 0, so a plain route navigation takes the lookup path in
        // initData.
        fromType = getIntent().getIntExtra("fromType", 0);
        // Tapping the error page retries the lookup. The check ignores taps while any other state
        // is shown, and the switch to loading makes a second tap do nothing until the retry fails
        // again.
        loadService = LoadSir.getDefault().register(purchaseScroll, (Callback.OnReloadListener) v -> {
            if (loadService.getCurrentCallback() == ErrorCallback.class) {
                loadService.showCallback(LoadingCallback.class);
                mPresenter.initPurchaseData();
            }
        });
        loadService.setCallBack(ErrorCallback.class, (context, view) -> {
        });
        loadService.setCallBack(LoadingCallback.class, (context, view) -> {
            ImageView loadingImg = view.findViewById(R.id.loading_img);
        });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        super.initData();
        // Entry 0 queries the server for an earlier purchase. Entry 1 skips the query and shows
        // the blank form; in the shown code it is set only by continueClick.
        if (fromType == 0) {
            mPresenter.initPurchaseData();
        } else {
            loadService.showSuccess();
        }
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // sends one request.
        RxView.clicks(purchaseEnter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            String company = purchaseEdit1.getText().toString().trim();
            String count = purchaseEdit2.getText().toString().trim();
            String name = purchaseEdit3.getText().toString().trim();
            String phone = purchaseEdit4.getText().toString().trim();
            String address = purchaseEdit5.getText().toString().trim();
            String email = purchaseEdit6.getText().toString().trim();
            // Fields are checked in screen order and only the first failure is reported. Every
            // field must be non-empty after trimming.
            if (!RxDataTool.isNullString(company)) {
                if (!RxDataTool.isNullString(count)) {
                    // The minimum order is 20: a count of "15" stops here with the minimum
                    // message, while "20" continues.
                    if (RxDataTool.stringToInt(count) < 20) {
                        showNormal("20张起购");
                    } else {
                        if (!RxDataTool.isNullString(name)) {
                            if (!RxDataTool.isNullString(phone)) {
                                // Only the length is checked. "13800138000" (11 characters)
                                // passes, while a 10-digit number gets the same message as an
                                // empty one.
                                if (phone.length() == 11) {
                                    if (!RxDataTool.isNullString(address)) {
                                        if (!RxDataTool.isNullString(email)) {
                                            if (RxRegTool.isEmail(email)) {
                                                // The loading dialog is dismissed by
                                                // purchaseMoneySuccess or purchaseMoneyFail,
                                                // whichever the presenter calls.
                                                showLoading();
                                                mPresenter.purchaseMoney(company, count, name, phone, address, email);
                                            } else {
                                                showNormal("请输入正确的邮箱");
                                            }
                                        } else {
                                            showNormal("请输入正确的邮箱");
                                        }
                                    } else {
                                        showNormal("请输入正确的地址");
                                    }
                                } else {
                                    showNormal("请输入正确的手机号");
                                }
                            } else {
                                showNormal("请输入正确的手机号");
                            }
                        } else {
                            showNormal("请输入正确的联系人");
                        }
                    }
                } else {
                    showNormal("请输入正确的数量");
                }
            } else {
                showNormal("请输入公司地址");
            }
        });
    }

    /**
     * 查询企业采购信息
     *
     * @param bean
     */
    @Override
    public void initPurchaseDataSuccess(PurchaseInfoBean bean) {
        // A record already exists, so the form becomes read-only and the submit button becomes a
        // grey status label.
        loadService.showSuccess();
        // Only the first field is also disabled. The rest are made non-focusable, which blocks
        // typing into them.
        purchaseEdit1.setFocusable(false);
        purchaseEdit1.setEnabled(false);
        purchaseEdit2.setFocusable(false);
        purchaseEdit3.setFocusable(false);
        purchaseEdit4.setFocusable(false);
        purchaseEdit5.setFocusable(false);
        purchaseEdit6.setFocusable(false);
        purchaseEnter.setEnabled(false);
        purchaseEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
        purchaseEdit1.setText(bean.getCompany());
        purchaseEdit2.setText(bean.getCount());
        purchaseEdit3.setText(bean.getName());
        purchaseEdit4.setText(bean.getPhone());
        purchaseEdit5.setText(bean.getAddress());
        purchaseEdit6.setText(bean.getEmail());
        // The status picks the button label: 1 is under review and hides the continue option; 2 or
        // 3 approved, 4 codes issued and 5 rejected each show it. Any other value leaves the label
        // and the continue visibility as they already were.
        int status = bean.getStatus();
        if (status == 1) {
            purchaseEnter.setText("审核中");
            purchaseContinue.setVisibility(View.GONE);
        } else if (status == 2 || status == 3) {
            purchaseEnter.setText("审核通过");
            purchaseContinue.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            purchaseEnter.setText("兑换码已发放");
            purchaseContinue.setVisibility(View.VISIBLE);
        } else if (status == 5) {
            purchaseEnter.setText("审核未通过");
            purchaseContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从未采购过企业
     */
    @Override
    public void noPurchaseData() {
        // No record yet, so the form stays editable with an enabled red submit button, and the
        // continue option stays hidden.
        loadService.showSuccess();
        purchaseEnter.setBackgroundResource(R.drawable.border_recharge_enter_red);
        purchaseEnter.setEnabled(true);
        purchaseEnter.setText("提交");
        purchaseContinue.setVisibility(View.GONE);
    }

    @Override
    public void initPurchaseDataFail(String msg) {
        // Switches to the error page, whose tap handler in initView retries the lookup; msg is not
        // displayed.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void purchaseMoneySuccess(PurchaseInfoBean bean) {
        // Applies the same locking and status mapping as initPurchaseDataSuccess to the record the
        // server returns for the new submission.
        dismissLoading();
        showNormal("提交成功");
        purchaseEdit1.setFocusable(false);
        purchaseEdit1.setEnabled(false);
        purchaseEdit2.setFocusable(false);
        purchaseEdit3.setFocusable(false);
        purchaseEdit4.setFocusable(false);
        purchaseEdit5.setFocusable(false);
        purchaseEdit6.setFocusable(false);
        purchaseEnter.setEnabled(false);
        purchaseEnter.setBackgroundResource(R.drawable.border_recharge_enter_gray);
        purchaseEdit1.setText(bean.getCompany());
        purchaseEdit2.setText(bean.getCount());
        purchaseEdit3.setText(bean.getName());
        purchaseEdit4.setText(bean.getPhone());
        purchaseEdit5.setText(bean.getAddress());
        purchaseEdit6.setText(bean.getEmail());
        int status = bean.getStatus();
        if (status == 1) {
            purchaseEnter.setText("审核中");
            purchaseContinue.setVisibility(View.GONE);
        } else if (status == 2 || status == 3) {
            purchaseEnter.setText("审核通过");
            purchaseContinue.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            purchaseEnter.setText("兑换码已发放");
            purchaseContinue.setVisibility(View.VISIBLE);
        } else if (status == 5) {
            purchaseEnter.setText("审核未通过");
            purchaseContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void purchaseMoneyFail(String msg) {
        // The fields stay editable so the user can correct them and resubmit; msg is not
        // displayed.
        dismissLoading();
        showNormal("提交失败");
    }


    @OnClick(R2.id.purchase_back)
    public void backClick(View view) {
        QMUIKeyboardHelper.hideKeyboard(purchaseEdit1);
        finish();
    }

    @OnClick(R2.id.purchase_continue)
    public void continueClick(View view) {
        // Opens a new instance of this screen on top of the current one with fromType 1, so the
        // new page skips the lookup and starts with an empty form.
        Intent intent = new Intent(mActivity, MoneyPurchaseActivity.class);
        intent.putExtra("fromType", 1);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // Gives the presenter the activity itself as its Context.
        return this;
    }
}
