/*
 * Binds each LocationInfo to a location_item row, with the built address and the title in its two
 * text views. The check icon shows only for the selected row, and INVISIBLE keeps its space so the
 * rows do not shift.
 */
package com.jz.community.basecomm.loaction;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.LocationInfo;
import com.jz.community.basecommunity.R;

import java.util.List;

public class LocationAddressAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public LocationAddressAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.location_item_text2, item.getAddress());
        helper.setText(R.id.location_item_title, item.getTitle());
        helper.getView(R.id.location_item_check).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
