/*
 * Loads images into ImageViews and bitmap callbacks through Glide, adding placeholder and error
 * colours, rounded, circular or corner transforms, and animated-GIF handling for URLs ending in
 * ".gif". Most URL loads build a RequestOptions and hand it to glidIntoImage, which skips empty
 * URLs and chooses between GIF and bitmap decoding. Many methods first call isOnMainThread, which
 * rejects null contexts and finishing Activities. The one shared instance keeps a short list of
 * recently used colour indexes, so getLoadingBgColor gives successive calls different random
 * background colours.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.jz.community.basecomm.glideConfig.GetBitmapImageListener;
import com.jz.community.basecomm.glideConfig.GlideCircleTransform;
import com.jz.community.basecomm.glideConfig.GlideRoundTransform;
import com.jz.community.basecommunity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 图片加载 封装一些常用的用法
 */
public class BaseImageLoaderUtils {

    private static final String TAG = "ImageLoaderUtils";

    /**
     * Created on the first getInstance call and reused afterwards; the constructor is protected so
     * subclasses can still be built.
     */
    private static BaseImageLoaderUtils utils;

    /**
     * Newest-first list of at most NOT_REPEAT_NUM colour indexes that getLoadingBgColor will not
     * pick again.
     */
    private List<Integer> mRecentShowNum;

    /**
     * With six colours and three excluded, each random pick chooses among the remaining three.
     */
    public static final int NOT_REPEAT_NUM = 3;

    protected BaseImageLoaderUtils() {
        mRecentShowNum = new ArrayList<>();//最近显示过的随机颜色的位置数组
    }

    public static BaseImageLoaderUtils getInstance() {
        if (utils == null) {
            utils = new BaseImageLoaderUtils();
        }
        return utils;
    }

    /**
     * 加载默认图片
     *
     * @param context
     * @param iv
     * @param url
     */
    public void loadDefaltImage(Context context, ImageView iv, String url) {
        // Passing false makes the placeholder and error colour transparent.
        loadImage(context, false, iv, url);
    }

    /**
     * 加载圆角图片
     * @param context
     * @param iv
     * @param url
     */
    public void loadRoundedCornersImage(Context context, ImageView iv, String url){
        // The radius is 10 pixels, and the target size is the view's width and height at the
        // moment of the call.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(iv.getWidth(), iv.getHeight());
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .centerCrop()
                .into(iv);
    }

    /**
     * 指定背景图片
     *
     * @param context
     * @param iv
     * @param url
     * @param placeColor
     */
    public void loadSpecifyBgImage(Context context, ImageView iv, String url, int placeColor) {
        // The shape is null, and setNormalGlideOptions in this class does not read it.
        loadImage(context, iv, url, placeColor,null);
    }

    /**
     * 加载随机背景图片
     *
     * @param context
     * @param iv
     * @param url
     */
    public void loadRamdomImage(Context context, ImageView iv, String url) {
        loadImage(context, true, iv, url);
    }

    /**
     * 加载随机圆角背景图片
     *
     * @param context
     * @param iv
     * @param url
     */
    public void loadRamdomRoundImage(Context context, ImageView iv, String url, int leftTop) {
        // One random colour is picked here and used for both the placeholder and the error image;
        // leftTop becomes the dp radius for GlideRoundTransform.
        loadRoundImage(context, iv, url, getLoadingBgColor(true), leftTop);
    }

/*------------------------------------------------------白色分割线------------------------------------------------*/

