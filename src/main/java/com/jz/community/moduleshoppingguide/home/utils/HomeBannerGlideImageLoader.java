/*
 * Banner image loader that casts each path to String and hands it to the shared
 * BaseImageLoaderUtils for a rounded-corner load. A path that is not a String throws
 * ClassCastException.
 */
package com.jz.community.moduleshoppingguide.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.commview.banner.loader.ImageLoader;

public class HomeBannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BaseImageLoaderUtils.getInstance().loadRoundedCornersImage(context, imageView, (String) path);

    }
}
