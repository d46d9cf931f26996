/*
 * Turns an AppBarLayout's vertical offset into three states and calls onStateChanged only when the
 * state differs from the last one seen. Offset 0 counts as expanded, an absolute offset at or past
 * the total scroll range counts as collapsed, and anything between counts as IDLE.
 */
package com.jz.community.modulemine.push_hand.net;

import android.support.design.widget.AppBarLayout;

/**
 *
 * AppBar 展开/折叠状态监听
 *
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starting at IDLE means a first offset in the middle range raises no callback, while a first
     * offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED,i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE,i);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    public enum State {
        EXPANDED, // 展开

        COLLAPSED, // 折叠

        IDLE // 中间
    }

}
