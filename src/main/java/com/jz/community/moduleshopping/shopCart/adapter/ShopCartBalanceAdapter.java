/*
 * Binds a list of cart goods groups. Each row shows the goods name with its count, a label only
 * for cart type "2", and a horizontal strip of images. Taps on balance_tv go to the host through
 * the adapter's child-click listener.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;

import java.util.List;

public class ShopCartBalanceAdapter extends BaseQuickAdapter<CartGoodInfo, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain the ids read in convert.
     */
    public ShopCartBalanceAdapter(int layoutResId, @Nullable List<CartGoodInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodInfo cartGoodInfo) {
        TextView shopNameTV = helper.getView(R.id.shop_name);
        // The text is the name followed by "/共", the count and "件", for example "Apples/共3件".
        shopNameTV.setText(cartGoodInfo.getGoodsName() + "/共" + cartGoodInfo.getNum() + "件");
        TextView cartShopLabelTv = helper.getView(R.id.cart_shop_label_tv);
        // Registers balance_tv so that its taps reach the host's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.balance_tv);
        // The else branch hides the label again on recycled rows.
        if (cartGoodInfo.getCartType().equals("2")) {
            SHelper.vis(cartShopLabelTv);
        } else {
            SHelper.gone(cartShopLabelTv);
        }
        handleBindAdapter(helper, cartGoodInfo);
    }

    /**
     * 绑定Adapter
     *
     * @param helper
     */
    private void handleBindAdapter(BaseViewHolder helper, CartGoodInfo cartGoodInfo) {
        // A new horizontal layout manager and image adapter are created on every bind.
        RecyclerView mCartImageRv = helper.getView(R.id.cart_image_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCartImageRv.setLayoutManager(linearLayoutManager);
        CartGoodsImageAdapter cartGoodsImageAdapter = new CartGoodsImageAdapter(cartGoodInfo.getImages());
        mCartImageRv.setAdapter(cartGoodsImageAdapter);
    }
}
