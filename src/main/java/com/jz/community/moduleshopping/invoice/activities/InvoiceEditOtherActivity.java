/*
 * Edits four text values of an invoice bean: bank name, bank account, corporation phone and
 * corporation address. The bean arrives as a Serializable extra in the launching intent, and the
 * four inputs are filled from it. On the save button, the edited text is copied back into that
 * same bean, which is returned in the result intent before the screen closes. A global layout
 * listener on the root layout shows or hides the save button according to ScreenMonitor.isVisible,
 * and no presenter is created.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.utils.ScreenMonitor;
import com.jz.community.moduleshopping.invoice.widget.FilterEditText;

public class InvoiceEditOtherActivity extends BaseMvpActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.invoice_edit_other_parent_layout)
    LinearLayout invoice_edit_other_parent_layout;
    //企业开户行
    @BindView(R2.id.invoice_edit_company_make_bank)
    FilterEditText invoice_edit_company_make_bank;
    //企业开户行账号
    @BindView(R2.id.invoice_edit_company_make_account)
    FilterEditText invoice_edit_company_make_account;
    //企业联系电话
    @BindView(R2.id.invoice_edit_company_mobile)
    FilterEditText invoice_edit_company_mobile;
    //企业注册地址
    @BindView(R2.id.invoice_edit_company_address)
    FilterEditText invoice_edit_company_address;
    @BindView(R2.id.electronic_invoice_other_save_btn)
    Button electronic_invoice_other_save_btn;

    /**
     * Taken from the intent in initView, edited in place by getInputData and sent back, so it must
     * be non-null when initData or a save runs.
     */
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_electronic_invoice_edit_other;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    /**
     * Runs on every layout pass of the root layout, so the save button's visibility is
     * re-evaluated each time the window lays out again, such as when the soft keyboard opens or
     * closes.
     */
    @Override
    public void onGlobalLayout() {
        if (ScreenMonitor.isVisible(this)) {
            SHelper.vis(electronic_invoice_other_save_btn);
        } else {
            SHelper.gone(electronic_invoice_other_save_btn);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save button is given this listener, in initView.
        if (v.getId() == R.id.electronic_invoice_other_save_btn) {
            getInputData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.invoice_other), null);
        // ImmersionBar fits the toolbar below the status bar, requests dark status-bar text, and
        // with keyboardEnable adjusts the layout while the soft keyboard is shown.
        ImmersionBar.with(this)
                .titleBar(titleToolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        //监听软键盘隐藏
        invoice_edit_other_parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // getSerializableExtra returns null when the launcher passed no "userInvoicesBean" extra,
        // and initData and getInputData would then throw on the first bean call.
        userInvoicesBean = (InvoiceBean.EmbeddedBean.UserInvoicesBean) getIntent().getSerializableExtra("userInvoicesBean");
        electronic_invoice_other_save_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the inputs from the bean that initView read, so that assignment must already have
        // happened.
        invoice_edit_company_make_bank.setText(userInvoicesBean.getBankName());
        invoice_edit_company_make_account.setText(userInvoicesBean.getBankAccount());
        invoice_edit_company_mobile.setText(userInvoicesBean.getCorporationPhone());
        invoice_edit_company_address.setText(userInvoicesBean.getCorporationAddress());
    }

    private void getInputData() {
        // Only plain space characters are removed, wherever they occur: a typed "6222 0001 2345"
        // becomes "622200012345", while tabs or other whitespace stay.
        String BankName = invoice_edit_company_make_bank.getText().toString().replace(" ", "");
        String BankAccount = invoice_edit_company_make_account.getText().toString().replace(" ", "");
        String CorporationPhone = invoice_edit_company_mobile.getText().toString().replace(" ", "");
        String CorporationAddress = invoice_edit_company_address.getText().toString().replace(" ", "");

        // An empty or spaces-only input is stored as an empty string, so clearing a box clears
        // that value in the bean rather than keeping the old one.
        if (Preconditions.isNullOrEmpty(BankName)) {
            userInvoicesBean.setBankName("");
        } else {
            userInvoicesBean.setBankName(BankName);
        }

        if (Preconditions.isNullOrEmpty(BankAccount)) {
            userInvoicesBean.setBankAccount("");
        } else {
            userInvoicesBean.setBankAccount(BankAccount);
        }

        if (Preconditions.isNullOrEmpty(CorporationPhone)) {
            userInvoicesBean.setCorporationPhone("");
        } else {
            userInvoicesBean.setCorporationPhone(CorporationPhone);
        }

        if (Preconditions.isNullOrEmpty(CorporationAddress)) {
            userInvoicesBean.setCorporationAddress("");
        } else {
            userInvoicesBean.setCorporationAddress(CorporationAddress);
        }

        // The updated bean goes back under the same "userInvoicesBean" key it arrived with, and
        // the result is set with code RESULT_CANCELED.
        setResult(RESULT_CANCELED, new Intent().putExtra("userInvoicesBean", userInvoicesBean));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
