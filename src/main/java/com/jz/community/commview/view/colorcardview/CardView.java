/*
 * Rounded card container with a shadow that only forwards its two constructors to the support
 * library CardView.
 */
package com.jz.community.commview.view.colorcardview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角带阴影的卡片容器
 */
public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
