/*
 * GridLayoutManager that catches and logs IndexOutOfBoundsException during layout instead of
 * letting it crash; everything else is inherited.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;

import com.jz.community.basecomm.utils.LoggerUtils;

/**
 * 布局时不因数据不同步而崩溃的 GridLayoutManager
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 数据变化与布局不同步时 RecyclerView 会抛 IndexOutOfBoundsException，这里吞掉，等下一次布局
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged; the pass is not retried and nothing is rethrown.
            LoggerUtils.fLog().i("onLayoutChildren: " + e.getMessage());
        }
    }
}
