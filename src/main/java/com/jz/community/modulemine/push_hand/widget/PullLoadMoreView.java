/*
 * A ScrollView that passes every scroll position change to at most one listener, which is set or
 * replaced through setScrollListener; with no listener it scrolls as usual.
 */
package com.jz.community.modulemine.push_hand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its ScrollListener.
 */
public class PullLoadMoreView extends ScrollView {

    private ScrollListener scrollListener;

    public PullLoadMoreView(Context context) {
        super(context);
    }

    public PullLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called after the base class has handled the change, with the new
        // horizontal and vertical scroll offsets first and the old ones after, whatever its
        // parameter names w and h suggest.
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScroll(int w, int h, int oldw, int oldh);
    }
}
