/*
 * Builds an empty-state view in code: a vertical, centered LinearLayout with an image above a text
 * line. The text starts as the default empty string resource and can be replaced through
 * setEmptyTxt; the image stays fixed.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.commview.R;

/**
 * 空数据提示：一张图加一行文字
 */
public class EmptyInfoLayout extends LinearLayout {
    private final TextView emptyTv;

    public EmptyInfoLayout(Context context) {
        this(context, null);
    }

    public EmptyInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView emptyImg = new ImageView(context);
        emptyImg.setImageResource(R.mipmap.commview_ic_empty);
        addView(emptyImg);
        emptyTv = new TextView(context);
        emptyTv.setText(R.string.commview_empty);
        emptyTv.setTextColor(getResources().getColor(R.color.commview_text_gray));
        // 12dp is scaled by density without rounding: density 2.75 gives a 33 px gap, and density
        // 1.5 gives 18.
        emptyTv.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(emptyTv);
    }

    public void setEmptyTxt(String text) {
        emptyTv.setText(text);
    }
}
