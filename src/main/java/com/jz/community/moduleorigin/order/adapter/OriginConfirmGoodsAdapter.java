/*
 * Builds the shop rows of an order confirmation list. Each ShopListInfo row holds its own vertical
 * RecyclerView of goods backed by OriginConfirmGoodsItemAdapter, plus a postage line and a coupon
 * line. addShopInfo must be called before any row binds, because convert reads shopInfo with no
 * null check. setPostage and setReductionAmount store one value shared by all rows and rebind the
 * whole list, so every shop row shows the same postage and coupon.
 */
package com.jz.community.moduleorigin.order.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;

import java.util.List;

public class OriginConfirmGoodsAdapter extends BaseQuickAdapter<ShopListInfo, BaseViewHolder> {

    private OriginConfirmGoodsItemAdapter originConfirmGoodsItemAdapter;
    private ShopInfo shopInfo;
    private String postage;
    private String reductionAmount;
    private int isUseCoupon;

    public void addShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public OriginConfirmGoodsAdapter(@Nullable List<ShopListInfo> data) {
        super(R.layout.comm_order_shop_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListInfo item) {
        //原始商品情况下需要隐藏商店信息
        if (shopInfo.isOriginState()) {
            SHelper.gone(helper.getView(R.id.shop_name_layout));
        }
        helper.setText(R.id.tv_shop_name, item.getShopName());
        RecyclerView recyclerView = helper.getView(R.id.order_goods_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A fresh inner adapter is created on each bind, so the field only refers to the most
        // recently bound row's adapter.
        originConfirmGoodsItemAdapter = new OriginConfirmGoodsItemAdapter(item.getGoodsList());
        recyclerView.setAdapter(originConfirmGoodsItemAdapter);
        // Coupon taps arrive through the owner's child click listener.
        helper.addOnClickListener(R.id.shop_coupon_layout);
        // Postage runs first because it may hide order_goods_item_layout, and the coupon step can
        // then show it again through SHelper.vis.
        handleSinglePostagePrice(helper);
        handleSingleShopCoupon(helper);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setPostage(String postage) {
        this.postage = postage;
        notifyDataSetChanged();
    }

    /**
     * isUseCoupon 1 with a non-empty amount shows the discount, 2 shows a "no discount" text, and
     * any other value hides the coupon line.
     */
    public void setReductionAmount(String reductionAmount, int isUseCoupon) {
        this.reductionAmount = reductionAmount;
        this.isUseCoupon = isUseCoupon;
        notifyDataSetChanged();
    }

    /**
     * 邮费
     *
     * @param helper
     */
    private void handleSinglePostagePrice(BaseViewHolder helper) {
        // A postage of "5" is converted to 5.0, rounded by roundByGoodPrice, and shown after the
        // postage label and currency sign.
        if (!Preconditions.isNullOrEmpty(postage)) {
            SHelper.vis(helper.getView(R.id.shop_freight_layout), helper.getView(R.id.order_goods_item_layout));
            helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.origin_order_self_postage) + mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(postage)));
        } else {
            SHelper.gone(helper.getView(R.id.shop_freight_layout));

            // The surrounding block is hidden only when neither postage nor a reduction amount is
            // set.
            if (Preconditions.isNullOrEmpty(reductionAmount)) {
                SHelper.gone(helper.getView(R.id.order_goods_item_layout));
            }
        }
    }

    /**
     * 优惠券
     *
     * @param helper
     */
    private void handleSingleShopCoupon(BaseViewHolder helper) {
        // An amount of "10" with isUseCoupon 1 is shown as a minus sign, the currency sign and the
        // rounded 10.
        if (!Preconditions.isNullOrEmpty(reductionAmount) && isUseCoupon == 1) {
            SHelper.vis(helper.getView(R.id.shop_coupon_layout), helper.getView(R.id.order_goods_item_layout));
            helper.setText(R.id.shop_coupon_tv, "-" + mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reductionAmount)));
        } else if (isUseCoupon == 2) {
            SHelper.vis(helper.getView(R.id.shop_coupon_layout), helper.getView(R.id.order_goods_item_layout));
            helper.setText(R.id.shop_coupon_tv,"不使用优惠");
        } else {
            // This branch is also reached when isUseCoupon is 1 but the amount is empty.
            SHelper.gone(helper.getView(R.id.shop_coupon_layout));
        }
    }
}
