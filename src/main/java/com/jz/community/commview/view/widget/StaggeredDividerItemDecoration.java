/*
 * Sets per-item offsets for a two-column StaggeredGridLayoutManager: the span index decides which
 * side gets the full spacing, and every item gets spacing below it.
 */
package com.jz.community.commview.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 瀑布流两列卡片的间距：列间与行间都是 spacing dp，左列左侧、右列右侧也留同样的边
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacingDp) {
        // Converts dp to px, rounded to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5,
        // which truncates to 14 px.
        this.spacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        outRect.top = 0;
        // Only bottom offsets are set, so the gap between rows is exactly spacing and the first
        // row has none above it.
        outRect.bottom = spacing;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params.isFullSpan()) {
                // Full-span items run edge to edge but keep the bottom gap.
                outRect.left = outRect.right = 0;
            } else if (params.getSpanIndex() % 2 == 0) {
                outRect.left = spacing;
                outRect.right = half;
            } else {
                outRect.left = half;
                outRect.right = spacing;
            }
        } else {
            outRect.left = outRect.right = half;
        }
    }
}
