/*
 * Binds exchange-center goods into a grid whose column count comes from the constructor. convert
 * sizes each image from the screen width divided by that count and fills the title and the rounded
 * point price. It picks the image by goods type, wires the card click to the registered listener,
 * and sets margins by whether the position is odd. The constructor's context must be an Activity,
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
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

import java.util.List;

/**
 * 功    能: 积分兑换中心中商品适配器
 */
public class IntegralCenterExchangeAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean, IntegralCenterExchangeAdapter.CustomViewHolder> {

    private Context context;
    private OnClickListener onClickListener;
    /**
     * Divides the screen width when sizing images, so it must not be zero.
     */
    private int spanCount;
    /**
     * Holds the adapter position of the row being bound. It is overwritten on every convert call
     * and read only in that call to pick the margins.
     */
    private int position;

    public IntegralCenterExchangeAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> data, int spanCount) {
        super(R.layout.layout_integral_exchange_item, data);
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(IntegralCenterExchangeAdapter.CustomViewHolder helper, IntegralBean.EmbeddedBean.ContentBean item) {
        position = helper.getAdapterPosition();
        // For a null item the texts and image are skipped, but the click handler and margins are
        // still applied.
        if (!Preconditions.isNullOrEmpty(item)) {
            getImageViewWidthAndHeight(helper, helper.integral_exchange_image);
            helper.integral_exchange_title.setText(item.getGoodsName());
            // The exchange value is converted to a double and passed through
            // CharacterUtils.roundByScale before the integral label is appended.
            helper.integral_exchange_number.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral())) + context.getString(R.string.integral));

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
                // The position is read at click time, so it matches the item's current place even
                // after list changes.
                onClickListener.onClick(helper.getAdapterPosition(), R.id.integral_exchange_layout, item);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Positions that IntegralUtils.isOddNumber reports as odd get 5dp left and 10dp right; all
        // others get 10dp left and 5dp right. In a two-column grid starting at position 0, this
        // puts 10dp at both outer edges and 5dp + 5dp between the cards.
        if (IntegralUtils.isOddNumber(position)) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        }
        // Every card gets the same 10dp bottom margin, which spaces the rows.
        layoutParams.bottomMargin = SHelper.dp2px(mContext, 10);
        helper.integral_exchange_card_view.setLayoutParams(layoutParams);

    }


    /**
     * Description:实现 图片 显示宽和高
     */
    private void getImageViewWidthAndHeight(final IntegralCenterExchangeAdapter.CustomViewHolder helper, ImageView image) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //每行显示的列数
        int spanCount = this.spanCount;
        // For example, with spanCount 2 on a 1080px screen and 10px padding on each side, the
        // width is 1080/2 - 20 = 520px, and the height is 520px minus 20dp.
        int width = SHelper.getScrrenW((Activity) context) / spanCount - (helper.integral_exchange_layout.getPaddingLeft() + helper.integral_exchange_layout.getPaddingRight());
        layoutParams.width = width;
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
