/*
 * Keeps the scrollable view that ScrollableLayout follows and reports whether it is scrolled to
 * the top. With no container, or no view, it counts as at the top.
 */
package com.jz.community.commview.view.scrollablelayoutlib;

import android.view.View;

/**
 * 记录 ScrollableLayout 当前跟随的可滚动列表，并判断它是否已滚到顶
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.currentScrollableContainer = scrollableContainer;
    }

    boolean isTop() {
        if (currentScrollableContainer == null || currentScrollableContainer.getScrollableView() == null) {
            return true;
        }
        // canScrollVertically(-1) is false once the view cannot move any further up.
        return !currentScrollableContainer.getScrollableView().canScrollVertically(-1);
    }
}
