/*
 * Banner image loader that hands each path to BaseImageLoaderUtils' rounded-corner loader.
 */
package com.jz.community.basecomm.utils.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.commview.banner.loader.ImageLoader;

/**
 * Banner 图片加载：圆角图
 */
public class HomeBannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so a non-String path throws ClassCastException.
        BaseImageLoaderUtils.getInstance().loadRoundedCornersImage(context, imageView, (String) path);
    }
}
