/*
 * Shows product search results as cards in a two-column grid, each with a square image, a name and
 * a price. `convert` recalculates the shared `itemWidth` on every bind before anything uses it. It
 * then sets the card's margins and width from the row position, makes the image square, and fills
 * the text. It needs `mContext` to be an Activity, the card to sit in a `GridLayoutManager` list,
 * and the image to sit in a `RelativeLayout`, because of the casts it makes.
 */
package com.jz.community.moduleorigin.search.adapter;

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
import com.jz.community.moduleorigin.search.bean.SearchBean;

import java.util.List;

public class OriginGoodsSearchAdapter extends BaseQuickAdapter<SearchBean.EmbeddedBean.ProductHomeViewsBean, OriginGoodsSearchAdapter.ViewHolder> {

    /**
     * Half the screen width minus 18dp; for example, a 1080px screen at density 3 gives 540 − 54 =
     * 486px. Both the card width and the image's side use this value.
     */
    private int itemWidth;

    public OriginGoodsSearchAdapter(List<SearchBean.EmbeddedBean.ProductHomeViewsBean> datas) {
        super(R.layout.layout_home_data_item, datas);
    }

    @Override
    protected void convert(ViewHolder helper, SearchBean.EmbeddedBean.ProductHomeViewsBean bean) {
        // The cast throws if the adapter was created with a non-Activity context.
        itemWidth = SHelper.getScrrenW((Activity) mContext) / 2 - SHelper.dp2px(mContext, 18);
        // An empty bean returns before any view is touched, so the recycled holder keeps whatever
        // it showed before.
        if (Preconditions.isNullOrEmpty(bean)) return;
        setLayoutParams(helper);
        setImageView1_1(helper.image);

        GlideUtils.with(mContext).loadImage(bean.getImage(), R.mipmap.default_img_1_1, helper.image);
        helper.title.setText(bean.getName());

        // The struck-through price view is always hidden. The bean's price, rounded through
        // `CharacterUtils`, is shown only in `discount_price`.
        SHelper.gone(helper.price);
        helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(bean.getPrice())));

        BaseUtils.setTypefaceAlternateBold(mContext, helper.price);
        BaseUtils.setTypefaceAlternateBold(mContext, helper.discount_price);
    }

    /**
     * 设置RecyclerView布局
     *
     * @param helper
     */
    private void setLayoutParams(ViewHolder helper) {
        // Odd positions get 14dp on the left and 7dp on the right, and even positions get the
        // reverse. Positions 0 and 1 form the first row and get no top margin; every later row
        // gets 10dp.
        GridLayoutManager.LayoutParams alLP = (GridLayoutManager.LayoutParams) helper.cardView.getLayoutParams();
        if (BaseUtils.isOddNumber(helper.getAdapterPosition())) {
            alLP.leftMargin = SHelper.dp2px(mContext, 14);
            alLP.rightMargin = SHelper.dp2px(mContext, 7);
        } else {
            alLP.leftMargin = SHelper.dp2px(mContext, 7);
            alLP.rightMargin = SHelper.dp2px(mContext, 14);
        }
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            alLP.topMargin = SHelper.dp2px(mContext, 0);
        } else {
            alLP.topMargin = SHelper.dp2px(mContext, 10);
        }
        alLP.width = itemWidth;
        helper.cardView.setLayoutParams(alLP);
    }

    /**
     * 设置ImageView为1：1;
     */
    private void setImageView1_1(ImageView image) {
        // Giving width and height the same `itemWidth` keeps the image square at whatever size the
        // screen produces.
        RelativeLayout.LayoutParams alLP = (RelativeLayout.LayoutParams) image.getLayoutParams();
        alLP.width = itemWidth;
        alLP.height = itemWidth;
        image.setLayoutParams(alLP);
    }

    /**
     * Looks up the card's views once, when the holder is created, so that `convert` only reads the
     * cached fields.
     */
    static class ViewHolder extends BaseViewHolder {
        private CardView cardView;
        private ImageView image;
        private TextView title;
        private TextView discount_price;
        private TextView price;

        public ViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.item_home_data_cardView);
            image = (ImageView) view.findViewById(R.id.item_home_data_image);
            title = (TextView) view.findViewById(R.id.item_home_data_title);
            discount_price = (TextView) view.findViewById(R.id.item_home_data_discount_price);
            price = (TextView) view.findViewById(R.id.item_home_data_price);
            // `setFlags` replaces the paint's flags with strike-through alone. This runs once for
            // each holder, not on each bind.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
