/*
 * Shows the details and state of one order's invoice, identified by the "orderId" intent extra,
 * and offers actions that depend on that state. initView wires the pull-to-refresh layout and
 * starts a refresh. onRefresh fetches customer service info and the invoice status in separate
 * tasks, and setData fills the views from the status. The open button either opens the invoice PDF
 * in InvoiceViewActivity, after a write-storage permission check on API 23 and above, or starts a
 * customer service screen; the service button dials a fixed number. The permission flow chains a
 * rationale dialog, a runtime request with code 321 and, when the system will no longer ask, a
 * settings dialog whose screen returns with code 123.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.customServiceInfo.BaseCustomServiceInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetCustomServiceTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.bean.InvoiceStatus;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceStatusTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements both listeners itself, so the refresh layout and both buttons all call back into this
 * instance.
 */
public class InvoiceInfoActivity extends BaseMvpActivity implements OnRefreshListener,View.OnClickListener{

      @BindView(R2.id.title_toolbar)
      Toolbar titleToolbar;

      @BindView(R2.id.invoice_info_refreshLayout)
      SmartRefreshLayout smartRefreshLayout;
      @BindView(R2.id.invoice_info_layout)
      LinearLayout invoice_info_layout;
      //图标
      @BindView(R2.id.invoice_info_img)
      ImageView invoice_info_img;
      //状态
      @BindView(R2.id.invoice_info_status)
      TextView invoice_info_status;
      //发票类型
      @BindView(R2.id.invoice_info_type)
      TextView invoice_info_type;
      //发票抬头
      @BindView(R2.id.invoice_info_title)
      TextView invoice_info_title;
      //用户姓名 当抬头为个人时
      @BindView(R2.id.invoice_info_name_layout)
      LinearLayout invoice_info_name_layout;
      @BindView(R2.id.invoice_info_name)
      TextView invoice_info_name;
      //公司名称 当抬头为公司时
      @BindView(R2.id.invoice_info_company_name_layout)
      LinearLayout invoice_info_company_name_layout;
      @BindView(R2.id.invoice_info_company_name)
      TextView invoice_info_company_name;
      //手机
      @BindView(R2.id.invoice_info_phone)
      TextView invoice_info_phone;
      //邮箱
      @BindView(R2.id.invoice_info_mail_layout)
      LinearLayout invoice_info_mail_layout;
      @BindView(R2.id.invoice_info_mail)
      TextView invoice_info_mail;
      //银行名称
      @BindView(R2.id.invoice_info_bank_layout)
      LinearLayout invoice_info_bank_layout;
      @BindView(R2.id.invoice_info_bank)
      TextView invoice_info_bank;
      //银行账号
      @BindView(R2.id.invoice_info_account_layout)
      LinearLayout invoice_info_account_layout;
      @BindView(R2.id.invoice_info_account)
      TextView invoice_info_account;
      //公司电话
      @BindView(R2.id.invoice_info_company_phone_layout)
      LinearLayout invoice_info_company_phone_layout;
      @BindView(R2.id.invoice_info_company_phone)
      TextView invoice_info_company_phone;
      //公司地址
      @BindView(R2.id.invoice_info_company_address_layout)
      LinearLayout invoice_info_company_address_layout;
      @BindView(R2.id.invoice_info_company_address)
      TextView invoice_info_company_address;
      //发票按钮
      @BindView(R2.id.invoice_info_open_btn)
      Button invoice_info_open_btn;
      //客服电话按钮
      @BindView(R2.id.invoice_info_service_btn)
      Button invoice_info_service_btn;

      /**
       * Read from the intent in initView and passed to the status task and the PDF viewer;
       * initData closes the screen when it is null or empty per Preconditions.
       */
      private String orderId = null;
      /**
       * Last status delivered by the status task; it is null until the first refresh completes,
       * which onClick checks before reading it.
       */
      private InvoiceStatus invoiceStatus;
      /**
       * Cached result of GetCustomServiceTask, fetched on every refresh and again on demand from
       * onClick; it is null until a fetch completes.
       */
      private BaseCustomServiceInfo baseCustomServiceInfo;

      /**
       * No presenter is used; the loading runs through tasks created directly in this activity.
       */
      @Override
      protected BaseMvpPresenter createPresenter() {
            return null;
      }

      @Override
      protected int getContentView() {
            return R.layout.activity_invoice_info;
      }

      @Override
      protected void initView() {
            super.initView();
            initTitle(getString(R.string.invoice_information_title),null);
            setImmersionBar(titleToolbar);

            // Read before the refresh below starts, because onRefresh passes this value to the
            // status task.
            orderId = getIntent().getStringExtra("orderId");

            smartRefreshLayout.setOnRefreshListener(this);
            // Triggers onRefresh through the listener set above, so the first load takes the same
            // path as a manual pull.
            smartRefreshLayout.autoRefresh();

            invoice_info_open_btn.setOnClickListener(this);
            invoice_info_service_btn.setOnClickListener(this);
      }