    /**
     * 加载图片，randombg 为 true 时使用随机背景
     *
     * @param context
     * @param iv
     * @param url
     */
    private void loadImage(Context context, boolean randombg, ImageView iv, String url) {
        // Gives a random colour resource id when randombg is true, otherwise the transparent one.
        int placeColor = getLoadingBgColor(randombg);
        loadImage(context, iv, url, placeColor,null);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param iv
     * @param url
     */
    private void loadImage(Context context, ImageView iv, String url, int placeColor, RoundShape shape) {
        // Going through the protected hook lets subclasses replace the request options for every
        // default and random load.
        setNormalGlideOptions(context, iv, url, placeColor,shape);
    }

    public void loadImageBitmap(final Context context, String url, final GetBitmapImageListener getBitmapImageListener,int dp) {
        // An empty URL returns at once, and the listener is never called.
        if(Preconditions.isNullOrEmpty(url)){
            return;
        }
        // Both colours are transparent because false is passed; the bitmap is rounded by dp before
        // delivery.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, dp)).placeholder(getLoadingBgColor(false)).error(getLoadingBgColor(false));
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition){
                if (getBitmapImageListener != null) {
                    getBitmapImageListener.success(resource);
                }
            }
        });
    }

    public void loadImageBitmap(final Context context, String url, final GetBitmapImageListener getBitmapImageListener) {
        if(Preconditions.isNullOrEmpty(url)){
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(getLoadingBgColor(false))
                .error(getLoadingBgColor(false));
        // Both branches request a Bitmap with the same options, so a GIF URL reaches the listener
        // as a single bitmap.
        if(url.endsWith("gif") || url.indexOf("gif") != -1){
            Glide.with(context)
                    .asBitmap()
                    .apply(options)
                    .load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition){
                    // The result is dropped if the context is null or a finishing Activity when
                    // the bitmap arrives.
                    if (getBitmapImageListener != null && isOnMainThread(context)) {
                        getBitmapImageListener.success(resource);
                    }
                }
            });
        }else {
            Glide.with(context)
                    .asBitmap()
                    .apply(options)
                    .load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (getBitmapImageListener != null && isOnMainThread(context)) {
                        getBitmapImageListener.success(resource);
                    }
                }
            });
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param resourceId
     */
    public void loadResourceBitmap(final Context context, int resourceId, final ImageView imageView) {
        if(Preconditions.isNullOrEmpty(resourceId)){
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(getLoadingBgColor(false))
                .error(getLoadingBgColor(false));
        // This local resource is never written to the disk cache.
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(resourceId).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();
                // The context must be an Activity; any other Context throws ClassCastException
                // when the bitmap arrives.
                int screenWith = SHelper.getScrrenWidth((Activity)context);
                // The height keeps the bitmap's aspect ratio at full screen width: a 400x300
                // bitmap on a 1080-pixel screen gives 1080*300/400 = 810.
                int newHeight = screenWith * height / width;

                // The view must already have layout params, because their width and height are
                // written directly.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                layoutParams.width = screenWith;
                layoutParams.height = newHeight;

                imageView.setLayoutParams(layoutParams);


                imageView.setImageBitmap(resource);

            }
        });
    }

    /**
     * 加载圆角图片
     */
    private void loadRoundImage(Context context, ImageView iv, String url, int placeColor, int dp) {
        LoggerUtils.fLog().d(TAG + url);
        // Off the main thread or on a finishing Activity, nothing is loaded and the view is left
        // as it is.
        if (isOnMainThread(context)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(context, dp))
                    .placeholder(placeColor)
                    .error(placeColor);
            this.glidIntoImage(context, iv, url, options);
        }
    }

    public void loadCornerImage(Context context, ImageView iv, String url, int cornerSize, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels: cornerSize 8 at density 2.0 gives 16.5f. The 0.5 offset is kept
        // because the value stays a float.
        float px = cornerSize * metrics.density + 0.5f;
        CornerTransform cornerTransform = new CornerTransform(context, px);
        cornerTransform.setExceptCorner(topLeft, topRight, bottomLeft, bottomRight);
        if (isOnMainThread(context)) {
            // getLoadingBgColor(true) is called twice, so the placeholder and error colours can
            // differ, and each call updates mRecentShowNum.
            RequestOptions options = new RequestOptions()
                    .placeholder(getLoadingBgColor(true))
                    .transform(cornerTransform)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(getLoadingBgColor(true));
            Glide.with(context).asBitmap()
                    .load(url)
                    .apply(options)
                    .into(iv);
            this.glidIntoImage(context, iv, url, options);
        }
    }

    public void loadRoundImage(Context context, ImageView iv, String url, int placeColor, Transformation<Bitmap> transformation) {
        if (isOnMainThread(context)) {
            RequestOptions options = new RequestOptions();
            // The caller's transformation replaces any default shaping; placeColor serves as both
            // the placeholder and the error image.
            this.glidIntoImage(context, iv, url,
                    options.transform(transformation).placeholder(placeColor).error(placeColor));
        }
    }

    public void loadImage(Context context, ImageView iv, String url, int placeColor) {
        if (isOnMainThread(context)) {
            this.glidIntoImage(context, iv, url, new RequestOptions().placeholder(placeColor).error(placeColor));
        }
    }

    public void loadImage(Context context, ImageView iv, int resource, int placeColor) {
        if (isOnMainThread(context)) {
            this.glidIntoImage(context, iv, resource, new RequestOptions().placeholder(placeColor).error(placeColor));
        }
    }

    /**
     * 加载圆形图片
     */
    public void loadCircleImage(Context context, ImageView iv, String url, int placeColor) {
        LoggerUtils.fLog().d(TAG + url);
        // Unlike the other transformed loads, this one has no main-thread or finishing-Activity
        // check.
        glidIntoImage(context, iv, url, new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(placeColor).error(placeColor));
    }

    /**
     * 设置glide的option 子类需要自行设置的话 使用此回调
     */
    protected void setNormalGlideOptions(Context context, ImageView iv, String url, int placeColor,RoundShape shape) {
        RequestOptions requestOptiono = new RequestOptions();
        glidIntoImage(context, iv, url, requestOptiono.diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeColor)
                .error(placeColor));
    }

    private void glidIntoImage(Context context, ImageView iv, String url, RequestOptions options) {
        // When the URL is empty the method returns without touching iv, so the view keeps whatever
        // it showed before.
        if(Preconditions.isNullOrEmpty(url)){
            return;
        }
        // A URL whose path, ignoring any query string, ends in ".gif" is decoded as an animated
        // GIF.
        String path = url.indexOf('?') != -1 ? url.substring(0, url.indexOf('?')) : url;
        if(path.endsWith(".gif")){
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .skipMemoryCache(false) // 内存缓存
                    .into(iv);
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .skipMemoryCache(false) // 内存缓存
                    .into(iv);
        }

    }

    private void glidIntoImage(Context context, ImageView iv, int resource, RequestOptions options) {
        if(Preconditions.isNullOrEmpty(resource)){
            return;
        }
        // No asBitmap or asGif is given, so Glide picks the decoder for the resource itself.
        Glide.with(context)
                .load(resource)
                .apply(options)
                .into(iv);
    }
    public void loadGifImage(Context context, ImageView iv, int resource){
        // There is no placeholder, no error colour and no thread check here.
        Glide.with(context)
                .asGif()
                .load(resource)
                .into(iv);
    }

    /**
     * 重启所有图片请求
     *
     * @param context
     */
    public void resumeRequests(Context context) {
        if (isOnMainThread(context)) {
            // Resumes only the requests of the RequestManager that Glide ties to this context.
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * 停止所有图片请求
     *
     * @param context
     */
    public void pauseRequests(Context context) {
        if (isOnMainThread(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    /**
     * Returns false for a null context, a finishing Activity, or when isFinishing throws.
     * Otherwise it reports whether the current thread is Android's main thread.
     */
    private boolean isOnMainThread(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            try {
                if (((Activity) context).isFinishing()) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return Util.isOnMainThread();
    }

    public int getLoadingBgColor(boolean isRandomBg) {
        if (isRandomBg) {
            // Six colour resource ids are candidates, and their order fixes which index each one
            // has in mRecentShowNum.
            int[] colors = new int[]{R.color.xiu_radom_color_1, R.color.xiu_radom_color_2, R.color.xiu_radom_color_3, R.color.xiu_radom_color_4, R.color.xiu_radom_color_5, R.color.xiu_radom_color_6};
            if (colors.length > 0) {
                int index = 0;
                // Picks again until the index is not among the recent ones; with six colours and
                // at most three excluded, a free index always exists. Example: recent [2,5,0],
                // pick 4, list becomes [4,2,5,0], trimmed to [4,2,5].
                do {
                    index = new Random().nextInt(colors.length);
                } while (mRecentShowNum.contains(index));
                mRecentShowNum.add(0, index);
                if (mRecentShowNum.size() > BaseImageLoaderUtils.NOT_REPEAT_NUM) {
                    mRecentShowNum.remove(mRecentShowNum.size() - 1);
                }
                return colors[index];
            }
        }
        // Non-random requests always get the transparent colour resource.
        return R.color.transparent;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BaseImageLoaderUtils; its radio
     * value is not read anywhere in this class.
     */
    public class RoundShape {
        public int radio;

        public RoundShape(int radio) {
            this.radio = radio;
        }
    }

}
