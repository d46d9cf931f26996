/*
 * Binds each GoodInfo of an order confirmation shop into a goods row with image, name, unit price,
 * line total and count. A non-empty discount price takes precedence over the regular price for
 * both the unit price and the total.
 */
package com.jz.community.moduleorigin.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.R;

import java.util.List;

public class OriginConfirmGoodsItemAdapter extends BaseQuickAdapter<GoodInfo, BaseViewHolder> {
    public OriginConfirmGoodsItemAdapter(@Nullable List<GoodInfo> data) {
        super(R.layout.comm_origin_order_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodInfo item) {
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext,(ImageView) helper.getView(R.id.origin_iv),item.getGoodsImage());
        helper.setText(R.id.origin_name_tv,item.getGoodsName());

        // The total is the unit price times the count, rounded after multiplying. For example,
        // "2.5" times 4 gives 10.0.
        if (!Preconditions.isNullOrEmpty(item.getDisCountPrice())) {
            helper.setText(R.id.origin_singe_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDisCountPrice())));
            helper.setText(R.id.origin_total_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDisCountPrice())*item.getGoodsCount()));
        }else {
            helper.setText(R.id.origin_singe_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            helper.setText(R.id.origin_total_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())*item.getGoodsCount()));
        }
        // The count is written the same way in both branches, after the multiplication sign
        // string.
        helper.setText(R.id.origin_goods_count_tv,mContext.getString(R.string.comm_app_multiplication)+item.getGoodsCount());

    }
}