      @Override
      public void onClick(View v){
            if(v.getId() == R.id.invoice_info_open_btn) {
                  // A tap before the first status arrives only shows a loading toast.
                  if(Preconditions.isNullOrEmpty(invoiceStatus)){
                        WpToast.l(this,getString(R.string.invoice_loading));
                        return;
                  }
                  //开具成功
                  if(invoiceStatus.getInvoiceStatus() == 6){
                        // Status 6 is the only value that leads to the PDF; every other value goes
                        // to the customer service branch below.
                        SHelper.gone(invoice_info_service_btn);
                        // Without a PDF address there is nothing to open, so only a toast is
                        // shown.
                        if(Preconditions.isNullOrEmpty(invoiceStatus.getPdfUrl())){
                              WpToast.l(this,getString(R.string.invoice_url_error));
                              return;
                        }

                        // Runtime permission checks exist from API 23 (M); below that the
                        // install-time grant applies and the PDF opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                               if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                                     showPdfView();
                               }else {
                                     // Without the write-storage permission the user first sees a
                                     // dialog, and the system request starts only if they accept
                                     // it.
                                     showDialogTipUserRequestPermission();
                               }
                        }else {
                              showPdfView();
                        }
                  }else{
                        SHelper.vis(invoice_info_service_btn);
                        // Uses the cached service info when it holds at least one content item,
                        // passing the first item's id; otherwise it starts a fetch, and a later
                        // tap uses its result.
                        if(baseCustomServiceInfo != null && !Preconditions.isNullOrEmpty(baseCustomServiceInfo.get_embedded())
                                    && baseCustomServiceInfo.get_embedded().getContent() != null
                                    && !baseCustomServiceInfo.get_embedded().getContent().isEmpty()){
                              CustomServerUtils.startCustomServerActivity(this,baseCustomServiceInfo.get_embedded().getContent().get(0).getId(),0,"", "");
                        }else{
                              getCustomServerDataId();
                        }
                  }
            }
            if(v.getId() == R.id.invoice_info_service_btn){
                  // Opens the dialer with the number filled in; ACTION_DIAL needs no call
                  // permission because the user still presses call.
                  startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CommUtils.COMPANY_CUSTOM_TEL)));
            }
      }

      @Override
      protected void initData() {
            super.initData();
            // Closes the screen when no order id was passed, since nothing can be loaded without
            // it.
            if(Preconditions.isNullOrEmpty(orderId)){
                  finish();
            }
      }

      /**
       * Fills the views from a non-null status. Rows are only ever made visible here, so a row
       * stays as the layout set it unless its value is present. Values outside the handled cases,
       * such as a title of 2 or a type of 2, leave those text views unchanged.
       */
      private void setData(InvoiceStatus invoiceStatus){
            int invoiceStatus_tag = invoiceStatus.getInvoiceStatus();
            // Status 6 shows the open button with the viewing label and hides the service button;
            // any other value shows both, with the open button labeled for customer service.
            if(invoiceStatus_tag == 6){
                  invoice_info_service_btn.setVisibility(View.GONE);
                  invoice_info_open_btn.setVisibility(View.VISIBLE);
                  invoice_info_open_btn.setText(getString(R.string.invoice_open));
                  invoice_info_status.setText(getString(R.string.invoice_open_success));
                  invoice_info_img.setImageResource(R.mipmap.icon_invoice_success);
            }else{
                  invoice_info_service_btn.setVisibility(View.VISIBLE);
                  invoice_info_open_btn.setVisibility(View.VISIBLE);
                  invoice_info_open_btn.setText(getString(R.string.invoice_custom_service));
                  invoice_info_status.setText(getString(R.string.invoice_opening));
                  invoice_info_img.setImageResource(R.mipmap.icon_invoice_ing);
            }

            int _Invoice_title = invoiceStatus.getInvoiceTitle();
            switch (_Invoice_title){
                  //个人
                  case 0:
                        invoice_info_title.setText(R.string.invoice_person);
                        invoice_info_name_layout.setVisibility(View.VISIBLE);
                        invoice_info_name.setText(invoiceStatus.getUserRealName());
                        break;
                  //公司
                  case 1:
                        invoice_info_company_name_layout.setVisibility(View.VISIBLE);
                        invoice_info_company_name.setText(invoiceStatus.getCorporationName());
                        invoice_info_title.setText(R.string.invoice_company);

                        // Each optional company row is shown only when its value is non-empty per
                        // Preconditions.
                        if(!Preconditions.isNullOrEmpty(invoiceStatus.getBankName())){
                              invoice_info_bank_layout.setVisibility(View.VISIBLE);
                              invoice_info_bank.setText(invoiceStatus.getBankName());
                        }
                        if(!Preconditions.isNullOrEmpty(invoiceStatus.getBankAccount())){
                              invoice_info_account_layout.setVisibility(View.VISIBLE);
                              invoice_info_account.setText(invoiceStatus.getBankAccount());
                        }
                        if(!Preconditions.isNullOrEmpty(invoiceStatus.getCorporationPhone())){
                              invoice_info_company_phone_layout.setVisibility(View.VISIBLE);
                              invoice_info_company_phone.setText(invoiceStatus.getCorporationPhone());
                        }
                        if(!Preconditions.isNullOrEmpty(invoiceStatus.getCorporationSite())){
                              invoice_info_company_address_layout.setVisibility(View.VISIBLE);
                              invoice_info_company_address.setText(invoiceStatus.getCorporationSite());
                        }
                        break;
            }

            // Mail applies to both title kinds, so it is handled after the switch.
            if(!Preconditions.isNullOrEmpty(invoiceStatus.getUserMail())) {
                  invoice_info_mail_layout.setVisibility(View.VISIBLE);
                  invoice_info_mail.setText(invoiceStatus.getUserMail());
            }

            int _Invoice_type = invoiceStatus.getType();
            switch (_Invoice_type){
                  //电子
                  case 0:
                        invoice_info_type.setText(getString(R.string.invoice_type_electronics));
                        break;
                  //纸质
                  case 1:
                        invoice_info_type.setText(getString(R.string.invoice_type_essence));
                        break;
            }
            // The phone is set unconditionally and has no visibility row of its own.
            invoice_info_phone.setText(invoiceStatus.getUserPhone());
      }

      /**
       * Runs GetCustomServiceTask and only stores its result; nothing is shown, so callers read
       * baseCustomServiceInfo later.
       */
      private void getCustomServerDataId() {
            new GetCustomServiceTask(this, new ITaskCallbackListener() {
                  @Override
                  public void doTaskComplete(Object data) {
                        baseCustomServiceInfo = (BaseCustomServiceInfo) data;
                  }
            }).execute();
      }
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
            getCustomServerDataId();
            new GetInvoiceStatusTask(this, new ITaskCallbackListener() {
                  @Override
                  public void doTaskComplete(Object data) {
                        smartRefreshLayout.finishRefresh();
                        invoiceStatus = (InvoiceStatus)data;
                        // An empty result hides the content and closes the screen after a toast.
                        if(Preconditions.isNullOrEmpty(invoiceStatus)){
                              WpToast.l(InvoiceInfoActivity.this,getString(R.string.invoice_loading_error));
                              SHelper.gone(invoice_info_layout);
                              finish();
                              return;
                        }
                        SHelper.vis(invoice_info_layout);
                        setData(invoiceStatus);
                  }
            }).execute(orderId);
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        showDialogTipUserGoToAppSetting();
                  }else {
                        if(dialog != null && dialog.isShowing()){
                              dialog.dismiss();
                        }
                        WpToast.l(this,"权限获取成功");
                  }
            }
      }

      /**
       * The single permission checked in onClick and requested with code 321; other code reads
       * index 0, so its order matters.
       */
      private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
      /**
       * Shown before the system request. Accept calls startRequestPermission and cancel closes the
       * screen; back presses and outside taps cannot dismiss it.
       */
      private void showDialogTipUserRequestPermission() {
            new AlertDialog.Builder(this)
                  .setTitle("存储权限不可用")
                  .setMessage("由于社区人需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用社区人")
                  .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                              startRequestPermission();
                        }
                  })
                  .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              finish();
                        }
                  })
                  .setCancelable(false)
                  .show();
      }
      /**
       * The code 321 must match the check in onRequestPermissionsResult.
       */
      private void startRequestPermission() {
            ActivityCompat.requestPermissions(this, permissions, 321);
      }

      @Override
      public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // When the permission is denied and shouldShowRequestPermissionRationale returns
            // false, the system will not ask again, so the user is sent toward settings; an
            // ordinary denial closes the screen. A grant only shows a toast, and the PDF opens on
            // the next tap of the open button.
            if (requestCode == 321 && grantResults.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                              showDialogTipUserGoToAppSetting();
                        }else {
                              finish();
                        }
                  }else {
                        WpToast.l(InvoiceInfoActivity.this,"权限获取成功");
                  }
            }
      }

      /**
       * Kept so that onActivityResult can dismiss the settings dialog once the permission is
       * granted.
       */
      private AlertDialog dialog;
      /**
       * Back presses and outside taps cannot dismiss this dialog; accept opens the settings screen
       * and cancel closes this activity.
       */
      private void showDialogTipUserGoToAppSetting() {
            dialog = new AlertDialog.Builder(this)
                  .setTitle("存储权限不可用")
                  .setMessage("请在-应用设置-权限-中，允许社区人使用存储权限来保存用户数据")
                  .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              // 跳转到应用设置界面
                              goToAppSetting();
                        }
                  })
                  .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                              finish();
                        }
                  })
                  .setCancelable(false)
                  .show();
      }

      /**
       * Opens this app's own details page through a package URI built from getPackageName; code
       * 123 makes onActivityResult check the permission again on return.
       */
      private void goToAppSetting() {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 123);
      }

      /**
       * Reads invoiceStatus without a null check; it is only called from onClick after the status
       * and its PDF URL were checked.
       */
      private void showPdfView(){
            startActivity(new Intent(this,InvoiceViewActivity.class)
                  .putExtra("orderId",orderId)
                  .putExtra("url",invoiceStatus.getPdfUrl()));
      }
}
