/*
 * Glide bitmap transformation that redraws an image with rounded corners at the source's own size.
 * The corner radius is fixed at construction as dp times the system display density. transform
 * hands each bitmap to roundCrop, which paints the source through a clamped shader into a pooled
 * or newly allocated ARGB_8888 bitmap. updateDiskCacheKey mixes a fixed id with the radius, so
 * outputs for different radii get different cache keys.
 */
package com.jz.community.basecomm.glideConfig;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, not dp; it is set once in the constructor and also feeds the disk
     * cache key.
     */
    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        // Default corner size is 4 dp.
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density; for example, density 2.0 with dp 4 gives an 8 px
        // radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not read, so the result always has the source bitmap's width
        // and height.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when there is one, and allocates a new one only
        // when the pool returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The drawing rectangle has exactly the source size, so the shader maps source pixels one
        // to one and CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the inside of the rounded rectangle is painted, so the corners stay transparent in
        // the ARGB_8888 result.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as 4 float bytes after the id, so a 4 dp and an 8 dp transform never
        // share a cached entry.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
    private static final String ID = "com.xiu.app.basexiu.glideConfig.GlideRoundTransform";
    /**
     * The id string is encoded once with the transformation's standard CHARSET for use in every
     * cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
}
