/*
 * Binds the goods inside one recommendation row's horizontal list. OverSeasRecommendAdapter
 * creates and fills a separate instance of this adapter for each parent row. Each bind records the
 * row's position, sets margins from it, loads the icon and title, and chooses which price is shown
 * as the main one. The shared position field connects convert to setLayoutParams.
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
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;

import java.util.List;

public class OverSeasRecommendItemAdapter extends BaseQuickAdapter<OverSeasRecommend.SpecialEventGoodListBean, OverSeasRecommendItemAdapter.CustomViewHolder> {

    /**
     * Position of the row being bound. setLayoutParams reads this field instead of taking the
     * position as a parameter.
     */
    private int position;

    public OverSeasRecommendItemAdapter(List<OverSeasRecommend.SpecialEventGoodListBean> data) {
        super(R.layout.layout_overseas_recommend_recycler_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasRecommend.SpecialEventGoodListBean item) {
        // This assignment must come before setLayoutParams, because that method reads the field,
        // not the holder.
        position = helper.getAdapterPosition();
        // 设置layout margin
        setLayoutParams(helper);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getIcon());
        helper.title.setText(item.getTitle());

        // Example: with a discount price of "59" and a price of "99", the main view shows "59" and
        // the struck-through view shows the currency string followed by "99". With no discount
        // price, the main view shows "99" and the struck-through view is hidden.
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            helper.price.setText(item.getPrice());
            SHelper.gone(helper.discountPrice);
        } else {
            SHelper.vis(helper.discountPrice);
            helper.price.setText(item.getDiscountPrice());
            helper.discountPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getPrice());
        }
    }

    /**
     * The last position is found by comparing with getItemCount() - 1. With 2 goods, the first
     * gets 10dp left and 5dp right, and the second gets 5dp left and 10dp right. A single good
     * takes the first branch only.
     */
    private void setLayoutParams(CustomViewHolder helper) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.layout.getLayoutParams();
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
            layout = (LinearLayout) view.findViewById(R.id.overseas_recommend_recycler_item_layout);
            imageView = (ImageView) view.findViewById(R.id.overseas_recommend_recycler_item_image);
            title = (TextView) view.findViewById(R.id.overseas_recommend_recycler_item_title);
            price = (TextView) view.findViewById(R.id.overseas_recommend_recycler_item_price);
            discountPrice = (TextView) view.findViewById(R.id.overseas_recommend_recycler_item_discount_price);
            // This runs once per holder. setFlags leaves the strike-through flag as the paint's
            // only flag.
            discountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
