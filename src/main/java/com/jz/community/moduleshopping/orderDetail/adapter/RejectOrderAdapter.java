/*
 * Shows each string of the given list in reject_order_tv of the reject_order_item_layout row, one
 * row per string.
 */
package com.jz.community.moduleshopping.orderDetail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class RejectOrderAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RejectOrderAdapter(@Nullable List<String> data) {
        super(R.layout.reject_order_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.reject_order_tv, item);
    }

}
