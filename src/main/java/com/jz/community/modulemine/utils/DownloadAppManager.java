/*
 * Runs one APK download and install. showDownloadDialog opens a blocking progress dialog and
 * starts a download-only mission of the version checker library into the app cache's download
 * folder. The mission's listener updates that dialog and, on success, renames the finished file to
 * fileName and hands it to the installer through a FileProvider URI. On failure it shows a toast.
 * The three fields are set once in the constructor and are read later by the listener callbacks.
 */
package com.jz.community.modulemine.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.evsalix.setting.Setting;
import com.jz.community.basecomm.utils.WpToast;

import java.io.File;

/**
 * 下载安装应用: downloads an APK into the cache with a progress dialog, saves it under the given
 * file name and hands it to the system installer.
 */
public class DownloadAppManager {

    /**
     * Used for the dialog, the cache directory, the failure toast and starting the installer
     * activity.
     */
    private Context context;
    /**
     * Final name of the APK inside the download folder. An older file with this name is replaced
     * after a successful download.
     */
    private String fileName;
    private String url;

    public DownloadAppManager(Context context, String fileName, String url) {
        this.context = context;
        this.fileName = fileName;
        this.url = url;
    }

    public void showDownloadDialog() {
        // A determinate bar with a maximum of 100 takes the library's progress value directly, for
        // example 42 fills 42 percent. Because the dialog cannot be cancelled, only the success or
        // failure callback closes it.
        MaterialDialog progressDialog = new MaterialDialog.Builder(context)
                .title("正在下载")
                .progress(false, 100)
                .cancelable(false)
                .show();
        // The cache directory is private to the app, which is why installApk exposes the file
        // through FileProvider.
        File dir = new File(context.getCacheDir(), "download");
        // The library's notification and its own downloading dialog are turned off, so the
        // MaterialDialog is the only progress the user sees. The empty title and content are never
        // displayed.
        AllenVersionChecker.getInstance().downloadOnly(UIData.create().setTitle("").setContent("").setDownloadUrl(url))
                .setDownloadAPKPath(dir.getPath())
                .setShowNotification(false)
                .setShowDownloadingDialog(false)
                .setDirectDownload(true)
                .setForceRedownload(true)
                .setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloading(int progress) {
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        progressDialog.dismiss();
                        // The library may save the download under a name of its own. When that
                        // file is not already the target, the old target is deleted so that
                        // renameTo can move the new download onto the name.
                        File apk = new File(dir, fileName);
                        if (!file.equals(apk)) {
                            apk.delete();
                            file.renameTo(apk);
                        }
                        installApk(apk);
                    }

                    @Override
                    public void onDownloadFail() {
                        progressDialog.dismiss();
                        WpToast.s(context, "下载失败,请稍后重试");
                    }
                }).executeMission(context);
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must be one that the app's FileProvider is registered under, or
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, Setting.fileProviderAuthority, apk),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows the start from a
        // context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
