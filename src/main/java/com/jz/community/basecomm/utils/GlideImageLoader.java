/*
 * An ImageLoader for the large-image viewer that has Glide download the Uri to a local file. Each
 * loadImage call starts its own thread because submit().get() blocks. The callback therefore runs
 * on that background thread, and any exception, including interruption, goes to onFail.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

/**
 * 大图浏览的图片下载：Glide 把图片下载成本地文件
 */
public class GlideImageLoader implements ImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        // Holds the application context, so the loader does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, final Uri uri, final Callback callback) {
        new Thread(() -> {
            try {
                File file = Glide.with(context).asFile().load(uri).submit().get();
                callback.onSuccess(file);
            } catch (Exception e) {
                callback.onFail(e);
            }
        }).start();
    }
}
