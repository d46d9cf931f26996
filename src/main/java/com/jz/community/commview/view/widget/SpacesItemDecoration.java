/*
 * Gives every item the same inset, whatever its position or the layout manager.
 */
package com.jz.community.commview.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每项四周留 space/2 px，相邻两项之间正好 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: an odd space loses a pixel, so space 9 gives 4 per side and gaps of 8,
        // and the outer edges of the list also get the half.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
