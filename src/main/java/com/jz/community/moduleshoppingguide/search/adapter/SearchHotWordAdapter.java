/*
 * Shows each search keyword string as a row with a divider under it, and hides the divider on the
 * last row so the list has no trailing line.
 */
package com.jz.community.moduleshoppingguide.search.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

/**
 * 热门近期搜索
 */
public class SearchHotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotWordAdapter(int itemLayoutId, @Nullable List<String> data) {
        super(itemLayoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String searchHistoryModel) {
        helper.setText(R.id.item_search_near_tv, searchHistoryModel);
        //判断是最后一条item，去除分割线
        ImageView line = helper.getView(R.id.item_search_near_line);
        // With 5 keywords, positions 0 to 3 show the divider and position 4 hides it; the check
        // uses the size of the backing data at bind time.
        if (helper.getAdapterPosition() != mData.size()-1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }
}
