/*
 * Binds each postage fee entry to a dialog row showing its shop name and its shipping fee. The fee
 * is rounded by CharacterUtils.roundByGoodPrice and prefixed with the currency string. Rows come
 * straight from the list passed to the constructor, one per entry.
 */
package com.jz.community.moduleshopping.confirmOrder.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;

import java.util.List;

/**
 * 邮费详情 适配器!
 */
public class CommitOrderSendPriceListAdapter extends BaseQuickAdapter<OrderPostageInfo.FeeListBean,BaseViewHolder> {


	public CommitOrderSendPriceListAdapter(@Nullable List<OrderPostageInfo.FeeListBean> data) {
		super(R.layout.module_shopping_item_confirm_order_send_price_layout,data);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderPostageInfo.FeeListBean item) {
		helper.setText(R.id.tv_buy_goods_shop_name_dialog,item.getShopName());
		// The fee is rounded before concatenation, so the row shows the display form of the amount
		// and not the raw number.
		helper.setText(R.id.tv_send_price_dialog,mContext.getString(R.string.comm_app_rmb)+ CharacterUtils.roundByGoodPrice(item.getShippingFee()));
	}
	@Override
	public int getItemCount() {
		return super.getItemCount();
	}
}
