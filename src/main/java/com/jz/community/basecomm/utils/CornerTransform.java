/*
 * A Glide bitmap transformation that rounds only the chosen corners. transform paints the whole
 * source through a shader as a rounded rectangle. It then repaints each corner whose flag is false
 * as a square of side radius with the same shader, which restores the image's square corner there.
 * The flags and the radius also feed the disk cache key, so each combination is cached separately.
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
 * 指定哪几个角是圆角（setExceptCorner 里为 true 的角画成圆角，其余为直角）
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All four default to true, so every corner is rounded until setExceptCorner changes them.
     */
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setExceptCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The output takes the source's size; outWidth and outHeight do not affect it.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // 不需要圆角的角用直角方块盖住
        if (!topLeft) canvas.drawRect(0, 0, radius, radius, paint);
        // Each square covers one radius-sized corner; with radius 20 and width 200, this one spans
        // x 180–200 and y 0–20.
        if (!topRight) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!bottomLeft) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!bottomRight) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("CornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(CHARSET));
    }
}
