/*
 * Maps the offsets an AppBarLayout reports onto three states and calls onStateChanged only when
 * the state changes. Subclasses supply onStateChanged, and each listener instance keeps its own
 * last state.
 */
package com.jz.community.basecomm.widget;

import android.support.design.widget.AppBarLayout;

/**
 * Description : 用于监听AppBarLayout的状态改变
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset strictly between zero and the full scroll range fires no
     * callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, i, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, i, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, i, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 当状态改变时调用
     * @param appBarLayout AppBarLayout
     * @param i 偏移值
     * @param state 状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, int i, State state);
}
