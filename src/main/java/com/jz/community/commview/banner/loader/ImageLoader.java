package com.jz.community.commview.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：Banner 为每页建一个 ImageView，交给 displayImage 加载 path
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
