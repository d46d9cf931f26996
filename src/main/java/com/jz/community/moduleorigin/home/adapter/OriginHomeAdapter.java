/*
 * Fills a two-column product grid in which each card shows a square image, a name, the selling
 * price and, when present, a struck-through market price. convert first recomputes itemWidth from
 * the screen width, and the margin and image helpers both read that field, so it must be set
 * before they run. Card margins depend on the parity of the adapter position and on whether a
 * header is present. Prices are converted to double and rounded through CharacterUtils before
 * display.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginHomeData;

import java.util.List;

public class OriginHomeAdapter extends BaseQuickAdapter<OriginHomeData.EmbeddedBean.ProductHomeViewsBean, OriginHomeAdapter.ViewHolder> {

    /**
     * Shared by convert and the two layout helpers, it holds half the screen width minus 18dp. On
     * a 1080-pixel screen where dp2px(18) is 54, that is 540 - 54 = 486 pixels.
     */
    private int itemWidth;

    public OriginHomeAdapter(@Nullable List<OriginHomeData.EmbeddedBean.ProductHomeViewsBean> data) {
        super(R.layout.layout_home_data_item, data);
    }

    @Override
    protected void convert(OriginHomeAdapter.ViewHolder helper, OriginHomeData.EmbeddedBean.ProductHomeViewsBean item) {
        itemWidth = SHelper.getScrrenW((Activity) mContext) / 2 - SHelper.dp2px(mContext, 18);
        if (Preconditions.isNullOrEmpty(item))
            return;
        setLayoutParams(helper);
        setImageView1_1(helper.image);
        GlideUtils.with(mContext).loadImage(item.getImage(), R.mipmap.default_img_1_1, helper.image);
        helper.title.setText(item.getName());
        // Without a market price, the strike-through view is hidden and only the selling price is
        // shown. Otherwise the market price gets the currency prefix from comm_app_rmb. Visibility
        // is set in both branches because holders are recycled.
        if (Preconditions.isNullOrEmpty(item.getMarketPrice())) {
            SHelper.gone(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        } else {
            SHelper.vis(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            helper.price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getMarketPrice())));
        }
        BaseUtils.setTypefaceAlternateBold(mContext, helper.price, helper.discount_price);
    }

    private void setLayoutParams(OriginHomeAdapter.ViewHolder view) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.cardView.getLayoutParams();
        // Any header count above zero counts as one. A header pushes each data item one position
        // down, which flips its parity, and the swapped margin choices below cancel that so a
        // given data item keeps the same margins.
        int headerCount = getHeaderLayoutCount() == 0 ? 0 : 1;
        if (BaseUtils.isOddNumber(view.getAdapterPosition())) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, headerCount == 0 ? 12 : 6);
            layoutParams.rightMargin = SHelper.dp2px(mContext, headerCount == 0 ? 6 : 12);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, headerCount == 0 ? 6 : 12);
            layoutParams.rightMargin = SHelper.dp2px(mContext, headerCount == 0 ? 12 : 6);
        }
        layoutParams.width = itemWidth;
        view.cardView.setLayoutParams(layoutParams);
    }

    private void setImageView1_1(ImageView image) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.height = layoutParams.width = itemWidth;
        image.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {
        private CardView cardView;
        private ImageView image;
        private TextView title;
        private TextView discount_price;
        private TextView price;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.item_home_data_cardView);
            image = view.findViewById(R.id.item_home_data_image);
            title = view.findViewById(R.id.item_home_data_title);
            discount_price = view.findViewById(R.id.item_home_data_discount_price);
            price = view.findViewById(R.id.item_home_data_price);
            // Set once per holder when it is created, so the market price is drawn struck through.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
