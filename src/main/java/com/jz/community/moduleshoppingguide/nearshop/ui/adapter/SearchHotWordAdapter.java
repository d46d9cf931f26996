/*
 * Shows hot search words as plain text rows, each with a divider line except the last.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class SearchHotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotWordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Keeps the given list as mData, so the last-row check counts the caller's words.
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_search_near_tv, item);
        ImageView mLine = helper.getView(R.id.item_search_near_line);
        // no divider below the last word
        if (helper.getAdapterPosition() != mData.size() - 1) {
            // Visibility is set on both paths because holders are recycled; a row that becomes
            // last on rebind loses its divider.
            SHelper.vis(mLine);
        } else {
            SHelper.gone(mLine);
        }
    }

}
