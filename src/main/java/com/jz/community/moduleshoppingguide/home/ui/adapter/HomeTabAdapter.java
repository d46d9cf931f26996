/*
 * Shows category tabs with a red border around the selected one and a gray border around the rest.
 * Selection lives on each CategoriesBean, and setChick leaves exactly one of them selected before
 * redrawing the list.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesBean;

import java.util.List;

/**
 * 首頁 tab
 */
public class HomeTabAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {

    public HomeTabAdapter(int layoutResId, @Nullable List<CategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesBean item) {
        final boolean select = item.isSelect();
        TextView textView = helper.getView(R.id.item_pop_home_tv);
        textView.setText(item.getName());
        if (select) {
            textView.setBackgroundResource(R.drawable.border_loc_red_line);
        } else {
            textView.setBackgroundResource(R.drawable.border_loc_gray_line);
        }
    }

    /**
     * Clears every flag before setting the one at index, so only one tab stays selected. index
     * must be inside the list or get throws. notifyDataSetChanged rebinds all rows because both
     * the old and the new tab change.
     */
    public void setChick(int index) {
        for (int i = 0 ; i < mData.size (); i++) {
            mData.get(i).setSelect(false);
        }
        mData.get(index).setSelect(true);
        notifyDataSetChanged ();
    }
}
