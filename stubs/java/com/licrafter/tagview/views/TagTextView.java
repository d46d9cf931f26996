// Stand-in for TagView (com.licrafter:tagview): a text tag, white on translucent black.
package com.licrafter.tagview.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.licrafter.tagview.DIRECTION;

public class TagTextView extends TextView implements ITagView {

    private DIRECTION direction = DIRECTION.RIGHT_CENTER;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(10 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setSingleLine(true);
        setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
    }

    @Override
    public void setDirection(DIRECTION direction) {
        this.direction = direction;
    }

    @Override
    public DIRECTION getDirection() {
        return direction;
    }
}
