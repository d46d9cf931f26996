/*
 * Lists goods for a buy-again view, one row per GoodInfo in comm_again_goods_item_layout. Each row
 * shows the goods name and the count after the multiplication sign string.
 */
package com.jz.community.moduleorigin.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.moduleorigin.R;

import java.util.List;

public class OriginAgainGoodsAdapter extends BaseQuickAdapter<GoodInfo, BaseViewHolder> {

    public OriginAgainGoodsAdapter(@Nullable List<GoodInfo> data) {
        super(R.layout.comm_again_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodInfo item) {
        helper.setText(R.id.again_goods_name_tv,item.getGoodsName());
        // For a count of 3 this is the comm_app_multiplication string followed by "3".
        helper.setText(R.id.again_goods_num_tv,mContext.getString(R.string.comm_app_multiplication)+item.getGoodsCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
