/*
 * Binds each gift product to a card in a horizontal RecyclerView, loading its icon, title and
 * prices. When the item has a discount price, that becomes the main price and the regular price
 * moves into the struck-through view with the currency string in front. Without one, the regular
 * price is the main price and the struck-through view is hidden. Each card's left and right
 * margins depend on its adapter position, so the outer edges of the first and last cards are wider
 * than the gaps between cards.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasGift;

import java.util.List;

public class OverSeasGiftAdapter extends BaseQuickAdapter<OverSeasGift.SnapUpGoodListBean, OverSeasGiftAdapter.CustomViewHolder> {

    /**
     * Adapter position of the row being bound. It is written at the start of convert and read
     * later in the same call, so it only means something during a bind.
     */
    private int position;

    public OverSeasGiftAdapter(List<OverSeasGift.SnapUpGoodListBean> data) {
        super(R.layout.layout_overseas_gift_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasGift.SnapUpGoodListBean item) {
        position = helper.getAdapterPosition();
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getIcon());
        helper.title.setText(item.getTitle());

        // A missing discount price (as judged by Preconditions.isNullOrEmpty) selects the
        // plain-price branch. Both branches set the discount view's visibility because recycled
        // holders keep whatever state the previous item left.
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            helper.price.setText(item.getPrice());
            SHelper.gone(helper.discountPrice);
        } else {
            SHelper.vis(helper.discountPrice);
            helper.price.setText(item.getDiscountPrice());
            helper.discountPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getPrice());
        }

        // 设置layout margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.layout.getLayoutParams();
        // With 4 items, position 0 gets 10dp left and 5dp right, positions 1 and 2 get 5dp on both
        // sides, and position 3 gets 5dp left and 10dp right. Neighbouring cards therefore sit
        // 10dp apart, and the ends sit 10dp from the list edges. A single item takes the first
        // branch only.
        if (position == 0) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        } else if (position == getItemCount() - 1){
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        }
        // The changed params are assigned back so the new margins take effect. Every branch writes
        // both margins, so a recycled holder never keeps the margins of its previous position.
        helper.layout.setLayoutParams(layoutParams);
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout layout;

        private ImageView imageView;

        private TextView title;

        private TextView price;

        private TextView discountPrice;

        public CustomViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.overseas_gift_layout);
            imageView = (ImageView) view.findViewById(R.id.overseas_gift_item_image);
            title = (TextView) view.findViewById(R.id.overseas_gift_item_title);
            price = (TextView) view.findViewById(R.id.overseas_gift_item_price);
            discountPrice = (TextView) view.findViewById(R.id.overseas_gift_item_discount_price);
            // This runs once per holder rather than once per bind. setFlags replaces the paint's
            // flags with the strike-through flag alone.
            discountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
