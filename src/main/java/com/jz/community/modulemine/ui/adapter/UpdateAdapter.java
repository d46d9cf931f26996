/*
 * Shows the version update log by binding each string of the list to the single text view of one
 * row. The version update dialog feeds it the description lines of the version entry.
 */
package com.jz.community.modulemine.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.modulemine.R;

import java.util.List;

/**
 * 版本更新详情
 */

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_update_content,item);
    }
}
