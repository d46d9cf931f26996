/*
 * Binds a row of fresh-product cards showing an image and a price, with a placeholder card for
 * entries that carry no id. Each cell holds two CardViews, and convert shows exactly one of them
 * per item. Only the data branch sets margins, loads the image and formats the price, so
 * placeholder cells keep whatever layout params they last had.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.colorcardview.CardView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesContent;

import java.util.List;

public class OriginFreshContentAdapter extends BaseQuickAdapter<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean, OriginFreshContentAdapter.ViewHolder> {

    public OriginFreshContentAdapter(@Nullable List<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean> data) {
        super(R.layout.layout_fresh_data_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean item) {
        if (Preconditions.isNullOrEmpty(item))
            return;
        // An item without an id acts as a filler slot: the data card is hidden and the empty card
        // is shown. Both visibilities are set in each branch because recycled holders may arrive
        // in either state.
        if (Preconditions.isNullOrEmpty(item.getId())) {
            SHelper.gone(helper.card_data);
            SHelper.vis(helper.card_null);
        } else {
            SHelper.gone(helper.card_null);
            SHelper.vis(helper.card_data);
            setLayoutParams(helper.getAdapterPosition(), helper.layout);
            GlideUtils.with(mContext).loadImage(item.getImage(), R.mipmap.default_img_1_1, helper.image);
            helper.price.setText(item.getPrice());
            BaseUtils.setTypefaceAlternateBold(mContext, helper.price);
        }
    }

    /**
     * The first card has no left margin and 6dp on the right, the last card mirrors that, and
     * middle cards get 5dp on each side. That makes the gap next to either end 11dp and the gaps
     * between middle cards 10dp. With a single item, position 0 matches the first branch.
     */
    private void setLayoutParams(int position, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = SHelper.dp2px(mContext, 6);
        } else if (position == getData().size() - 1) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 6);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        }
        view.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {
        private FrameLayout layout;
        private CardView card_data;
        private CardView card_null;
        private ImageView image;
        private TextView price;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_fresh_layout);
            card_data = view.findViewById(R.id.item_fresh_card_data);
            card_null = view.findViewById(R.id.item_fresh_card_null);
            image = view.findViewById(R.id.item_fresh_image);
            price = view.findViewById(R.id.item_fresh_price);
        }
    }
}
