/*
 * Binds exchange-center goods into cards laid out three to a row. Each image is sized from the
 * screen width, and each card's side margins are set from its adapter position. For a non-null
 * item, convert fills the title, the point price and the image. It then wires the card click to
 * the listener set through setOnClickListener. The constructor's context must be an Activity,
 * because image sizing casts it to one.
 */
package com.jz.community.modulemine.integral.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;

import java.util.List;

/**
 * 功    能: 积分兑换中心一行三个商品的适配器
 */
public class IntegralCenterAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean, IntegralCenterAdapter.CustomViewHolder> {

    /**
     * Used for the price label string, image loading and the screen width.
     */
    private Context context;
    /**
     * Must be set before any card is clicked, because the click handler calls it directly.
     */
    private OnClickListener onClickListener;
    /**
     * Holds the adapter position of the row being bound. It is overwritten on every convert call
     * and read only within that call to choose the margins.
     */
    private int position;

    public IntegralCenterAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> data) {
        super(R.layout.layout_integral_exchange_item, data);
        this.context = context;
    }

    @Override
    protected void convert(IntegralCenterAdapter.CustomViewHolder helper, IntegralBean.EmbeddedBean.ContentBean item) {
        position = helper.getAdapterPosition();
        // For a null item the texts and image are skipped, but the click handler and margins are
        // still applied.
        if (!Preconditions.isNullOrEmpty(item)) {
            getImageViewWidthAndHeight(helper, helper.integral_exchange_image);
            helper.integral_exchange_title.setText(item.getGoodsName());
            // The raw exchange value is joined directly with the integral label string, for
            // example 500 followed by that label.
            helper.integral_exchange_number.setText(item.getExchangeIntegral() + context.getString(R.string.integral));

            // Goods type 0 loads the remote image and type 1 shows a fixed coupon icon; any other
            // type leaves whatever image the recycled view last had.
            switch (item.getGoodsType()) {
                case 0://0实物
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(context, helper.integral_exchange_image, item.getGoodsImage());
                    break;
                case 1://1优惠券
                    helper.integral_exchange_image.setImageResource(R.mipmap.icon_integral_coupon);
                    break;
            }
        }

        helper.integral_exchange_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it reflects any
                // moves made after binding.
                onClickListener.onClick(helper.getAdapterPosition(), R.id.integral_exchange_layout, item);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Position 0 gets 0dp left and 5dp right, position 1 gets 5dp on both sides, and position
        // 2 gets 5dp left and 0dp right. Positions 3 and above keep zero side margins.
        switch (position) {
            case 0:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 0);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
                break;
            case 1:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
                break;
            case 2:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 0);
                break;
        }
        helper.integral_exchange_card_view.setLayoutParams(layoutParams);
    }

    /**
     * Description:实现 图片 显示宽和高
     */
    private void getImageViewWidthAndHeight(final IntegralCenterAdapter.CustomViewHolder helper, ImageView image) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //每行显示的列数
        int spanCount = 3;
        // Integer division of the screen width by the column count, minus the item layout's
        // horizontal padding. For example, a 1080px screen with 10px padding on each side gives
        // 1080/3 - 20 = 340px.
        int width = SHelper.getScrrenW((Activity) context) / spanCount - (helper.integral_exchange_layout.getPaddingLeft() + helper.integral_exchange_layout.getPaddingRight());
        layoutParams.width = width;
        // The height is the width less 20dp. For example, at density 3 that is 340 - 60 = 280px.
        layoutParams.height = width - SHelper.dp2px(context, 20);
        image.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the card's views once per created row view, so convert can reach them through
     * fields.
     */
    class CustomViewHolder extends BaseViewHolder {

        private CardView integral_exchange_card_view;
        private LinearLayout integral_exchange_layout;
        private ImageView integral_exchange_image;
        private TextView integral_exchange_title;
        private TextView integral_exchange_number;

        public CustomViewHolder(View view) {
            super(view);
            integral_exchange_card_view = view.findViewById(R.id.integral_exchange_card_view);
            integral_exchange_layout = view.findViewById(R.id.integral_exchange_layout);
            integral_exchange_image = view.findViewById(R.id.integral_exchange_image);
            integral_exchange_title = view.findViewById(R.id.integral_exchange_title);
            integral_exchange_number = view.findViewById(R.id.integral_exchange_number);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the adapter position at click time, the clicked view's id and the bound item.
         */
        void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean mBean);
    }
}
