// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip): the red dot or message count of a tab.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RoundMessageView extends FrameLayout {

    private final View dot;
    private final TextView count;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dot = new View(context);
        dot.setBackground(oval());
        addView(dot, new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.CENTER));
        count = new TextView(context);
        count.setBackground(oval());
        count.setTextColor(Color.WHITE);
        count.setTextSize(10);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth((int) (16 * density));
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER));
        dot.setVisibility(GONE);
        count.setVisibility(GONE);
    }

    private static GradientDrawable oval() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.RED);
        shape.setCornerRadius(1000);
        return shape;
    }

    public void setMessageNumber(int number) {
        count.setText(number > 99 ? "99+" : String.valueOf(number));
        count.setVisibility(number > 0 ? VISIBLE : GONE);
        if (number > 0) {
            dot.setVisibility(GONE);
        }
    }

    public void setHasMessage(boolean hasMessage) {
        dot.setVisibility(hasMessage && count.getVisibility() != VISIBLE ? VISIBLE : GONE);
    }
}
