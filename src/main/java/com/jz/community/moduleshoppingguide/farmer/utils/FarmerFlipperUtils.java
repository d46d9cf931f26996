/*
 * Builds the shortage-registration footer: a ViewFlipper holding three fixed layouts, with
 * flipping started as soon as the view is built. Each getView call inflates a new flipper with new
 * children.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import com.jz.community.moduleshoppingguide.R;

/**
 * 描述：缺货登记
 */

public class FarmerFlipperUtils {

    private Context context;

    public FarmerFlipperUtils(Context context) {
        this.context = context;
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_flipper, null);
        setViewFlipperItem(view.findViewById(R.id.viewFlipper));
        return view;
    }

    // 设置 ViewFlipper
    private void setViewFlipperItem(ViewFlipper viewFlipper) {
        // Children are added in order 1, 2, 3, which is the order the flipper cycles through them.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_farmer_flipper_item1, null);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_farmer_flipper_item2, null);
        View view3 = LayoutInflater.from(context).inflate(R.layout.layout_farmer_flipper_item3, null);
        viewFlipper.addView(view1);
        viewFlipper.addView(view2);
        viewFlipper.addView(view3);
        viewFlipper.setBackgroundResource(R.drawable.fillet_item_white_bg_15px);
        // Flipping is requested here, before the view is attached, so callers need no further call
        // to start it.
        viewFlipper.startFlipping();
    }
}
