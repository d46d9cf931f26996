// Stand-in for versionchecklib (com.allenliu.versionchecklib:library): downloads the APK with the served
// OkHttp, through the app's client (OkHttpUtil), into the given folder and reports progress, success or
// failure on the main thread. No notification or install screen is shown.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.jz.community.basecomm.net.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private final UIData uiData;
    private String downloadAPKPath;
    private boolean showNotification;
    /**
     * This flag and directDownload are stored but never read, so this stub shows no dialog at all,
     * while the library shows a downloading dialog when this flag is true.
     */
    private boolean showDownloadingDialog;
    private boolean directDownload;
    private boolean forceRedownload;
    private APKDownloadListener apkDownloadListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = uiData.getDownloadUrl();
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        final File file = new File(downloadAPKPath, name == null || name.isEmpty() ? "update.apk" : name);
        if (!forceRedownload && file.exists()) {
            main.post(() -> success(file));
            return;
        }
        new Thread(() -> {
            try {
                Response response = OkHttpUtil.getOKHttpClientInterceptor(context, true)
                        .newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            main.post(() -> {
                                if (apkDownloadListener != null) apkDownloadListener.onDownloading(progress);
                            });
                        }
                    }
                }
                main.post(() -> success(file));
            } catch (Exception e) {
                file.delete();
                main.post(() -> {
                    if (apkDownloadListener != null) apkDownloadListener.onDownloadFail();
                });
            }
        }).start();
    }

    private void success(File file) {
        if (apkDownloadListener != null) apkDownloadListener.onDownloadSuccess(file);
    }
}
