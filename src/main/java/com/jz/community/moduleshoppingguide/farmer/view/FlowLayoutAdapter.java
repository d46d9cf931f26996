/*
 * Keeps the item list for one FlowLayoutView and leaves per-item layout, binding and clicks to
 * subclasses. The view registers itself through the package-private attach. After that, every
 * change made through remove, addToHead or clearAddAll calls its refresh; before it, those changes
 * only alter the list.
 */
package com.jz.community.moduleshoppingguide.farmer.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a {@link FlowLayoutView}: each item gets the layout that getItemLayoutID names and is
 * bound by bindDataToView. Changing the data redraws the view it is set on.
 */
public abstract class FlowLayoutAdapter<T> {

    /**
     * Never null: a null constructor argument becomes an empty ArrayList. Otherwise the caller's
     * own list is kept, so edits here show up in it and edits there show up here.
     */
    private final List<T> list;
    private FlowLayoutView flowLayoutView;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, Object data);

    public abstract void onItemClick(int position, T data);

    public abstract int getItemLayoutID(int position, T data);

    public void onItemLongClick(View view, int position, T data) {
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void remove(int position) {
        // Out-of-range positions are ignored, and then no refresh runs.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void addToHead(T data) {
        list.add(0, data);
        notifyDataSetChanged();
    }

    public void clearAddAll(List<T> data) {
        // Passing the adapter's own list skips the clear, which would otherwise empty the source
        // before it is copied; the refresh still runs. A null argument fails in addAll after the
        // list has already been cleared.
        if (data != list) {
            list.clear();
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (flowLayoutView != null) {
            flowLayoutView.refresh();
        }
    }

    void attach(FlowLayoutView view) {
        this.flowLayoutView = view;
    }

    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Lookups are cached by id, so findViewById runs once per found id. A null result
            // cannot be told apart from a cache miss, so it is searched for again each time.
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public ViewHolder setText(int id, String text) {
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }
    }
}
