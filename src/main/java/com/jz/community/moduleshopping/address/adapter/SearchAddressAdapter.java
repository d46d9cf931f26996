/*
 * Binds each LocationInfo to a location_item row with its address, its title and a check mark. The
 * mark is visible only for selected entries. INVISIBLE keeps the mark's space, so unselected rows
 * stay aligned.
 */
package com.jz.community.moduleshopping.address.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.LocationInfo;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public SearchAddressAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.location_item_text2, item.getAddress());
        helper.setText(R.id.location_item_title, item.getTitle());
        //地址是否选中
        helper.getView(R.id.location_item_check).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
