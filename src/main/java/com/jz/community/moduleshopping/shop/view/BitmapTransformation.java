/*
 * Uses two filtered rescales rather than a blur kernel. radius decides how far the image is shrunk
 * and is part of the disk cache key.
 */
package com.jz.community.moduleshopping.shop.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs the shop's header background: the image is scaled down by the radius
 * and back up with filtering.
 */
public class BitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private static final String ID = "com.jz.community.moduleshopping.shop.view.BitmapTransformation";

    private float radius;

    public BitmapTransformation(Context context, float radius) {
        // Values below 1 become 1, so the small copy is never larger than the source.
        this.radius = radius < 1 ? 1 : radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A 400×200 image with radius 25 shrinks to 16×8 and returns at 400×200; max(1, …) stops a
        // tiny source or a huge radius from giving a 0 size, which createScaledBitmap rejects.
        int width = Math.max(1, (int) (toTransform.getWidth() / radius));
        int height = Math.max(1, (int) (toTransform.getHeight() / radius));
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ID followed by the radius, such as "25.0", so two radii never share a cached result.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
