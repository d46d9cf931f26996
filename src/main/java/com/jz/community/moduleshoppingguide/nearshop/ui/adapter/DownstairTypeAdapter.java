/*
 * Binds the left-hand category list of a nearby shop and keeps at most one category checked. The
 * checked flag lives on the beans in mData; a row tap, setChick or setChickForId clears every
 * flag, sets one and redraws the whole list. A row tap also passes the category id to the
 * onItemClickListener, which is called without a null check and so must be set beforehand.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;

import java.util.List;

/**
 * 类描述 ：附近的店铺左侧商品类别的适配器
 */

public class DownstairTypeAdapter extends BaseQuickAdapter<NearShopCategoryBean, BaseViewHolder> {
    public DownstairTypeAdapter(int layoutResId, @Nullable List<NearShopCategoryBean> data) {
        super(layoutResId, data);
        // Keeps the caller's list as mData when one is given, so checked flags set here are seen
        // by whoever holds that list.
        mData = data != null ? data : mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearShopCategoryBean item) {
        RelativeLayout item_parent = helper.getView(R.id.item_downstair_type_parent);
        TextView item_title = helper.getView(R.id.item_downstair_type_name);
        TextView item_count = helper.getView(R.id.item_downstair_type_count);
        item_title.setText(item.getName());
        // Checked rows get the red background and a bold dark title, others the gray background
        // and a normal gray title; both branches set everything because holders are recycled.
        if (item.isChecked()) {
            item_parent.setBackgroundResource(R.drawable.stair_type_red);
            item_title.setTextColor(mContext.getResources().getColor(R.color.font_black));
            item_title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            item_parent.setBackgroundResource(R.drawable.stair_type_gray);
            item_title.setTextColor(mContext.getResources().getColor(R.color.font_gary));
            item_title.setTypeface(Typeface.DEFAULT);
        }
        item_title.setOnClickListener(v -> {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChecked(false);
            }
            // The position is read at click time, so the flag lands on the row actually tapped
            // even if rows moved since binding.
            mData.get(helper.getAdapterPosition()).setChecked(true);
            clickListener.itemClickListener(item.getId());
            notifyDataSetChanged();
        });
    }

    /**
     * Selects by index; the position must lie within mData.
     */
    public void setChick(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
        mData.get(position).setChecked(true);
        notifyDataSetChanged();
    }
    /**
     * Selects the first category whose id equals the given one; if none matches, every row ends up
     * unchecked. The id must be non-null.
     */
    public void setChickForId(String id) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
        for (int i = 0; i < mData.size(); i++) {
            if (id.equals(mData.get(i).getId())){
                mData.get(i).setChecked(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private onItemClickListener clickListener;

    public interface onItemClickListener {
        void itemClickListener(String x);
    }

    public void setClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
