// Stand-in for FocusLayoutManager (com.ccy:FocusLayoutManager): a plain horizontal list without the stacked
// layers. The focused item is the first fully visible one; with auto-select an idle list settles with it at
// the start. Focus changes go to the OnFocusChangeListener; the transition callbacks are not made.
package ccy.focuslayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FocusLayoutManager extends LinearLayoutManager {

    public interface OnFocusChangeListener {
        void onFocusChanged(int focusdPosition, int lastFocusdPosition);
    }

    public interface TrasitionListener {
        void handleLayerView(FocusLayoutManager focusLayoutManager, View view, int viewLayer, int maxLayerCount,
                             int position, float fraction, float offsetPercent);

        void handleFocusingView(FocusLayoutManager focusLayoutManager, View view, int position, float fraction,
                                float offsetPercent);

        void handleNormalView(FocusLayoutManager focusLayoutManager, View view, int position, float fraction,
                              float offsetPercent);
    }

    private final boolean autoSelect;
    private final OnFocusChangeListener onFocusChangeListener;
    private RecyclerView recyclerView;
    private int focusedPosition = RecyclerView.NO_POSITION;

    private FocusLayoutManager(Builder builder) {
        super(null, HORIZONTAL, false);
        this.autoSelect = builder.autoSelect;
        this.onFocusChangeListener = builder.onFocusChangeListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateFocus();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        updateFocus();
        View focused = findViewByPosition(focusedPosition);
        if (autoSelect && recyclerView != null && focused != null && getDecoratedLeft(focused) != getPaddingLeft()) {
            recyclerView.smoothScrollBy(getDecoratedLeft(focused) - getPaddingLeft(), 0);
        }
    }

    private void updateFocus() {
        int position = findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = findFirstVisibleItemPosition();
        }
        if (position != RecyclerView.NO_POSITION && position != focusedPosition) {
            int last = focusedPosition;
            focusedPosition = position;
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChanged(position, last);
            }
        }
    }

    public static class Builder {
        private boolean autoSelect = true;
        private OnFocusChangeListener onFocusChangeListener;

        public Builder layerPadding(float layerPadding) {
            return this;
        }

        public Builder normalViewGap(float normalViewGap) {
            return this;
        }

        /**
         * The argument is ignored, and this stub always lays items out left to right from the
         * start, while the library can put the focus at any of its four edges.
         */
        public Builder focusOrientation(int focusOrientation) {
            return this;
        }

        public Builder isAutoSelect(boolean autoSelect) {
            this.autoSelect = autoSelect;
            return this;
        }

        public Builder maxLayerCount(int maxLayerCount) {
            return this;
        }

        public Builder setOnFocusChangeListener(OnFocusChangeListener listener) {
            this.onFocusChangeListener = listener;
            return this;
        }

        public Builder addTrasitionListener(TrasitionListener listener) {
            return this;
        }

        public FocusLayoutManager build() {
            return new FocusLayoutManager(this);
        }
    }
}
