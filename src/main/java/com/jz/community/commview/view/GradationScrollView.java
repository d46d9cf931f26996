/*
 * ScrollView that forwards every scroll-position change, with new and old offsets, to one
 * registered listener. The base class handles the change first, then the listener runs if set. A
 * new listener replaces the old one, and null turns forwarding off.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置报给监听者的 ScrollView（详情页据此渐变标题栏）
 */
public class GradationScrollView extends ScrollView {

    public interface ScrollViewListener {
        /**
         * The view itself is passed along, so one listener can tell several scroll views apart.
         */
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's own scroll handling finishes before the listener sees
        // the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
