/*
 * Darkens an image view while it is pressed by multiplying its pixels with gray, and clears the
 * filter on release.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;

/**
 * 按下时变暗的图片
 */
public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The super call updates the pressed state first. clearColorFilter also removes any filter
        // that was set on this view elsewhere.
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
