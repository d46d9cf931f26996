/*
 * Keeps two copies of a sort menu (comprehensive, price, sales volume, new) in the same state, so
 * a tap on either copy highlights the same choice on both and reports it once. The constructor
 * binds the first set of views and setViews binds the second. setViews must run before any tap,
 * because setMenuClick styles both sets. isPriceUp holds the price direction shared by both
 * copies: each price tap flips it, and the other choices reset it.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.utils.OverSeasUtils;

public class OverSeasMenuController implements View.OnClickListener {
    private Context context;
    public boolean isPriceUp;//是否升序

    private LinearLayout layout;
    private TextView textView1, textView2, textView3, textView4;
    private ImageView imageView1;

    private LinearLayout layout_1;
    private TextView textView1_1, textView2_1, textView3_1, textView4_1;
    private ImageView imageView1_1;

    private OnClickListener onClickListener;

    /**
     * views must hold, in order, the container layout, four text views and an image. Only the
     * container and the first, third and fourth texts get listeners; textView2 gets none of its
     * own.
     */
    public OverSeasMenuController(Context context, View... views) {
        this.context = context;
        this.layout = (LinearLayout) views[0];
        this.textView1 = (TextView) views[1];
        this.textView2 = (TextView) views[2];
        this.textView3 = (TextView) views[3];
        this.textView4 = (TextView) views[4];
        this.imageView1 = (ImageView) views[5];

        layout.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
    }

    /**
     * Takes the second set in the same order. onClick handles a second group of ids ending in 1,
     * so taps from either set lead to the same states.
     */
    public void setViews(View... views) {
        this.layout_1 = (LinearLayout) views[0];
        this.textView1_1 = (TextView) views[1];
        this.textView2_1 = (TextView) views[2];
        this.textView3_1 = (TextView) views[3];
        this.textView4_1 = (TextView) views[4];
        this.imageView1_1 = (ImageView) views[5];

        layout_1.setOnClickListener(this);
        textView1_1.setOnClickListener(this);
        textView3_1.setOnClickListener(this);
        textView4_1.setOnClickListener(this);
    }

    /**
     * Type codes are 0 comprehensive, 1 price, 2 sales volume and 3 new. Sort is 0 in every case
     * except a price tap while isPriceUp is true. Example: the first price tap sets isPriceUp and
     * reports (1, 0); the next price tap reports (1, 1) and clears it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sort_title_comprehensive_text) {
            setMenuClick(0, 0);
            // isPriceUp is reset after setMenuClick, so a listener reading the public field during
            // the callback still sees the previous value.
            isPriceUp = false;
        }
        if (v.getId() == R.id.sort_title_price_layout) {
            if (isPriceUp) {
                isPriceUp = false;
                setMenuClick(1, 1);
            } else {
                isPriceUp = true;
                setMenuClick(1, 0);
            }
        }
        if (v.getId() == R.id.sort_title_sales_volume_text) {
            setMenuClick(2, 0);
            isPriceUp = false;
        }
        if (v.getId() == R.id.sort_title_new_text) {
            setMenuClick(3, 0);
            isPriceUp = false;
        }


        if (v.getId() == R.id.sort_title_comprehensive_text1) {
            setMenuClick(0, 0);
            isPriceUp = false;
        }
        if (v.getId() == R.id.sort_title_price_layout1) {
            if (isPriceUp) {
                isPriceUp = false;
                setMenuClick(1, 1);
            } else {
                isPriceUp = true;
                setMenuClick(1, 0);
            }
        }
        if (v.getId() == R.id.sort_title_sales_volume_text1) {
            setMenuClick(2, 0);
            isPriceUp = false;
        }
        if (v.getId() == R.id.sort_title_new_text1) {
            setMenuClick(3, 0);
            isPriceUp = false;
        }
    }

    /**
     * Public, so the owner can set a state directly, for example (0, 0) as the default. It styles
     * both copies with the highlight and normal colors, but does not change isPriceUp.
     */
    public void setMenuClick(int type, int sort) {
        OverSeasUtils.setSort(context, type, sort, R.color.color_BF680F, R.color.color_333333, layout, textView1, textView2, textView3, textView4, imageView1);
        OverSeasUtils.setSort(context, type, sort, R.color.color_BF680F, R.color.color_333333, layout_1, textView1_1, textView2_1, textView3_1, textView4_1, imageView1_1);

        // The styling is applied even when no listener is registered; only the report is skipped.
        if (onClickListener == null) return;
        onClickListener.onClick(type, sort);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the same type and sort codes passed to setMenuClick.
     */
    public interface OnClickListener {
        void onClick(int type, int sort);
    }
}
