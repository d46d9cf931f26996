// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), served only as an AndroidX build: the row of tab
// texts shared by CommonTabLayout and SlidingTabLayout, colouring the selected one and underlining it.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

class TabStrip extends LinearLayout {

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    int selectColor = 0xFFF52D36;
    int unselectColor = 0xFF333333;
    int indicatorColor = 0xFFF52D36;
    int current;
    OnTabSelectListener listener;
    private int[] selectedIcons;
    private int[] unselectedIcons;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /** Replaces the tabs; a click reports through onClick, then to the listener as select or reselect. */
    void setTabs(List<String> titles, int[] selectedIcons, int[] unselectedIcons, boolean equalWidth, final OnTabClick onClick) {
        removeAllViews();
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                boolean reselect = position == current;
                onClick.onTabClick(position);
                if (listener != null) {
                    if (reselect) {
                        listener.onTabReselect(position);
                    } else {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(equalWidth ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        if (current >= titles.size()) {
            current = 0;
        }
        select(current);
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? selectColor : unselectColor);
            int[] icons = i == position ? selectedIcons : unselectedIcons;
            if (icons != null) {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, icon(icons[i]), null, null);
            }
        }
        invalidate();
    }

    private Drawable icon(int resId) {
        try {
            return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The underline always covers the middle half of the selected tab, with a quarter of its width
     * cut off each side; the library's indicator styles, width and corner settings are not
     * offered.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(current);
        if (tab == null) {
            return;
        }
        paint.setColor(indicatorColor);
        int inset = tab.getWidth() / 4;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(), paint);
    }
}
