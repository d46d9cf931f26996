/*
 * Scroll listener that calls hide() on the first downward scroll step and show() on the first
 * upward one, leaving the effect to subclasses. onScrolled tracks the current state in isShow and
 * sums dy only while it points toward the opposite state, resetting the sum after each switch.
 */
package com.jz.community.moduleorigin.home.widget;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    //总距离
    private int totalScrollDistance;

    //界面显示
    private boolean isShow = true;

    //滑动距离
    private static final int SCROLL_DISTANCE = 0;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //累计滚动距离
        if (dy > 0 && isShow || dy < 0 && !isShow) {
            totalScrollDistance += dy;
        }

        //show or hide
        if (totalScrollDistance > 0 && isShow) {
            hide();
            isShow = false;
            totalScrollDistance = 0;
        } else if (totalScrollDistance < 0 && !isShow) {
            show();
            isShow = true;
            totalScrollDistance = 0;
        }
    }

    /**
     * 隐藏
     */
    public abstract void hide();

    /**
     * 显示
     */
    public abstract void show();

}
