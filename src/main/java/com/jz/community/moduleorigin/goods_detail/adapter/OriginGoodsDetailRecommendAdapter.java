/*
 * Shows recommended products as a single row of square images. Each bind loads the product image
 * through Glide with a square placeholder, then replaces the item's layout params with new
 * LinearLayout params. Their side is a third of the screen width minus 20dp, and the margins
 * depend on where the item sits in the list.
 */
package com.jz.community.moduleorigin.goods_detail.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.bean.RecommendGoods;

import java.util.List;

public class OriginGoodsDetailRecommendAdapter extends BaseQuickAdapter<RecommendGoods.EmbeddedBean.RecommendProductViewsBean, OriginGoodsDetailRecommendAdapter.ViewHolder> {

    public OriginGoodsDetailRecommendAdapter(List<RecommendGoods.EmbeddedBean.RecommendProductViewsBean> data) {
        super(R.layout.layout_origin_goods_detail_recommend_item, data);
    }

    @Override
    protected void convert(ViewHolder holder, RecommendGoods.EmbeddedBean.RecommendProductViewsBean data) {
        if (Preconditions.isNullOrEmpty(data)) {
            return;
        }
        // The position comes from the holder, and the last-item check inside uses the adapter's
        // current data size.
        setLayoutParams(holder.getAdapterPosition(), holder.itemView);
        GlideUtils.with(mContext).loadImage(data.getImage(), R.mipmap.default_img_1_1, holder.image);
    }

    private void setLayoutParams(int position, View itemView) {
        // New params replace whatever the item layout declared, so the parent must accept
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example a 1080 px screen at density 3 gives 360 - 60 = 300 px, used for both sides.
        layoutParams.width = SHelper.getScrrenWidth((Activity) mContext) / 3 - SHelper.dp2px(mContext, 20f);
        layoutParams.height = layoutParams.width;

        // The first item gets a 14dp left edge and the last a 14dp right edge, with 7dp between
        // neighbours; a single item matches only the first branch and gets 14dp left and 7dp
        // right.
        if (position == 0) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 14f);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 7f);
        } else if (position == getData().size() - 1) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 7f);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 14f);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 7f);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 7f);
        }
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Holds only the image view that convert loads into.
     */
    static class ViewHolder extends BaseViewHolder {

        private ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_goods_detail_recommend_image);
        }
    }
}
