/*
 * A Glide transformation that paints the source through a shader as a same-size rounded rectangle,
 * with the radius in pixels on all four corners. cornerType does not change the drawing. Together
 * with radius, it forms the identity used by equals, hashCode and the disk cache key, so Glide
 * treats instances with equal values as the same transformation.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角图片，radius 为像素
 */
public class RoundCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        /**
         * The only value, so every instance has the same cornerType.
         */
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output is sized to the source; the requested output size is not applied.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation && ((RoundCornersTransformation) o).radius == radius
                && ((RoundCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same string as the disk cache key, so equal instances hash
        // equally.
        return ("RoundCornersTransformation" + radius + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("RoundCornersTransformation" + radius + cornerType).getBytes(CHARSET));
    }
}
