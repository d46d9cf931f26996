/*
 * Holds the card data for a CardStackView and builds and binds one card per item. Subclasses
 * create the holders and fill them in. Data changes go through updateData or notifyDataSetChanged,
 * which rebuild every card once setAdapter has attached the view.
 */
package com.jz.community.commview.view.cardstack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * CardStackView 的适配器：持有数据，为每条数据建卡片并绑定
 */
public abstract class StackAdapter<T> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * getmData returns this live list, so changes made through it need a notifyDataSetChanged call
     * before they show.
     */
    private final List<T> mData = new ArrayList<>();
    private CardStackView cardStackView;

    public StackAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public List<T> getmData() {
        return mData;
    }

    /**
     * Replaces the contents with the elements of data; null leaves the list empty.
     */
    public void updateData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Before attach there is no view to refresh, so nothing happens.
        if (cardStackView != null) {
            cardStackView.refreshCards();
        }
    }

    void attach(CardStackView cardStackView) {
        this.cardStackView = cardStackView;
    }

    int getItemCount() {
        return mData.size();
    }

    void bind(int position, CardStackView.ViewHolder holder) {
        bindView(mData.get(position), position, holder);
    }

    protected abstract CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void bindView(T data, int position, CardStackView.ViewHolder holder);
}
