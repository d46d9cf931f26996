/*
 * Shows a row of selectable title chips and reports taps to an outside listener. The constructor
 * registers the adapter as its own item-click listener, and onItemClick forwards the position and
 * item to OnTitleClickListener. convert paints each chip from the item's isCheck flag, which this
 * class never changes.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;

import java.util.List;

public class OriginFreshTitleAdapter extends BaseQuickAdapter<OriginCategoriesTitle.EmbeddedBean.ContentBean, OriginFreshTitleAdapter.ViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until setOnTitleClickListener is called, and taps before then are dropped.
     */
    private OnTitleClickListener onTitleClickListener;

    public OriginFreshTitleAdapter(@Nullable List<OriginCategoriesTitle.EmbeddedBean.ContentBean> data) {
        super(R.layout.layout_fresh_title_item, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder helper, OriginCategoriesTitle.EmbeddedBean.ContentBean item) {
        if (Preconditions.isNullOrEmpty(item))
            return;
        helper.title.setText(item.getName());
        // Both states set the background and the text colour, so a recycled chip does not keep a
        // stale highlight.
        if (item.isCheck()) {
            helper.layout.setBackgroundResource(R.drawable.origin_home_selected_bg);
            helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.layout.setBackgroundResource(R.drawable.origin_home_search_bg);
            helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_323534));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (Preconditions.isNullOrEmpty(onTitleClickListener))
            return;
        // This only relays the tap: moving the highlight needs the receiver to change isCheck and
        // rebind, since convert reads nothing else for the selected state.
        onTitleClickListener.onTitleClick(position, getItem(position));
    }

    static class ViewHolder extends BaseViewHolder {
        private FrameLayout layout;
        private TextView title;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_origin_fresh_title_layout);
            title = view.findViewById(R.id.item_origin_fresh_title_text);
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position, OriginCategoriesTitle.EmbeddedBean.ContentBean item);
    }
}
