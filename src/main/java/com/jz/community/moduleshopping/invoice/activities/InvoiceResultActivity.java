/*
 * Shows the outcome of an invoice submission. The launching Intent supplies a boolean "isSuccess",
 * which picks the success or failure icon and caption, and a string "result", which is shown as
 * the status text. The single button just closes the screen.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleshopping.R;

public class InvoiceResultActivity extends BaseMvpActivity {
    private boolean isSuccess = false;

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R.id.invoice_submit_icon)
    ImageView invoice_submit_icon;

    @BindView(R.id.invoice_submit_text)
    TextView invoice_submit_text;

    @BindView(R.id.invoice_status_text)
    TextView invoice_status_text;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_result;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.invoice_submit_hint_title), null);
        setImmersionBar(titleToolbar);

        // A missing extra defaults to false, so the failure icon and text are shown.
        isSuccess = getIntent().getBooleanExtra("isSuccess",false);
        if (isSuccess) {
            invoice_submit_icon.setImageResource(R.mipmap.icon_submit_success);
            invoice_submit_text.setText(getString(R.string.comm_app_submit_success));
        } else {
            invoice_submit_icon.setImageResource(R.mipmap.icon_submit_failed);
            invoice_submit_text.setText(getString(R.string.comm_app_submit_fail));
        }
        // If no "result" extra was passed, getStringExtra returns null and the status text stays
        // empty.
        invoice_status_text.setText(getIntent().getStringExtra("result"));
    }

    @OnClick(R.id.invoice_success_btn)
    public void invoiceSuccessBackBtn() {
        this.finish();
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; this screen only shows data from its Intent.
        return null;
    }
}
