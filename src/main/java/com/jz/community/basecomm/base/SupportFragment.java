/*
 * Turns fragment lifecycle events into visibility callbacks. onResume, onPause, onHiddenChanged
 * and setUserVisibleHint all feed one dispatcher, which acts only when the visible flag actually
 * changes, and the first change to visible also runs onLazyInitView once with the bundle kept from
 * onActivityCreated.
 */
package com.jz.community.basecomm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * 可见性回调的 Fragment：第一次对用户可见时 onLazyInitView，之后每次可见/不可见时
 * onSupportVisible/onSupportInvisible（兼顾 show/hide 和 ViewPager 切换）
 */
public class SupportFragment extends Fragment {

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for onLazyInitView, which may run much later than this callback; it is null on a
        // fresh start.
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible needs all three of resumed, not hidden and the user-visible hint; the two other
        // callbacks check the remaining conditions the same way.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !isHidden()) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        // Repeated signals with the same value are ignored, so onSupportVisible and
        // onSupportInvisible always alternate, starting with visible.
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    /**
     * 第一次对用户可见时调用一次
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }
}
