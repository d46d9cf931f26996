/*
 * Shows a horizontal row of gift goods cards with image, title and a price pair. When there is a
 * discount, it becomes the main price and the original price is shown struck through; otherwise
 * only the original price shows. Margins depend on position: the first card is flush on the left,
 * the last flush on the right, and the others get 5dp on each side, so neighbouring cards sit 10dp
 * apart.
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
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasGift;

import java.util.List;

public class HealthyGiftAdapter extends BaseQuickAdapter<OverSeasGift.SnapUpGoodListBean, HealthyGiftAdapter.CustomViewHolder> {
    /**
     * Position of the card being bound; set at the start of convert and read only within that same
     * call.
     */
    private int position;

    public HealthyGiftAdapter(List<OverSeasGift.SnapUpGoodListBean> data) {
        super(R.layout.layout_healthy_gift_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasGift.SnapUpGoodListBean item) {
        position = helper.getAdapterPosition();
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getIcon());
        helper.title.setText(item.getTitle());
        // The view named price always carries the main shown value, and discountPrice carries the
        // struck-through original price, only when a discount exists.
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            helper.price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            SHelper.gone(helper.discountPrice);
        } else {
            SHelper.vis(helper.discountPrice);
            helper.price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            helper.discountPrice.setText(mContext.getString(R.string.comm_app_rmb)
                    + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }
        // The cast needs the card's root layout to be the direct child of the RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.layout.getLayoutParams();
        // Example with four cards: position 0 gets 0 and 5dp, positions 1 and 2 get 5 and 5dp, and
        // position 3 gets 5 and 0dp. With a single card, only the first branch runs.
        if (position == 0) {
            params.leftMargin = SHelper.dp2px(mContext, 0f);
            params.rightMargin = SHelper.dp2px(mContext, 5f);
        } else if (position == getItemCount() - 1) {
            params.leftMargin = SHelper.dp2px(mContext, 5f);
            params.rightMargin = SHelper.dp2px(mContext, 0f);
        } else {
            params.leftMargin = SHelper.dp2px(mContext, 5f);
            params.rightMargin = SHelper.dp2px(mContext, 5f);
        }
        helper.layout.setLayoutParams(params);
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView title;
        private TextView price;
        private TextView discountPrice;
        private LinearLayout layout;

        public CustomViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.healthy_gift_layout);
            imageView = view.findViewById(R.id.healthy_gift_item_image);
            title = view.findViewById(R.id.healthy_gift_item_title);
            price = view.findViewById(R.id.healthy_gift_item_price);
            discountPrice = view.findViewById(R.id.healthy_gift_item_discount_price);
            // Strikethrough is set once per holder and persists across rebinds.
            discountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
