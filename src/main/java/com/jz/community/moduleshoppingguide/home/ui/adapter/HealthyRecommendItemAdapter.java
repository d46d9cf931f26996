/*
 * Binds a horizontal list of recommended goods: each row gets margins that depend on where it sits
 * in the list, an icon, a title and a price pair. Each bind first stores the holder's adapter
 * position in the shared position field, and setLayoutParams then reads it to pick margins, so the
 * two steps must stay in that order. The price area shows either one plain price, or a discount
 * price next to the struck-through original.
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

public class HealthyRecommendItemAdapter extends BaseQuickAdapter<OverSeasRecommend.SpecialEventGoodListBean, HealthyRecommendItemAdapter.CustomViewHolder> {

    /**
     * Position of the row being bound; it is only meaningful between the assignment in convert and
     * the call to setLayoutParams.
     */
    private int position;
    public HealthyRecommendItemAdapter(List<OverSeasRecommend.SpecialEventGoodListBean> data) {
        super(R.layout.layout_healthy_recommend_recycler_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasRecommend.SpecialEventGoodListBean item) {
        position=helper.getAdapterPosition();
        setLayoutParams(helper);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,helper.imageView,item.getIcon());
        helper.title.setText(item.getTitle());
        // With no discount text, the main label shows the plain price and the struck-through view
        // is hidden. Otherwise the main label shows the discount price and the struck view shows
        // the currency string followed by the original price.
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())){
            helper.price.setText(item.getPrice());
            SHelper.gone(helper.discountPrice);
        }else {
            // Shown again on every bind, because a recycled holder may have been hidden for an
            // earlier item that had no discount.
            SHelper.vis(helper.discountPrice);
            helper.price.setText(item.getDiscountPrice());
            helper.discountPrice.setText(mContext.getString(R.string.comm_app_rmb)+item.getPrice());
        }
    }

    private void setLayoutParams(CustomViewHolder helper){
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) helper.layout.getLayoutParams();
        // The first row gets 10dp on its outer left and the last row 10dp on its outer right,
        // while every other side gets 5dp, so neighbours sit 10dp apart. A one-item list matches
        // position 0 first and gets 10dp left, 5dp right.
        if (position==0){
            layoutParams.leftMargin= SHelper.dp2px(mContext,10);
            layoutParams.rightMargin=SHelper.dp2px(mContext,5);
        }else if (position==getItemCount()-1){
            layoutParams.leftMargin= SHelper.dp2px(mContext,5);
            layoutParams.rightMargin=SHelper.dp2px(mContext,10);
        }else {
            layoutParams.leftMargin= SHelper.dp2px(mContext,5);
            layoutParams.rightMargin= SHelper.dp2px(mContext,5);
        }
        helper.layout.setLayoutParams(layoutParams);
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout layout;
        private ImageView imageView;
        private TextView title;
        private TextView price;
        private TextView discountPrice;

        public CustomViewHolder(View itemView) {
            super(itemView);
            layout= (LinearLayout) itemView.findViewById(R.id.healthy_recommend_recycler_item_layout);
            imageView= (ImageView) itemView.findViewById(R.id.healthy_recommend_recycler_item_image);
            title= (TextView) itemView.findViewById(R.id.healthy_recommend_recycler_item_title);
            price= (TextView) itemView.findViewById(R.id.healthy_recommend_recycler_item_price);
            discountPrice= (TextView) itemView.findViewById(R.id.healthy_recommend_recycler_item_discount_price);
            // Applied once when the holder is created, so every later bind reuses the
            // strike-through styling.
            discountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线
        }
    }
}
