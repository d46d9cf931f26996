/*
 * Loads banner images for the banner widget by passing String paths to the shared image loader,
 * with the default goods image as the placeholder.
 */
package com.jz.community.basecomm.glideConfig;

import android.content.Context;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecommunity.R;
import com.jz.community.commview.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only String paths are loaded; for any other path type nothing is drawn, so the ImageView
        // keeps what it showed before.
        if (path instanceof String){
            String pathString = (String) path;
            BaseImageLoaderUtils.getInstance().loadSpecifyBgImage(context,imageView,pathString, R.mipmap.icon_goods_default);
        }
    }
}
