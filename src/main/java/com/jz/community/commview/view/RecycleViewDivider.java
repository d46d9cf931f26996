/*
 * Takes the orientation of the list rather than of the line and passes the crossed value on. So a
 * VERTICAL list gets horizontal lines under each item, and a horizontal list gets vertical lines
 * to the right of each item.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 纯色分割线，orientation 指列表的方向：竖直列表在每项下方画横线，横向列表在每项右侧画竖线
 */
public class RecycleViewDivider extends com.jz.community.commview.view.recyclerView.RecycleViewDivider {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation == LinearLayoutManager.VERTICAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL,
                dividerHeight, dividerColor);
    }
}
