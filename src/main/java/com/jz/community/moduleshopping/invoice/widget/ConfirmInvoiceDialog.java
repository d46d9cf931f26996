/*
 * Centered dialog that shows a saved user invoice profile for confirmation before it is submitted.
 * onCreate inflates the layout, binds the views in initView and fills them from the bean in
 * initData. initData picks personal or company rows by the bean's invoice title type and hides
 * optional rows that are empty. Tapping submit passes the same bean to the registered
 * OnClickListener; every click and back press ends in the overridden dismiss, which notifies the
 * OnDismissListener if one is set.
 */
package com.jz.community.moduleshopping.invoice.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import durban.widget.BaseCenterDialog;

/**
 * 类说明：开发票确认信息弹框
 */

public class ConfirmInvoiceDialog extends BaseCenterDialog implements View.OnClickListener {

    private Context context;
    private OnClickListener onClickListener;
    private OnDismissListener onDismissListener;

    private LinearLayout baseLayout;

    private LinearLayout dialog_invoice_name_layout;
    private LinearLayout dialog_invoice_company_name_layout;
    private LinearLayout dialog_invoice_company_number_layout;
    private LinearLayout dialog_invoice_mail_layout;
    private LinearLayout dialog_invoice_bank_layout;
    private LinearLayout dialog_invoice_account_layout;
    private LinearLayout dialog_invoice_company_phone_layout;
    private LinearLayout dialog_invoice_address_layout;

    private TextView dialog_invoice_title;
    private TextView dialog_invoice_name;
    private TextView dialog_invoice_company_name;
    private TextView dialog_invoice_company_number;
    private TextView dialog_invoice_phone;
    private TextView dialog_invoice_mail;
    private TextView dialog_invoice_bank;
    private TextView dialog_invoice_account;
    private TextView dialog_invoice_company_phone;
    private TextView dialog_invoice_address;

    private Button dialog_invoice_submit_btn;
    private ImageButton dialog_invoice_close_btn;

    /**
     * The profile that is shown and later returned to OnClickListener; it is set only in the
     * constructor.
     */
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean = null;

    public ConfirmInvoiceDialog(Context context, InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean) {
        super(context);
        this.context = context;
        this.userInvoicesBean = userInvoicesBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which writes into them.
        setContentView(R.layout.module_shopping_dialog_invoice_confirm);
        initView();
        initData();
    }

    private void initView() {
        baseLayout = (LinearLayout) findViewById(R.id.invoice_confirm_layout);
        dialog_invoice_name_layout = (LinearLayout) findViewById(R.id.dialog_invoice_name_layout);
        dialog_invoice_company_name_layout = (LinearLayout) findViewById(R.id.dialog_invoice_company_name_layout);
        dialog_invoice_company_number_layout = (LinearLayout) findViewById(R.id.dialog_invoice_company_number_layout);
        dialog_invoice_mail_layout = (LinearLayout) findViewById(R.id.dialog_invoice_mail_layout);
        dialog_invoice_bank_layout = (LinearLayout) findViewById(R.id.dialog_invoice_bank_layout);
        dialog_invoice_account_layout = (LinearLayout) findViewById(R.id.dialog_invoice_account_layout);
        dialog_invoice_company_phone_layout = (LinearLayout) findViewById(R.id.dialog_invoice_company_phone_layout);
        dialog_invoice_address_layout = (LinearLayout) findViewById(R.id.dialog_invoice_address_layout);
        dialog_invoice_title = (TextView) findViewById(R.id.dialog_invoice_title);
        dialog_invoice_name = (TextView) findViewById(R.id.dialog_invoice_name);
        dialog_invoice_company_name = (TextView) findViewById(R.id.dialog_invoice_company_name);
        dialog_invoice_company_number = (TextView) findViewById(R.id.dialog_invoice_company_number);
        dialog_invoice_phone = (TextView) findViewById(R.id.dialog_invoice_phone);
        dialog_invoice_mail = (TextView) findViewById(R.id.dialog_invoice_mail);
        dialog_invoice_bank = (TextView) findViewById(R.id.dialog_invoice_bank);
        dialog_invoice_account = (TextView) findViewById(R.id.dialog_invoice_account);
        dialog_invoice_company_phone = (TextView) findViewById(R.id.dialog_invoice_company_phone);
        dialog_invoice_address = (TextView) findViewById(R.id.dialog_invoice_address);
        dialog_invoice_submit_btn = (Button) findViewById(R.id.dialog_invoice_submit_btn);
        dialog_invoice_close_btn = (ImageButton) findViewById(R.id.dialog_invoice_close_btn);

        // The background layout, the submit button and the close button all route to onClick
        // below.
        baseLayout.setOnClickListener(this);
        dialog_invoice_submit_btn.setOnClickListener(this);
        dialog_invoice_close_btn.setOnClickListener(this);
    }

