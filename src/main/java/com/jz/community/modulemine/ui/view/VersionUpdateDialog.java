/*
 * Shows an available app version and lets the user download the new APK in place. onCreate fills
 * the version label and the update log from the VersionBean, and a forced update makes the dialog
 * impossible to cancel. Tapping update checks that the link ends in .apk, then downloads straight
 * away on Wi-Fi or asks first on other networks. The download swaps the buttons for a progress bar
 * and restores them if it fails.
 */
package com.jz.community.modulemine.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.bean.VersionBean;
import com.jz.community.modulemine.ui.adapter.UpdateAdapter;

import java.io.File;
import java.util.List;

/**
 * 版本更新
 */
public class VersionUpdateDialog  extends AlertDialog implements View.OnClickListener {

    private RecyclerView update_rv;
    private TextView update_later,update_now,update_version;
    private Context mContext;
    private VersionBean entity;
    private NumberProgressBar progressBar;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.VersionUpdateDialog);
    }

    public VersionUpdateDialog(Context context, VersionBean entity){
        super(context, R.style.VersionUpdateDialog);
        mContext = context;
        this.entity = entity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_version_update);

        update_rv = (RecyclerView)findViewById(R.id.update_rv);
        update_later = (TextView)findViewById(R.id.update_later);
        update_now = (TextView)findViewById(R.id.update_now);
        update_version = (TextView)findViewById(R.id.update_version);
        progressBar = (NumberProgressBar)findViewById(R.id.update_pb);
        // The download listener's progress values are drawn against this maximum of 100.
        progressBar.setMax(100);

        //版本号
        if (!RxDataTool.isNullString(entity.getVersionNum())){
            update_version.setText("v"+entity.getVersionNum());
        }

        //更新日志
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        update_rv.setHasFixedSize(true);
        update_rv.setFocusable(false);
        update_rv.setLayoutManager(linearLayoutManager);
        List<String> list = entity.getDescr();
        UpdateAdapter updateAdapter = new UpdateAdapter(R.layout.module_mine_item_update_content, list);
        updateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        update_rv.setAdapter(updateAdapter);

        // For a forced update, the back key and outside touches no longer close the dialog, and
        // the later button only shows a toast.
        if (entity.isCompel()){
            //强制更新
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        //监听
        update_later.setOnClickListener(this);
        update_now.setOnClickListener(this);
    }

    /**
     * 判断是否以.apk为结尾
     * @param appUrl  appUrl
     * @return  true/false
     */
    private boolean checkApkUrl(String appUrl){
        // Compares only the last four characters and is case-sensitive, so ".../app.apk" passes
        // while ".../app.APK" or a link ending in a query string does not.
        String sub = appUrl.substring(appUrl.length() - 4);
        if (sub.equals(".apk")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Wifi
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as not Wi-Fi, so an offline device gets the confirmation prompt
        // instead of a direct download.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 非wifi提示是否更新
     * @param appUrl appUrl
     */
    private void showNetDialog(final String appUrl){
        // Only the positive button starts the download. Cancelling just closes this prompt and
        // leaves the update dialog as it was.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("当前非wifi网络，是否更新？")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(0xff999999)
                .positiveColor(0xffF2383B)
                .onPositive((dialog1, which) -> {
                    updateApp(appUrl);
                    dialog1.dismiss();
                })
                .onNegative((dialog2, which) -> dialog2.dismiss()).build();
        dialog.show();
    }

    /**
     * 版本更新
     * @param url url
     */
    private void updateApp(String url) {
        // The dialog is locked while the download runs, whatever the compel flag says, and both
        // buttons are hidden so a second download cannot be started from here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        update_later.setVisibility(View.GONE);
        update_now.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String filePath;
        filePath = "/";
        String download = filePath;
        // With filePath set to "/", this resolves to the external storage root followed by
        // /download/.
        String path = Environment.getExternalStorageDirectory() + download + "download/";

        // Downloads only, with no library dialog but with a system notification, and re-fetches
        // even if a file already exists at the path. Progress, success and failure all arrive
        // through the listener.
        AllenVersionChecker.getInstance().downloadOnly(crateUIData(url)).setDownloadAPKPath(path).setShowNotification(true).setShowDownloadingDialog(false).setDirectDownload(true).setForceRedownload(true).setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
                progressBar.setProgress(progress);
            }

            @Override
            public void onDownloadSuccess(File file) {
                // After success the dialog becomes cancelable again, but the buttons stay hidden
                // and the progress bar stays shown.
                setCancelable(true);
                setCanceledOnTouchOutside(true);
            }

            @Override
            public void onDownloadFail() {
                WpToast.s(mContext, "下载失败,请稍后重试");
                // On failure the cancel rules go back to what onCreate set, and the buttons return
                // so the user can retry.
                setCancelable(!entity.isCompel());
                setCanceledOnTouchOutside(!entity.isCompel());
                update_later.setVisibility(View.VISIBLE);
                update_now.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }).executeMission(mContext);
    }

    private UIData crateUIData(String url) {
        // Only the download URL carries information here, and the title and content are empty.
        UIData uiData = UIData.create();
        uiData.setTitle("");
        uiData.setDownloadUrl(url);
        uiData.setContent("");
        return uiData;
    }

    @Override
    public void onClick(View v) {
        // Later closes the dialog only for an optional update.
        if (v.getId() == R.id.update_later){
            if (entity.isCompel()){
                WpToast.s(mContext,mContext.getResources().getString(R.string.Update_is_very_important));
            }else {
                dismiss();
            }
        }
        if (v.getId() == R.id.update_now){
            // Update does nothing when the link is empty or does not end in .apk.
            if (!RxDataTool.isNullString(entity.getAppLink())){
                if (checkApkUrl(entity.getAppLink())){
                    if (isWifi(mContext)){
                        updateApp(entity.getAppLink());
                    }else {
                        showNetDialog(entity.getAppLink());
                    }
                }
            }
        }
    }

}
