/*
 * A fluent wrapper around Glide: with() creates a new instance on every call. loadImage starts a
 * request that uses one drawable as both the placeholder and the error image. A RequestListener
 * reports the outcome through notifyLoad to an optional OnLoadListener. notifyLoad reads the field
 * when Glide calls back, so setOnLoadListener chained after loadImage still gets the result if it
 * is set before loading ends.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 加载图片，加载结束后回调是否成功
 */
public class GlideUtils {

    private final Context context;
    private OnLoadListener onLoadListener;

    private GlideUtils(Context context) {
        this.context = context;
    }

    public static GlideUtils with(Context context) {
        return new GlideUtils(context);
    }

    public GlideUtils loadImage(String url, int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        notifyLoad(false);
                        // Returning false lets Glide go on to show the error drawable in the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        notifyLoad(true);
                        // Returning false lets Glide still set the drawable on the target.
                        return false;
                    }
                })
                .into(imageView);
        return this;
    }

    private void notifyLoad(boolean success) {
        // With no listener set, the result is dropped.
        if (onLoadListener != null) {
            onLoadListener.onLoad(success);
        }
    }

    public GlideUtils setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
        return this;
    }

    public interface OnLoadListener {
        void onLoad(boolean isLoadSuccess);
    }
}
