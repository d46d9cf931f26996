// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview): a horizontal RecyclerView that
// snaps one item into the centre (PagerSnapHelper), transforms the items by their distance from it, and
// reports the centred item and the scroll states to its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a stock LinearLayoutManager with PagerSnapHelper rather than the library's own layout
 * manager, pads its sides by half the spare width so the end items can be centred, hands each
 * item's distance from the centre in item widths (clamped to -1..1) to the transformer, and uses
 * notifiedPosition so that each change of the centred item is reported once.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> scrollStateListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentPosition = NO_POSITION;
    private int notifiedPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * The argument is ignored here; in the library it decides whether one fling can move past
     * several items.
     */
    public void setSlideOnFling(boolean slideOnFling) {
    }

    /**
     * The argument is ignored here; in the library it sets how long the move to another item
     * takes.
     */
    public void setItemTransitionTimeMillis(int millis) {
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransform();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null) {
            // pad so that the first and the last item can reach the centre
            int pad = Math.max(0, (getWidth() - first.getWidth()) / 2);
            if (pad != getPaddingLeft()) {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
                post(() -> scrollToPosition(currentPosition == NO_POSITION ? 0 : currentPosition));
                return;
            }
        }
        if (currentPosition == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) {
            currentPosition = 0;
        }
        applyTransform();
        // listeners run after this layout pass, so the views they change are laid out again
        post(this::notifyCurrentItem);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            for (ScrollStateChangeListener listener : scrollStateListeners) {
                listener.onScrollStart(holder, currentPosition);
            }
        } else if (state == SCROLL_STATE_IDLE) {
            View centred = snapHelper.findSnapView(getLayoutManager());
            if (centred != null) {
                currentPosition = getChildAdapterPosition(centred);
            }
            ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
            for (ScrollStateChangeListener listener : scrollStateListeners) {
                listener.onScrollEnd(holder, currentPosition);
            }
            notifyCurrentItem();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransform();
        View centred = snapHelper.findSnapView(getLayoutManager());
        if (centred != null && centred.getWidth() > 0) {
            int newPosition = getChildAdapterPosition(centred);
            float offset = (centred.getLeft() + centred.getWidth() / 2f - getWidth() / 2f) / centred.getWidth();
            for (ScrollStateChangeListener listener : scrollStateListeners) {
                listener.onScroll(-offset, currentPosition, newPosition,
                        findViewHolderForAdapterPosition(currentPosition), getChildViewHolder(centred));
            }
        }
    }

    private void applyTransform() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float position = (child.getLeft() + child.getWidth() / 2f - centre) / child.getWidth();
                itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem() {
        if (currentPosition == NO_POSITION || currentPosition == notifiedPosition) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        if (holder == null) {
            return;
        }
        notifiedPosition = currentPosition;
        for (OnItemChangedListener listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }
}
