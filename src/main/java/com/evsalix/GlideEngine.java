/*
 * A lazily created shared instance that loads a file path into an ImageView with Glide, tied to
 * the given context.
 */
package com.evsalix;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 相册用 Glide 加载缩略图
 */
public class GlideEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
