/*
 * Holds the ScrollableContainer for the page currently shown, so HeaderViewPager can ask whether
 * the inner scrolling view is at its top. smoothScrollBy hands a fling to that view. Only the
 * container set most recently is consulted, so it must be updated whenever the visible page
 * changes.
 */
package com.jz.community.basecomm.viewpager;

import android.view.View;

/**
 * HeaderViewPager 用来判断当前页的列表是否已滚到顶
 */
public class HeaderScrollHelper {

    /**
     * Null until a container is set. Both methods then treat the content as having no scrollable
     * view.
     */
    private ScrollableContainer scrollableContainer;

    public interface ScrollableContainer {
        /**
         * 当前页中可滚动的视图（RecyclerView、ListView、ScrollView、WebView 等）
         */
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    /**
     * 没有可滚动视图，或它已不能再向上滚，就算在顶部
     */
    public boolean isTop() {
        View view = scrollableContainer == null ? null : scrollableContainer.getScrollableView();
        // canScrollVertically(-1) is false when there is nothing above to scroll back to. A
        // missing container or view also counts as top, which lets the header be pulled down
        // freely.
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * 把惯性速度交给当前页的列表
     */
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        // Each view type gets the call it supports: RecyclerView and ScrollView take a velocity,
        // and AbsListView takes a distance and duration. Any other type, or null, is ignored.
        View view = scrollableContainer == null ? null : scrollableContainer.getScrollableView();
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ((android.support.v7.widget.RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).smoothScrollBy(distance, duration);
        } else if (view instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) view).fling(velocityY);
        }
    }
}
