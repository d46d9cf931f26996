/*
 * Horizontal two-row grid RecyclerView that snaps its flings with a PagerSnapHelper. If the
 * adapter also implements OnItemClickListener, each child view gets a click handler when it
 * attaches. That handler reports the child's adapter position to the adapter.
 */
package com.jz.community.commview.view.recyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 横向分页的宫格：两行，按页左右滑动；适配器若同时是 OnItemClickListener，格子的点击交给它
 */
public class PageGridView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(PageGridView parent, int position);
    }

    /**
     * getData 为格子数据，getEmpty 为空格子的数据
     */
    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A span count of 2 on a horizontal grid means two rows, with items filled column by
        // column.
        setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof OnItemClickListener) {
            final OnItemClickListener listener = (OnItemClickListener) adapter;
            addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // The position is looked up at click time, so it follows later moves; it can
                    // be RecyclerView.NO_POSITION if the view is no longer bound to an item.
                    view.setOnClickListener(v -> listener.onItemClick(PageGridView.this, getChildAdapterPosition(v)));
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }
    }
}
