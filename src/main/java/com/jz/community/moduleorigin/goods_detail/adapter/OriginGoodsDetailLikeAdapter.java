/*
 * Binds recommended products into two-column grid cards: each card is half the screen width minus
 * a fixed gap, with a square image, the name and one price. convert recomputes the shared
 * itemWidth on every bind, then setLayoutParams sizes the card and sets its side margins from the
 * position's parity, and setImageView1_1 makes the image square from the same width. The status
 * given at construction decides which parity gets the wider outer margin. The struck-through price
 * view is hidden for every item, so only the discounted price shows.
 */
package com.jz.community.moduleorigin.goods_detail.adapter;

import android.app.Activity;
import android.graphics.Paint;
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
import com.jz.community.moduleorigin.goods_detail.bean.RecommendGoods;

import java.util.List;

public class OriginGoodsDetailLikeAdapter extends BaseQuickAdapter<RecommendGoods.EmbeddedBean.RecommendProductViewsBean, OriginGoodsDetailLikeAdapter.ViewHolder> {

    /**
     * Set once in the constructor; 0 picks the parity rule in the first branch of setLayoutParams,
     * and any other value picks the mirrored one.
     */
    private int status;
    /**
     * Shared by setLayoutParams and setImageView1_1, so it must be assigned in convert before
     * either runs.
     */
    private int itemWidth;

    public OriginGoodsDetailLikeAdapter(List<RecommendGoods.EmbeddedBean.RecommendProductViewsBean> data, int status) {
        super(R.layout.layout_home_data_item, data);
        this.status = status;
    }

    @Override
    protected void convert(ViewHolder holder, RecommendGoods.EmbeddedBean.RecommendProductViewsBean data) {
        // Computed before the null check, on every bind, and the cast requires mContext to be an
        // Activity; e.g. a 1080 px screen at density 3 gives 540 - 54 = 486 px.
        itemWidth = SHelper.getScrrenW((Activity) mContext) / 2 - SHelper.dp2px(mContext, 18f);
        if (Preconditions.isNullOrEmpty(data)) {
            return;
        }
        // The card is sized first, then the image gets the same width as its height, so the image
        // always fills the card's width.
        setLayoutParams(holder);

        setImageView1_1(holder.image);
        GlideUtils.with(mContext).loadImage(data.getImage(), R.mipmap.default_img_1_1, holder.image);
        holder.title.setText(data.getName());
        SHelper.gone(holder.price);
        // The price string is parsed to a double and then formatted by roundByGoodPrice before it
        // is shown.
        holder.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data.getPrice())));

        BaseUtils.setTypefaceAlternateBold(mContext, holder.price);
        BaseUtils.setTypefaceAlternateBold(mContext, holder.discount_price);
    }

    private void setLayoutParams(ViewHolder holder) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.cardView.getLayoutParams();

        // With status 0, even positions get 14dp left and 7dp right and odd ones the reverse, so
        // in a grid whose left column holds even positions the outer edges get 14dp and the inner
        // gap is 7 + 7dp; the else branch swaps this for items shifted by one position.
        if (status == 0) {
            if (BaseUtils.isOddNumber(holder.getAdapterPosition())) {
                layoutParams.leftMargin = SHelper.dp2px(mContext, 7f);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 14f);
            } else {
                layoutParams.leftMargin = SHelper.dp2px(mContext, 14f);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 7f);
            }
        } else {
            if (BaseUtils.isOddNumber(holder.getAdapterPosition())) {
                layoutParams.leftMargin = SHelper.dp2px(mContext, 14f);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 7f);
            } else {
                layoutParams.leftMargin = SHelper.dp2px(mContext, 7f);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 14f);
            }

        }
        // The cast above requires the card to sit directly in a GridLayoutManager-laid-out
        // RecyclerView.
        layoutParams.width = itemWidth;
        holder.cardView.setLayoutParams(layoutParams);
    }

    private void setImageView1_1(ImageView image) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Width and height both equal itemWidth, giving a 1:1 image.
        layoutParams.width = layoutParams.height = itemWidth;
        image.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the card's views once per holder, so convert only sets their content.
     */
    static class ViewHolder extends BaseViewHolder {

        private CardView cardView;
        private ImageView image;
        private TextView title, price, discount_price;

        public ViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.item_home_data_cardView);
            image = (ImageView) view.findViewById(R.id.item_home_data_image);
            title = (TextView) view.findViewById(R.id.item_home_data_title);
            discount_price = (TextView) view.findViewById(R.id.item_home_data_discount_price);
            price = (TextView) view.findViewById(R.id.item_home_data_price);
            // Gives the original-price view its strike-through style, though convert hides that
            // view.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
