/*
 * Bottom panel that switches between expanded, sitting at its laid-out position, and collapsed,
 * slid down so only its first child shows. Each switch is animated and reported to the listener,
 * and a disabled panel ignores it.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部滑动面板：switchVisible 在展开（原位）与收起（下滑到只露出第一个子视图）之间切换，
 * 并把新状态报给 SlideListener。禁用时不切换。
 */
public class MSlideBottomLayout extends LinearLayout {

    public interface SlideListener {
        void onSlide(boolean expanded);
    }

    /**
     * Starts expanded, which matches translationY 0.
     */
    private boolean expanded = true;
    private SlideListener slideListener;

    public MSlideBottomLayout(Context context) {
        this(context, null);
    }

    public MSlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void switchVisible() {
        if (!isEnabled()) {
            return;
        }
        expanded = !expanded;
        int peek = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        // The collapsed offset is the panel height minus the first child's height, never negative;
        // e.g. a 400 px panel with an 80 px first child slides down 320 px over 250 ms. The
        // listener below fires at once, not when the animation ends.
        animate().translationY(expanded ? 0 : Math.max(0, getHeight() - peek)).setDuration(250).start();
        if (slideListener != null) {
            slideListener.onSlide(expanded);
        }
    }
}
