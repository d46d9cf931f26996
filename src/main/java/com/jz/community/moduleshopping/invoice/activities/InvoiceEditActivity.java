/*
 * An invoice-title editor that creates, updates or deletes a user's invoice title, either personal
 * (invoiceTitle 0) or company (invoiceTitle 1). initView reads an optional serialized bean and an
 * isModify flag from the launching intent. initData either fills the inputs from that bean or
 * creates a new bean that defaults to personal, so it depends on initView having run first. The
 * shared userInvoicesBean carries the chosen title type and the validated fields. Submitting sends
 * it with status 0 to add or 1 to modify after a confirmation dialog; the title's delete action
 * sends status 2 after its own dialog. On success the activity returns result code 0 with
 * isRefresh=true and finishes.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.InvoiceNotice;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceNoticeTask;
import com.jz.community.moduleshopping.invoice.task.HandelInvoiceTask;
import com.jz.community.moduleshopping.invoice.utils.ScreenMonitor;
import com.jz.community.moduleshopping.invoice.widget.ConfirmInvoiceDialog;
import com.jz.community.moduleshopping.invoice.widget.FilterEditText;

/**
 * 发票编辑页面
 */
public class InvoiceEditActivity extends BaseMvpActivity implements View.OnClickListener, ViewTreeObserver
        .OnGlobalLayoutListener {

    /**
     * Root layout whose global layout passes drive onGlobalLayout, which shows or removes the
     * submit button.
     */
    @BindView(R2.id.invoice_edit_parent_layout)
    LinearLayout invoice_edit_parent_layout;
    @BindView(R2.id.invoice_edit_person_select_layout)
    LinearLayout invoice_edit_person_select_layout;
    @BindView(R2.id.invoice_edit_company_select_layout)
    LinearLayout invoice_edit_company_select_layout;
    @BindView(R2.id.invoice_edit_person_layout)
    LinearLayout invoice_edit_person_layout;
    @BindView(R2.id.invoice_edit_company_layout)
    LinearLayout invoice_edit_company_layout;
    /**
     * Row that opens InvoiceEditOtherActivity with request code 0; the bean that comes back
     * replaces userInvoicesBean in onActivityResult.
     */
    @BindView(R2.id.invoice_edit_company_other_layout)
    LinearLayout invoice_edit_company_other_layout;
    /**
     * Filled with the server notice text, parsed as HTML, in getInvoiceNotice.
     */
    @BindView(R2.id.invoice_notice_text)
    TextView invoice_notice_text;
    /**
     * Set visible or gone on every layout pass according to ScreenMonitor.isVisible.
     */
    @BindView(R2.id.submit_electronic_invoice_btn)
    Button submit_electronic_invoice_btn;
    @BindView(R2.id.invoice_edit_company_name)
    FilterEditText invoice_edit_company_name;
    @BindView(R2.id.invoice_edit_company_number)
    FilterEditText invoice_edit_company_number;
    @BindView(R2.id.invoice_edit_company_phone)
    FilterEditText invoice_edit_company_phone;
    @BindView(R2.id.invoice_edit_company_mail)
    FilterEditText invoice_edit_company_mail;
    @BindView(R2.id.invoice_edit_person_name)
    FilterEditText invoice_edit_person_name;
    @BindView(R2.id.invoice_edit_person_phone)
    FilterEditText invoice_edit_person_phone;
    @BindView(R2.id.invoice_edit_person_mail)
    FilterEditText invoice_edit_person_mail;
    @BindView(R2.id.invoice_edit_person_select_image)
    ImageView invoice_edit_person_select_image;
    @BindView(R2.id.invoice_edit_company_select_image)
    ImageView invoice_edit_company_select_image;
    /**
     * Right-hand title action labelled delete; it is visible only in modify mode.
     */
    @BindView(R2.id.title_right)
    TextView title_right;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    //发票信息实体
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean = null;
    //请求修改
    private boolean isModify = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_electronic_invoice_edit;
    }

    /**
     * Runs on every global layout of the parent layout. It uses SHelper.gone rather than
     * invisible, so the button's space is removed when ScreenMonitor.isVisible is false.
     */
    @Override
    public void onGlobalLayout() {
        if (ScreenMonitor.isVisible(this)) {
            //显示
            SHelper.vis(submit_electronic_invoice_btn);
        } else {
            //隐藏
            SHelper.gone(submit_electronic_invoice_btn);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.invoice_information_edit), getString(R.string.delete));
        ImmersionBar.with(this).titleBar(titleToolbar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // This is null when the caller passes no bean, which is the add case; initData then
        // creates one.
        userInvoicesBean = (InvoiceBean.EmbeddedBean.UserInvoicesBean) getIntent().getSerializableExtra
                ("userInvoicesBean");
        isModify = getIntent().getBooleanExtra("isModify", false);
        invoice_edit_parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        title_right.setOnClickListener(this);
        invoice_edit_person_select_layout.setOnClickListener(this);
        invoice_edit_company_select_layout.setOnClickListener(this);
        invoice_edit_company_other_layout.setOnClickListener(this);
        submit_electronic_invoice_btn.setOnClickListener(this);
        // Modify mode requires a non-null bean from the intent, because getInvoiceTitle is called
        // on it here. A title value other than 0 or 1 leaves the selector images and input groups
        // as the layout defines them.
        if (isModify) {
            title_right.setVisibility(View.VISIBLE);
            switch (userInvoicesBean.getInvoiceTitle()) {
                case 0:
                    invoice_edit_person_select_image.setImageResource(R.mipmap.icon_select_pressed);
                    invoice_edit_company_select_image.setImageResource(R.mipmap.icon_select_null);
                    invoice_edit_person_layout.setVisibility(View.VISIBLE);
                    invoice_edit_company_layout.setVisibility(View.GONE);
                    break;
                case 1:
                    invoice_edit_person_select_image.setImageResource(R.mipmap.icon_select_null);
                    invoice_edit_company_select_image.setImageResource(R.mipmap.icon_select_pressed);
                    invoice_edit_person_layout.setVisibility(View.GONE);
                    invoice_edit_company_layout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            title_right.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Creating a bean with title 0 here ensures that the selector clicks and getInputData
        // always have an object to write into. In edit mode both groups are pre-filled.
        if (Preconditions.isNullOrEmpty(userInvoicesBean)) {
            userInvoicesBean = new InvoiceBean.EmbeddedBean.UserInvoicesBean();
            userInvoicesBean.setInvoiceTitle(0);
        } else {
            //编辑数据
            invoice_edit_person_name.setText(userInvoicesBean.getUsername());
            invoice_edit_person_phone.setText(userInvoicesBean.getUserPhone());
            invoice_edit_person_mail.setText(userInvoicesBean.getUserEmail());
            invoice_edit_company_name.setText(userInvoicesBean.getCorporationName());
            invoice_edit_company_number.setText(userInvoicesBean.getTaxpayerCode());
            // The company phone and mail fields read the same userPhone and userEmail as the
            // personal fields, because the bean stores a single contact for both title types.
            invoice_edit_company_phone.setText(userInvoicesBean.getUserPhone());
            invoice_edit_company_mail.setText(userInvoicesBean.getUserEmail());
        }
        // The notice is requested in both add and edit mode.
        getInvoiceNotice();
    }

    @Override
    public void onClick(View v) {
        // The bean's invoiceTitle is the only record of which group is active; getInputData
        // switches on it to decide which fields to validate.
        if (v.getId() == R.id.invoice_edit_person_select_layout) {
//            使用提交实体占位
            userInvoicesBean.setInvoiceTitle(0);
            invoice_edit_person_select_image.setImageResource(R.mipmap.icon_select_pressed);
            invoice_edit_company_select_image.setImageResource(R.mipmap.icon_select_null);
            invoice_edit_person_layout.setVisibility(View.VISIBLE);
            invoice_edit_company_layout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.invoice_edit_company_select_layout) {
//            使用提交实体占位
            userInvoicesBean.setInvoiceTitle(1);
            invoice_edit_person_select_image.setImageResource(R.mipmap.icon_select_null);
            invoice_edit_company_select_image.setImageResource(R.mipmap.icon_select_pressed);
            invoice_edit_person_layout.setVisibility(View.GONE);
            invoice_edit_company_layout.setVisibility(View.VISIBLE);
        }
        // Passes the current bean, including any unsaved edits already written to it, to the
        // extra-details screen.
        if (v.getId() == R.id.invoice_edit_company_other_layout) {
            startActivityForResult(new Intent(InvoiceEditActivity.this, InvoiceEditOtherActivity.class)
                    .putExtra("userInvoicesBean", userInvoicesBean), 0);

        }
        if (v.getId() == R.id.submit_electronic_invoice_btn) {
            getInputData();
        }
        // Only the dialog's right button deletes, by calling submitData with status 2; the left
        // button does nothing.
        if (v.getId() == R.id.title_right) {
            DialogUtils dialogUtils = new DialogUtils(InvoiceEditActivity.this, "确定删除吗？");
            dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                @Override
                public void onRightClick() {
                    submitData(userInvoicesBean, 2);
                }

                @Override
                public void onLeftClick() {

                }
            });

        }
    }

    /**
     * Validates the active group in field order and stops at the first failure with a toast and a
     * shake of that field. replace(" ", "") removes every space, not just the ends; for example,
     * "138 0000 0000" becomes "13800000000" before the phone check. Each field that passes is
     * written to the bean straight away, so a later failure leaves the earlier fields already
     * updated on the bean.
     */
    private void getInputData() {
        switch (userInvoicesBean.getInvoiceTitle()) {
            case 0:
                String name = invoice_edit_person_name.getText().toString().replace(" ", "");
                String phoneNumber = invoice_edit_person_phone.getText().toString().replace(" ", "");
                String mail = invoice_edit_person_mail.getText().toString().replace(" ", "");
                if (Preconditions.isNullOrEmpty(name)) {
                    WpToast.s(this, getString(R.string.invoice_name_error));
                    invoice_edit_person_name.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    userInvoicesBean.setUsername(name);
                }
                // An empty phone and a badly formatted phone get different messages; both must
                // pass before the phone is stored.
                if (Preconditions.isNullOrEmpty(phoneNumber)) {
                    WpToast.s(this, getString(R.string.invoice_phone_null));
                    invoice_edit_person_phone.startAnimation(shakeAnimation(8));
                    return;
                } else if (!CommUtils.isPhoneNumber(phoneNumber)) {
                    WpToast.s(this, getString(R.string.invoice_phone_error));
                    invoice_edit_person_phone.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    userInvoicesBean.setUserPhone(phoneNumber);
                }
                // Personal email is optional. An empty personal email clears the stored email to "".
                if (!Preconditions.isNullOrEmpty(mail)) {
                    if (!CommUtils.isEmail(mail)) {
                        WpToast.s(this, getString(R.string.invoice_user_mail_error));
                        invoice_edit_person_mail.startAnimation(shakeAnimation(8));
                        return;
                    } else {
                        userInvoicesBean.setUserEmail(mail);
                    }
                } else {
                    userInvoicesBean.setUserEmail("");
                }
                //检验通过获悉当前操作是修改还是增加
                if (isModify) {
                    // Status 1 asks HandelInvoiceTask to update the existing invoice; the add
                    // branch below uses status 0.
                    submitData(userInvoicesBean, 1);
                } else {
                    submitData(userInvoicesBean, 0);
                }
                break;
            // In company mode the name, taxpayer code and phone are required; the taxpayer code is
            // checked only for being non-empty. The email is optional, and an empty one clears the
            // stored email to "".
            case 1:
                String companyName = invoice_edit_company_name.getText().toString().replace(" ", "");
                String companyTaxpayerNumber = invoice_edit_company_number.getText().toString().replace(" ", "");
                String companyPhoneNumber = invoice_edit_company_phone.getText().toString().replace(" ", "");
                String companyMail = invoice_edit_company_mail.getText().toString().replace(" ", "");

                if (Preconditions.isNullOrEmpty(companyName)) {
                    WpToast.s(this, getString(R.string.invoice_company_name_error));
                    invoice_edit_company_name.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    userInvoicesBean.setCorporationName(companyName);
                }
                if (Preconditions.isNullOrEmpty(companyTaxpayerNumber)) {
                    WpToast.s(this, getString(R.string.invoice_company_taxpayer_error));
                    invoice_edit_company_number.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    userInvoicesBean.setTaxpayerCode(companyTaxpayerNumber);
                }
                if (Preconditions.isNullOrEmpty(companyPhoneNumber)) {
                    WpToast.s(this, getString(R.string.invoice_company_phone_error));
                    invoice_edit_company_phone.startAnimation(shakeAnimation(8));
                    return;
                } else if (!CommUtils.isPhoneNumber(companyPhoneNumber)) {
                    WpToast.s(this, getString(R.string.invoice_phone_error));
                    invoice_edit_company_phone.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    // Stored in userPhone, the same field the personal branch uses.
                    userInvoicesBean.setUserPhone(companyPhoneNumber);
                }
                if (Preconditions.isNullOrEmpty(companyMail)) {
                    userInvoicesBean.setUserEmail("");
                } else if (!CommUtils.isEmail(companyMail)) {
                    WpToast.s(this, getString(R.string.invoice_user_mail_error));
                    invoice_edit_company_mail.startAnimation(shakeAnimation(8));
                    return;
                } else {
                    userInvoicesBean.setUserEmail(companyMail);
                }

                //检验通过获悉当前操作是修改还是增加
                if (isModify) {
                    submitData(userInvoicesBean, 1);
                } else {
                    submitData(userInvoicesBean, 0);
                }
                break;
        }
    }

    /**
     * For status 0 or 1, the task runs only when the ConfirmInvoiceDialog click fires, and it
     * sends the bean that the dialog passes back. Status 2 skips this dialog and runs the delete
     * task at once, because the delete was already confirmed in onClick.
     */
    private void submitData(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean, final int status) {
        if (status != 2) {
            ConfirmInvoiceDialog confirmInvoiceDialog = new ConfirmInvoiceDialog(this, userInvoicesBean);
            confirmInvoiceDialog.show();
            confirmInvoiceDialog.setOnClickListener(new ConfirmInvoiceDialog.OnClickListener() {
                @Override
                public void onClick(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean) {
                    new HandelInvoiceTask(InvoiceEditActivity.this, userInvoicesBean, status, new
                            ITaskCallbackListener() {
                                @Override
                                public void doTaskComplete(Object object) {
                                    InvoiceBean.EmbeddedBean.UserInvoicesBean bean = (InvoiceBean.EmbeddedBean
                                            .UserInvoicesBean) object;
                                    // For an add or modify, the call counts as successful only
                                    // when the returned bean has a non-empty userPhone. Otherwise
                                    // the bean's message is shown if present, or a generic failure
                                    // text.
                                    if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean
                                            .getUserPhone())) {
                                        WpToast.l(InvoiceEditActivity.this, getString(R.string
                                                .invoice_submit_success));
                                        // Result code 0 with isRefresh=true tells the caller to
                                        // reload its invoice list.
                                        setResult(0, new Intent().putExtra("isRefresh", true));
                                        finish();
                                    } else {
                                        if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getMessage())) {
                                            WpToast.l(InvoiceEditActivity.this, bean.getMessage());
                                        } else {
                                            WpToast.l(InvoiceEditActivity.this, getString(R.string
                                                    .invoice_submit_fail));
                                        }
                                    }
                                }
                            }).execute();
                }
            });
        } else {//执行删除
            new HandelInvoiceTask(this, userInvoicesBean, status, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object object) {
                    // A null result shows nothing. A response code of 200 means the delete
                    // succeeded; any other code shows the bean's msg.
                    if (!Preconditions.isNullOrEmpty(object)) {
                        InvoiceBean.EmbeddedBean.UserInvoicesBean bean = (InvoiceBean.EmbeddedBean.UserInvoicesBean)
                                object;
                        if (bean.getCode() == 200) {
                            WpToast.l(InvoiceEditActivity.this, getString(R.string.delete_success));
                            setResult(0, new Intent().putExtra("isRefresh", true));
                            finish();
                        } else {
                            WpToast.l(InvoiceEditActivity.this, bean.getMsg());
                        }
                    }
                }
            }).execute();
        }
    }

    private void getInvoiceNotice() {
        new GetInvoiceNoticeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                if (!Preconditions.isNullOrEmpty(object)) {
                    InvoiceNotice invoiceBean = (InvoiceNotice) object;
                    // The notice content is rendered as HTML markup, so tags in it format the text
                    // rather than appearing literally.
                    invoice_notice_text.setText(android.text.Html.fromHtml(invoiceBean.getContent()));
                }
            }
        }).execute();
    }

    /**
     * Request code 0 is the extra-details screen. Any result code is accepted, and a non-null data
     * intent replaces the whole bean, including its invoiceTitle, with the returned one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (!Preconditions.isNullOrEmpty(data)) {
                    Bundle extras = data.getExtras();
                    userInvoicesBean = (InvoiceBean.EmbeddedBean.UserInvoicesBean) extras.getSerializable
                            ("userInvoicesBean");
                }
                break;
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; the screen calls its tasks directly.
        return null;
    }
}
