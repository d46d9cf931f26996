/*
 * Shows brands as rows of one layout, each holding only the brand's icon. Glide loads the icon
 * into a circular image view and shows the default image while loading or when loading fails.
 */
package com.jz.community.moduleshopping.cardGoods.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.cardGoods.info.CardBrandInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 品牌列表
 */
public class CardBrandAdapter
        extends BaseQuickAdapter<CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX, BaseViewHolder> {
    /**
     * The list may be null, and every row uses the brand item layout.
     */
    public CardBrandAdapter(@Nullable List<CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX> data) {
        super(R.layout.module_shopping_card_brand_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX item) {
        // The cast requires the view under item_card_brand_iv in the layout to be a
        // CircleImageView.
        CircleImageView imageView =  (CircleImageView) helper.getView(R.id.item_card_brand_iv);
        Glide.with(mContext)
                .load(item.getBrandIcon())
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(imageView);
    }
}
