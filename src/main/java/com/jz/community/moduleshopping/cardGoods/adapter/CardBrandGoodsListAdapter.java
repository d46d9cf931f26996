/*
 * Binds a brand's goods list to the same grid cell layout as the brand group adapter, with an
 * image, a title, a sold-out label and prices. Unlike the group adapter, both stock and prices are
 * read from the first SKU. A discount price goes in red with the full price struck through in
 * gray, and without a discount the full price alone goes in red.
 */
package com.jz.community.moduleshopping.cardGoods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class CardBrandGoodsListAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    public CardBrandGoodsListAdapter(@Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.module_shopping_card_brand_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, (ImageView) helper.getView(R.id.item_card_much_img), item.getIcon());
        helper.setText(R.id.item_card_much_name, item.getTitle());
        TextView rmbPriceRed = (TextView) helper.getView(R.id.item_card_much_price_red);
        TextView rmbPriceGray = (TextView) helper.getView(R.id.item_card_much_price_gray);
        TextView noTv = (TextView) helper.getView(R.id.item_card_much_no);
        // Stock comes from the first SKU. A null or empty SKU list counts as sold out and shows
        // the label, and so does a first SKU with stock 0.
        if (!Preconditions.isNullOrEmpty(item.getSkuInfos()) && item.getSkuInfos().get(0).getStock() != 0) {
            SHelper.gone(noTv);
        } else {
            SHelper.vis(noTv);
        }
        // With no SKUs, no price text is set and the gray view's visibility stays as it was.
        if (!Preconditions.isNullOrEmpty(item.getSkuInfos())) {
            // For example, a discount of "8" and a price of "10" give a rounded 8 in red and a
            // struck-through rounded 10 in gray. An empty discount string falls to the else
            // branch.
            if (!Preconditions.isNullOrEmpty(item.getSkuInfos().get(0).getDiscountPrice())) {
                rmbPriceRed.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getDiscountPrice())));
                // This view must be made visible again because the else branch may have hidden it
                // for an earlier item in a recycled cell.
                SHelper.vis(rmbPriceGray);
                RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice()))).setStrikethrough().into(rmbPriceGray);
            } else {
                // Hiding the gray view keeps a recycled cell from showing a struck-through price
                // that belongs to another item.
                SHelper.gone(rmbPriceGray);
                rmbPriceRed.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice())));
            }
        }
    }
}
