/*
 * Stacks cards one above another, each collapsed card showing only its top strip, and lets one
 * card be expanded to full height at the top with the rest stacked beneath it. refreshCards builds
 * one holder per adapter item, onMeasure computes every card's top into tops, and onLayout places
 * the cards there. performItemClick flips the selection, lays out at once and hands the old and
 * new tops to the animator. When the content is taller than the view, vertical drags scroll it.
 */
package com.jz.community.commview.view.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包式的层叠卡片：收起时每张卡只露出顶部一截依次叠放；点击一张卡展开它（移到顶部完整显示，
 * 其余卡片叠到它下方），再点一次收起。内容超出高度时可上下拖动。
 */
public class CardStackView extends ViewGroup {
    public static final int ANIMATION_STATE_START = 0;
    public static final int ANIMATION_STATE_END = 1;

    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    /**
     * 一张卡片
     */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public abstract void onItemExpand(boolean b, int position);

        public void onAnimationStateChange(int state, boolean isExpanding, int position) {
        }
    }

    /**
     * Visible height of each collapsed card except the last, 70 dp.
     */
    private final int overlapGap;
    /**
     * Spacing between the cards stacked under an expanded card, 20 dp.
     */
    private final int collapseGap;
    private final int touchSlop;
    private final List<ViewHolder> holders = new ArrayList<>();
    private StackAdapter<?> adapter;
    private AllMoveDownAnimatorAdapter animatorAdapter;
    private ItemExpendListener itemExpendListener;
    /**
     * Index of the expanded card, or -1 when all cards are collapsed.
     */
    private int selectPosition = -1;
    /**
     * Top of each child as computed by the last onMeasure, indexed like the children.
     */
    private int[] tops = new int[0];
    /**
     * Total stacked height including padding, used as the scroll limit.
     */
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        overlapGap = (int) (70 * density);
        collapseGap = (int) (20 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItemExpendListener(ItemExpendListener itemExpendListener) {
        this.itemExpendListener = itemExpendListener;
    }

    public void setAnimatorAdapter(AllMoveDownAnimatorAdapter animatorAdapter) {
        this.animatorAdapter = animatorAdapter;
    }

    public void setAdapter(StackAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refreshCards();
    }

    /**
     * Needs an adapter; it is called from setAdapter and from the adapter's notify. Throws away
     * all cards and rebuilds them, so any expansion and scroll are reset.
     */
    void refreshCards() {
        removeAllViews();
        holders.clear();
        selectPosition = -1;
        scrollTo(0, 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            // Always asks for view type 0, and each card starts collapsed.
            ViewHolder holder = adapter.onCreateView(this, 0);
            adapter.bind(i, holder);
            holder.onItemExpand(false, i);
            // The listener captures the index, so the cards must be rebuilt whenever the data
            // changes.
            holder.itemView.setOnClickListener(v -> performItemClick(position));
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    private void performItemClick(int position) {
        // Copied because the measure below replaces tops with a new array.
        int[] oldTops = tops.clone();
        int previous = selectPosition;
        // Clicking the expanded card again collapses it; clicking another card moves the expansion
        // there.
        boolean expanding = previous != position;
        selectPosition = expanding ? position : -1;
        // The card losing its expansion is told first, before the new one expands.
        if (previous != -1) {
            holders.get(previous).onItemExpand(false, previous);
        }
        ViewHolder holder = holders.get(position);
        if (expanding) {
            holder.onItemExpand(true, position);
        }
        // Measures and lays out right now with the current size, instead of waiting for a layout
        // pass, so tops already holds the new positions when the animation starts.
        forceLayout();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
        // The scroll is reset so the expanded card, now at the top, is visible.
        scrollTo(0, 0);
        // Only animates when the card count is unchanged, so both arrays line up index by index.
        if (animatorAdapter != null && oldTops.length == tops.length) {
            animatorAdapter.animate(holder, expanding, position, oldTops, tops);
        }
        if (itemExpendListener != null) {
            itemExpendListener.onItemExpend(expanding);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int count = getChildCount();
        tops = new int[count];
        int y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            // Cards take the full inner width and their own natural height.
            getChildAt(i).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (selectPosition == -1) {
            for (int i = 0; i < count; i++) {
                tops[i] = y;
                int h = getChildAt(i).getMeasuredHeight();
                // Collapsed: e.g. three 200 px cards at 1x density get tops 0, 70 and 140 and a
                // content height of 340. A card shorter than the gap adds only its own height.
                y += i == count - 1 ? h : Math.min(h, overlapGap);
            }
        } else {
            // Expanded: the selected card goes first at full height, and the others follow 20 dp
            // apart. With three 200 px cards and card 1 selected, the tops are 200, 0 and 220.
            tops[selectPosition] = y;
            y += getChildAt(selectPosition).getMeasuredHeight();
            for (int i = 0; i < count; i++) {
                if (i != selectPosition) {
                    tops[i] = y;
                    y += collapseGap;
                }
            }
            // Widens the last stacked strip from collapseGap to overlapGap; in the example, y goes
            // from 240 to 290.
            if (count > 1) {
                y += overlapGap - collapseGap;
            }
        }
        contentHeight = y + getPaddingBottom();
        // resolveSize lets the parent cap the height, and any overflow then becomes scrollable.
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Later children draw over earlier ones, which produces the overlap.
        for (int i = 0; i < getChildCount() && i < tops.length; i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), tops[i], getPaddingLeft() + child.getMeasuredWidth(), tops[i] + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag is claimed only past the touch slop and only when there is overflow to
                // scroll. lastY is reset at that point so the scroll starts without a jump.
                if (Math.abs(ev.getY() - lastY) > touchSlop && contentHeight > getHeight()) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Until a drag is claimed, touches go to the cards, so taps still reach their click
        // listeners.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A finger moving up gives a positive dy and scrolls the content up. The result is
            // clamped to 0..contentHeight - height, e.g. 0..300 for 900 px of content in a 600 px
            // view.
            int dy = (int) (lastY - ev.getY());
            lastY = ev.getY();
            int max = Math.max(0, contentHeight - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + dy)));
        }
        return true;
    }
}
