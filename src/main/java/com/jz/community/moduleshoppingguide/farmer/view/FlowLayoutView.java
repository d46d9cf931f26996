/*
 * Turns each item of a FlowLayoutAdapter into an inflated child view, then arranges the children
 * left to right in rows. A new row starts when the next child's margin-inclusive width would pass
 * the width inside the padding. refresh builds the children and sends clicks and long clicks back
 * to the adapter. onMeasure and onLayout then repeat the same row walk, the first to size the view
 * and the second to place each child. Both rely on MarginLayoutParams, which the layout-params
 * overrides supply.
 */
package com.jz.community.moduleshoppingguide.farmer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and wraps them onto a new row when a row is full. The
 * children come from a {@link FlowLayoutAdapter}.
 */
public class FlowLayoutView extends ViewGroup {

    private FlowLayoutAdapter adapter;

    public FlowLayoutView(Context context) {
        super(context);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        this.adapter = adapter;
        // The adapter is attached before refresh, so it already holds this view when its items are
        // inflated and bound; the field stays null until this runs, and refresh would fail on it.
        adapter.attach(this);
        refresh();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The lambdas below cannot capture the changing loop variable, so these final copies
            // give each listener its own index and item.
            final int position = i;
            final Object data = adapter.getItem(i);
            // Inflating with this as parent but without attaching gives the root
            // MarginLayoutParams from generateLayoutParams(AttributeSet), so its layout margins
            // are kept until addView.
            View item = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutID(i, data), this, false);
            adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(item), i, data);
            item.setOnClickListener(v -> adapter.onItemClick(position, data));
            item.setOnLongClickListener(v -> {
                adapter.onItemLongClick(v, position, data);
                return true;
            });
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // widthUsed is 0, so each child is measured against the whole width, never against the
            // space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = childWidth(child);
            int h = childHeight(child);
            // The x > 0 test never moves the first child of a row, so a child wider than maxWidth
            // sits alone on its row instead of leaving an empty one; if maxWidth is 0, every child
            // gets its own row. Example: maxWidth 300 and widths 120, 120, 120 with heights 40,
            // 50, 30 give rows 240 and 120 wide, a height of 50 + 30 = 80 and a widest of 240.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When the width was resolved from widest, this equals widest, the farthest row end, so
        // every row that fit during measuring still fits and every break still happens.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = childWidth(child);
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, childHeight(child));
        }
    }

    private int childWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int childHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
