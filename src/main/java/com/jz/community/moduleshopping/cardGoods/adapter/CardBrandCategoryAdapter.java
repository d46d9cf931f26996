/*
 * Binds the goods inside a brand group to a grid cell that shows an image, a title, a sold-out
 * label and prices. Stock is read from the item itself, but prices come from the first SKU only.
 * When that SKU has a discount price, the discount fills the red view and the full price goes
 * struck through into the gray view. Otherwise the full price alone fills the red view.
 */
package com.jz.community.moduleshopping.cardGoods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.cardGoods.info.CardBrandInfo;

import java.util.List;

/**
 * 品牌分组
 */
public class CardBrandCategoryAdapter
        extends BaseQuickAdapter<CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    public CardBrandCategoryAdapter(@Nullable List<CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.module_shopping_card_brand_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX.EmbeddedBeanXX.ContentBeanX item) {
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, (ImageView) helper.getView(R.id.item_card_much_img), item.getIcon());
        helper.setText(R.id.item_card_much_name, item.getTitle());
        TextView rmbPriceRed = (TextView) helper.getView(R.id.item_card_much_price_red);
        TextView rmbPriceGray = (TextView) helper.getView(R.id.item_card_much_price_gray);
        TextView noTv = (TextView) helper.getView(R.id.item_card_much_no);
        // A stock of zero shows the sold-out label, and any other value, negative ones included,
        // hides it.
        if (item.getStock() != 0) {
            SHelper.gone(noTv);
        } else {
            SHelper.vis(noTv);
        }
        // With a null or empty SKU list, no price text is set and the gray view's visibility is
        // left unchanged.
        if (!Preconditions.isNullOrEmpty(item.getSkuInfos())) {
            // Only a non-empty discount string picks this branch. For example, a discount of "8"
            // and a price of "10" put the rounded 8 in red and a struck-through rounded 10 in
            // gray, each after the currency prefix.
            if (!Preconditions.isNullOrEmpty(item.getSkuInfos().get(0).getDiscountPrice())) {
                rmbPriceRed.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getDiscountPrice())));
                // The gray view is shown again here because the else branch may have hidden it on
                // a recycled cell.
                SHelper.vis(rmbPriceGray);
                RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice()))).setStrikethrough().into(rmbPriceGray);
            } else {
                // Hiding the gray view stops a recycled cell from keeping the struck-through price
                // of an earlier discounted item.
                SHelper.gone(rmbPriceGray);
                rmbPriceRed.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice())));
            }
        }
    }
}
