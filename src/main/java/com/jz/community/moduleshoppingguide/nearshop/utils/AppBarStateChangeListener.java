/*
 * Turns AppBarLayout offset callbacks into a collapse ratio and a three-way state, calling
 * onStateChanged only when the state changes and the two-argument onOffsetChanged on every
 * callback.
 */
package com.jz.community.moduleshoppingguide.nearshop.utils;

import android.support.design.widget.AppBarLayout;

/**
 * Description : 用于监听AppBarLayout的状态改变，并报告折叠的比例（0 展开，1 折叠）
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first callback in mid-scroll reports no state change.
     */
    private State mCurrentState = State.IDLE;
    private float mCurrentOffset;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset is 0 when expanded and grows negative as the bar collapses; e.g. range 300
        // with i = -150 gives 0.5 and IDLE, while i = -300 gives 1 and COLLAPSED. A range of 0
        // yields 0 instead of a float division by zero.
        mCurrentOffset = range == 0 ? 0 : Math.min(1f, Math.abs(i) / (float) range);
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChanged(state, mCurrentOffset);
    }

    public float getCurrentOffset() {
        return mCurrentOffset;
    }

    /**
     * 当状态改变时调用
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * 每次偏移时调用，offset 为折叠比例
     */
    public abstract void onOffsetChanged(State state, float offset);
}
