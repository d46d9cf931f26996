/*
 * Lays out every adapter item left to right and wraps to a new row when the next item would pass
 * the content width. Each row is as tall as its tallest item. Auto-measure lets the RecyclerView
 * take its size from this layout.
 */
package com.jz.community.basecomm.utils.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局：一行放不下时换行
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Existing views are scrapped first so the recycler can hand them back from
        // getViewForPosition instead of inflating new ones.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // The left > padding condition keeps an item wider than the row on its own row instead
            // of producing an empty row first. For example, with a width of 300 and items of 120,
            // 120 and 100, the third item starts at 240, 240 + 100 exceeds 300, and the item
            // wraps.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The decorated measurements and layout include any ItemDecoration insets.
            layoutDecorated(view, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
