/*
 * Binds each goods line of a shop on the confirm page: image, name, unit price, line total, SKU
 * and quantity. Goods that carry a gift get a gift label on the name and a line showing purchase
 * and premium counts. Other goods have those views hidden, so recycled rows do not keep them.
 */
package com.jz.community.moduleshopping.confirmOrder.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

/**
 *商品列表适配器Item;
 */
public class ConfirmGoodsListItemAdapter extends BaseQuickAdapter<GoodInfo, BaseViewHolder> {


	public ConfirmGoodsListItemAdapter(@Nullable List<GoodInfo> data) {
		super(R.layout.confirm_order_goods_item_layout	, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodInfo item) {
		ImageView orderGoodsIv=helper.getView(R.id.order_goods_iv);
		BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext,orderGoodsIv,item.getGoodsImage());
		if(item.isHavePremium()){
			// The name is built by CommUtils.getSpannableString from the gift prefix, the goods
			// name, 14, and a width. That width is the measured pixel width of the same count text
			// shown in premium_count_tv, plus 15.
			helper.setText(R.id.tv_shop_goods_name,CommUtils.getSpannableString(mContext,mContext.getString(R.string.goods_give),item.getGoodsName(), 14,ConverterUtils.toInt(new TextPaint().measureText(mContext.getString(R.string.goods_order_sale_title,ConverterUtils.toString(item.getUserPurchaseCount()),ConverterUtils.toString(item.getPremiumCount())))) + 15));
			SHelper.vis(helper.getView(R.id.goods_gift_label_tv));
			SHelper.vis(helper.getView(R.id.premium_count_tv));
			helper.setText(R.id.premium_count_tv,mContext.getString(R.string.goods_order_sale_title,ConverterUtils.toString(item.getUserPurchaseCount()),ConverterUtils.toString(item.getPremiumCount())));
		}else {
			helper.setText(R.id.tv_shop_goods_name,item.getGoodsName());
			SHelper.gone(helper.getView(R.id.goods_gift_label_tv));
			SHelper.gone(helper.getView(R.id.premium_count_tv));
		}
		// The discount price is used whenever it is non-empty. The line total is the quantity
		// times that unit price: 3 items at 9.9 give about 29.7 before roundByGoodPrice.
		if(!Preconditions.isNullOrEmpty(item.getDisCountPrice())){
			helper.setText(R.id.tv_shop_goods_price,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDisCountPrice())));
			helper.setText(R.id.total_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(item.getGoodsCount()* ConverterUtils.toDouble(item.getDisCountPrice())));
		}else{
			helper.setText(R.id.tv_shop_goods_price,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
			helper.setText(R.id.total_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(item.getGoodsCount()*ConverterUtils.toDouble(item.getPrice())));
		}
		// Hidden when the SKU name is empty, so a recycled row does not show an old SKU.
		if(!(Preconditions.isNullOrEmpty(item.getSkuName()))){
			helper.setText(R.id.tv_shop_goods_sku_tv,item.getSkuName());
			SHelper.vis(helper.getView(R.id.tv_shop_goods_sku_tv));
		}else {
			SHelper.gone(helper.getView(R.id.tv_shop_goods_sku_tv));
		}
		helper.setText(R.id.tv_shop_goods_buy_count,mContext.getString(R.string.comm_app_multiplication)+ConverterUtils.toString(item.getGoodsCount()));//x3


	}
}