    private void initData() {
        // With no profile there is nothing to show, so the dialog closes itself at once; this also
        // fires the dismiss listener.
        if (Preconditions.isNullOrEmpty(userInvoicesBean)) {
            dismiss();
            return;
        }

        // In this switch, 0 means personal and 1 means company. Any other value matches no case,
        // so the title and the name and company rows keep whatever the layout declares, and only
        // phone and mail below are filled.
        switch (userInvoicesBean.getInvoiceTitle()) {
            case 0:
                dialog_invoice_title.setText(context.getString(R.string.invoice_person));

                // For a personal invoice the name row is shown and every company-only row is
                // hidden.
                dialog_invoice_name_layout.setVisibility(View.VISIBLE);
                dialog_invoice_name.setText(userInvoicesBean.getUsername());

                dialog_invoice_company_name_layout.setVisibility(View.GONE);
                dialog_invoice_company_number_layout.setVisibility(View.GONE);
                dialog_invoice_bank_layout.setVisibility(View.GONE);
                dialog_invoice_account_layout.setVisibility(View.GONE);
                dialog_invoice_company_phone_layout.setVisibility(View.GONE);
                dialog_invoice_address_layout.setVisibility(View.GONE);

                break;
            case 1:
                dialog_invoice_title.setText(context.getString(R.string.invoice_company));

                // For a company invoice the personal name row is hidden, and the company name and
                // taxpayer code rows are always shown, even when empty.
                dialog_invoice_name_layout.setVisibility(View.GONE);

                dialog_invoice_company_name_layout.setVisibility(View.VISIBLE);
                dialog_invoice_company_name.setText(userInvoicesBean.getCorporationName());

                dialog_invoice_company_number_layout.setVisibility(View.VISIBLE);
                dialog_invoice_company_number.setText(userInvoicesBean.getTaxpayerCode());
                dialog_invoice_company_name.setText(userInvoicesBean.getCorporationName());

                // Bank, account, phone and address are optional, and each row is shown only when
                // its value is non-empty. For example, a blank bank name hides the bank row, while
                // a filled account still shows its row.
                if (Preconditions.isNullOrEmpty(userInvoicesBean.getBankName())) {
                    dialog_invoice_bank_layout.setVisibility(View.GONE);
                } else {
                    dialog_invoice_bank_layout.setVisibility(View.VISIBLE);
                    dialog_invoice_bank.setText(userInvoicesBean.getBankName());
                }

                if (Preconditions.isNullOrEmpty(userInvoicesBean.getBankAccount())) {
                    dialog_invoice_account_layout.setVisibility(View.GONE);
                } else {
                    dialog_invoice_account_layout.setVisibility(View.VISIBLE);
                    dialog_invoice_account.setText(userInvoicesBean.getBankAccount());
                }

                if (Preconditions.isNullOrEmpty(userInvoicesBean.getCorporationPhone())) {
                    dialog_invoice_company_phone_layout.setVisibility(View.GONE);
                } else {
                    dialog_invoice_company_phone_layout.setVisibility(View.VISIBLE);
                    dialog_invoice_company_phone.setText(userInvoicesBean.getCorporationPhone());
                }

                if (Preconditions.isNullOrEmpty(userInvoicesBean.getCorporationAddress())) {
                    dialog_invoice_address_layout.setVisibility(View.GONE);
                } else {
                    dialog_invoice_address_layout.setVisibility(View.VISIBLE);
                    dialog_invoice_address.setText(userInvoicesBean.getCorporationAddress());
                }

                break;
        }
        // Phone is filled for every title type with no emptiness check, unlike email just below,
        // whose row is hidden when empty.
        dialog_invoice_phone.setText(userInvoicesBean.getUserPhone());

        if (Preconditions.isNullOrEmpty(userInvoicesBean.getUserEmail())) {
            dialog_invoice_mail_layout.setVisibility(View.GONE);
        } else {
            dialog_invoice_mail_layout.setVisibility(View.VISIBLE);
            dialog_invoice_mail.setText(userInvoicesBean.getUserEmail());
        }

    }

    /**
     * Submit first hands userInvoicesBean to onClickListener, which must have been set beforehand
     * because it is called without a check; the dialog is then dismissed on every click.
     */
    @Override
    public void onClick(View view) {
        // 背景和关闭按钮只关闭弹框
        if (view.getId() == R.id.dialog_invoice_submit_btn) {
            onClickListener.onClick(userInvoicesBean);
        }

        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Calls dismiss after the base behaviour, so the dismiss listener is notified on back
        // press as well.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void dismiss() {
        // The base dialog is closed before the listener is notified; without a listener, nothing
        // else happens.
        super.dismiss();
        if (!Preconditions.isNullOrEmpty(onDismissListener)) {
            onDismissListener.onClick();
        }
    }

    /**
     * Replaces any earlier listener, since only one submit listener is held.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Receives the same profile object the dialog was built with, when submit is tapped.
     */
    public interface OnClickListener {
        void onClick(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean);
    }

    /**
     * Called with no arguments on each pass through dismiss.
     */
    public interface OnDismissListener {
        void onClick();
    }

}
