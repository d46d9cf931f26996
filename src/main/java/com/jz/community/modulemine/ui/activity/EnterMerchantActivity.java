/*
 * Merchant sign-up screen with no presenter. Tapping the sign-up button checks whether the
 * merchant app's package is installed. If it is, the button launches that app's exported launcher
 * activity; if not, it shows a dialog offering to download the app. isAppInstalled scans the
 * installed package list, startApp resolves launcher activities and starts the matching one, and
 * hintNotApp builds the dialog whose positive action hands off to DownloadAppManager. The back
 * icon just finishes the activity.
 */
package com.jz.community.modulemine.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.utils.DownloadAppManager;

import java.util.List;

public class EnterMerchantActivity extends BaseMvpActivity {

    @BindView(R2.id.enter_merchant_back)
    ImageView enterMerchantBack;
    @BindView(R2.id.enter_merchant_title)
    TextView enterMerchantTitle;
    @BindView(R2.id.enter_merchant_toolbar)
    Toolbar enterMerchantToolbar;
    @BindView(R2.id.enter_merchant_img)
    ImageView enterMerchantImg;
    @BindView(R2.id.enter_merchant_btn_pic)
    ImageView enterMerchantBtnPic;
    @BindView(R2.id.enter_merchant_btn_tv)
    TextView enterMerchantBtnTv;
    @BindView(R2.id.enter_merchant_btn)
    RelativeLayout enterMerchantBtn;
    @BindView(R2.id.enter_merchant_ll)
    RelativeLayout enterMerchantLl;

    /**
     * The same package name is used by both the installed check and the launcher search, so the
     * two always look for the same app.
     */
    static final String PackageName_MERCHANT = "cn.talrator.merchant";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @return Activity布局
     */
    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_enter_merchant;
    }

    /**
     * 视图初始化
     */
    @Override
    protected void initView() {
        setImmersionBar(enterMerchantToolbar);

        enterMerchantTitle.setText("商家入驻");
    }

    /**
     * 是否安装过某个应用
     *
     * @return 是否安装
     */
    private boolean isAppInstalled(String packageName) {
        // A null or empty name counts as not installed, and the PackageManager is never queried
        // for it.
        if (Preconditions.isNullOrEmpty(packageName)) {
            return false;
        }
        // Flag 0 requests no extra package details, since only packageName is compared, by exact
        // string equality.
        List<PackageInfo> pInfo = getPackageManager().getInstalledPackages(0);
        if (pInfo != null && !pInfo.isEmpty()) {
            for (PackageInfo info : pInfo) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动以存在的App
     *
     * @param packageName app包名
     */
    private void startApp(String packageName) {
        // This intent matches every activity in any app that declares ACTION_MAIN with
        // CATEGORY_LAUNCHER; the loop below narrows the results.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveInfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        ResolveInfo resolveInfo;

        // A null or empty result list starts nothing.
        if (resolveInfoList == null || resolveInfoList.isEmpty()) {
        } else {
            // Keeps only exported activities of the requested package, and sets that component on
            // the shared intent before starting it.
            for (int i = 0; i < resolveInfoList.size(); i++) {
                resolveInfo = resolveInfoList.get(i);
                // 这里的查找结果不一定只有你要找的那个app
                if (resolveInfo.activityInfo.exported
                        && resolveInfo.activityInfo.packageName.equals(packageName)) {
                    // 设置类名和包名
                    resolveIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    // 启动程序
                    startActivity(resolveIntent);
                }
            }
        }
    }

    private void hintNotApp(int type) {
        // Only type 2 fills in the app name; any other type formats the message with an empty
        // name.
        String app = "";
        if (type == 2) {
            app = getString(R.string.talrator_merchant);
        }
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(getString(R.string.is_not_installed_app, app))
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    // The positive button creates a DownloadAppManager for the file merchant.apk
                    // and shows its download dialog, then dismisses this dialog.
                    new DownloadAppManager(this, "merchant.apk"
                            , "http://downloads.example/index.php?m=Api&c=App&a=down_app&pid=2")
                            .showDownloadDialog();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 此页面不使用 presenter
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    /**
     * One handler serves both the back icon and the sign-up button, and the view id decides which
     * action runs.
     */
    @OnClick({R2.id.enter_merchant_back, R2.id.enter_merchant_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.enter_merchant_back) {
            finish();
        }
        if (view.getId() == R.id.enter_merchant_btn) {
            // If the app is installed it is launched directly; otherwise the download prompt for
            // type 2 is shown.
            if(isAppInstalled(PackageName_MERCHANT)){
                startApp(PackageName_MERCHANT);
            }else{
                hintNotApp(2);
            }
        }
    }
}
