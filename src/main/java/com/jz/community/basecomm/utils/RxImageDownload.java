/*
 * Returns a cold Observable, so nothing runs until subscription. Then, on the io scheduler, Glide
 * downloads the url to a cache file, the bytes are copied to title plus ".jpg" in the app-named
 * folder on external storage, the media scanner is notified, and the absolute path is emitted. Any
 * exception from the download or the copy ends the stream with onError.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.jz.community.basecommunity.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载图片保存到 SD 卡下以应用名命名的文件夹，发出保存后的路径
 */
public class RxImageDownload {

    public static Observable<String> saveImageAndGetPath(Context context, String url, String title) {
        return Observable.fromCallable(() -> {
            // Blocks the io thread until the download completes.
            File source = Glide.with(context).asFile().load(url).submit().get();
            File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
            if (!dir.exists()) {
                // The result of mkdirs is not checked. If the folder is still missing,
                // FileOutputStream throws and the error reaches onError.
                dir.mkdirs();
            }
            File file = new File(dir, title + ".jpg");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io());
    }
}
