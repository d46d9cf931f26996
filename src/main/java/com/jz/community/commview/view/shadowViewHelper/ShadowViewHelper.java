/*
 * Swaps a view's background for a drawable that fills an inset rectangle with the view's former
 * color under a Paint shadow layer. bindShadowHelper grows the padding by the same insets, so
 * content stays over the rectangle and not over the shadow margin.
 */
package com.jz.community.commview.view.shadowViewHelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 给视图加阴影：把视图背景换成带阴影的同色矩形，并留出阴影所占的边距
 */
public class ShadowViewHelper {

    public static void bindShadowHelper(ShadowProperty shadowProperty, View view) {
        // Only a plain ColorDrawable gives up its color; any other background, or none, falls back
        // to opaque white.
        int color = view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0xFFFFFFFF;
        int r = shadowProperty.shadowRadius;
        // On older Android versions a Paint shadow layer on shapes is drawn only in software, so
        // the view gets a software layer before the new background is set.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(shadowProperty, color));
        // Padding is added to the current values, so each call adds it again; r=10 and dy=4 on an
        // unpadded view give 10, 10, 10, 14.
        view.setPadding(view.getPaddingLeft() + r, view.getPaddingTop() + r,
                view.getPaddingRight() + r, view.getPaddingBottom() + r + shadowProperty.shadowDy);
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ShadowProperty property;

        ShadowDrawable(ShadowProperty property, int color) {
            this.property = property;
            paint.setColor(color);
            paint.setShadowLayer(property.shadowRadius, 0, property.shadowDy, property.shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            int r = property.shadowRadius;
            // The inset mirrors the padding: bounds 200x100 with r=10 and dy=4 give a rectangle
            // from (10,10) to (190,86), which leaves room for the blur and the downward offset.
            canvas.drawRect(getBounds().left + r, getBounds().top + r, getBounds().right - r,
                    getBounds().bottom - r - property.shadowDy, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
