/*
 * Binds recommended points-mall items to rows through a custom holder that caches the image,
 * title, points and button views. Each row shows a network image for goods of type 0 or a fixed
 * coupon icon otherwise, along with the rounded exchange points. The button takes one of three
 * states: sold out when the remaining count is 0, active when the current time is later than the
 * buy time, or otherwise a disabled start-time label. Every state sets the enabled flag, padding,
 * background, text and color, so a recycled row fully switches state.
 */
package com.jz.community.moduleshopping.integralGoods.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

/**
 * 积分商城推荐商品
 */
public class IntegralRecommendGoodsAdapter extends BaseQuickAdapter<IntegralBean.EmbeddedBean.ContentBean, IntegralRecommendGoodsAdapter.CustomViewHolder> {


    /**
     * The constructor's context, used for dp conversion and for string and color lookups; image
     * loading uses the base adapter's mContext instead.
     */
    private Context context;

    public IntegralRecommendGoodsAdapter(Context context, List<IntegralBean.EmbeddedBean.ContentBean> contentBeans) {
        super(R.layout.integral_recommend_goods_item, contentBeans);
        this.context = context;
    }


    @Override
    protected void convert(CustomViewHolder helper, IntegralBean.EmbeddedBean.ContentBean item) {
        // A null or empty item returns before any view is set, leaving whatever the recycled row
        // showed last.
        if(Preconditions.isNullOrEmpty(item)) return;
        /**
         * 商品类型为0,代表品牌商品
         * 其他类型代表优惠券
         */
        if(item.getGoodsType() == 0){
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,helper.integral_item_image,item.getGoodsImage());
        }else{
            helper.integral_item_image.setImageResource(R.mipmap.icon_integral_coupon);
        }

        helper.integral_item_title.setText(item.getGoodsName());
        // The points come as a string and are parsed to a double and rounded before the points
        // suffix is added.
        helper.integral_item_surplus.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getExchangeIntegral()))+"积分");

        // The remaining count is parsed with ConverterUtils.toInt, and a result of 0 marks the
        // item sold out whatever the buy time is.
        if(ConverterUtils.toInt(item.getExchangeNum()) == 0){
            helper.integral_item_btn.setEnabled(false);
            helper.integral_item_btn.setPadding(SHelper.dp2px(context,10.0F),0,SHelper.dp2px(context,10.0F),0);
            helper.integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_gray_10);
            helper.integral_item_btn.setText("已兑完");
            helper.integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.font_black));
        }else {
            // Null or empty time strings become an empty string before parsing, so the parser
            // always gets a non-null value.
            String buyTime = Preconditions.isNullOrEmpty(item.getBuyTime())?"":item.getBuyTime();
            long sl = RxTimeTool.string2Milliseconds(buyTime);
            String currentTime = !Preconditions.isNullOrEmpty(item.getCurrentTime())?item.getCurrentTime():"";
            long cL = RxTimeTool.string2Milliseconds(currentTime);
            // The comparison is strict, so when the current time equals the buy time the item
            // still shows as not started. For example, with a buy time of 10:00, a current time of
            // 10:01 takes the active branch, while 09:59 shows the 10:00 start label.
            if(cL > sl){
                helper.integral_item_btn.setEnabled(true);
                helper.integral_item_btn.setPadding(SHelper.dp2px(context,10.0F),0,SHelper.dp2px(context,10.0F),0);
                helper.integral_item_btn.setBackgroundResource(R.drawable.fillet_btn_bg_10);
                helper.integral_item_btn.setText("立即抢");
                helper.integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.white));
            }else {
                helper.integral_item_btn.setEnabled(false);
                // Padding drops to zero because the label sits on a transparent background; the
                // other two branches restore the 10 dp side padding.
                helper.integral_item_btn.setPadding(0,0,0,0);
                helper.integral_item_btn.setBackgroundResource(R.color.transparent);
                // The start label joins the hour and minute of the buy time with the begin text
                // from resources.
                helper.integral_item_btn.setText(RxTimeTool.getHourAndMinuteByTime(sl)+context.getString(R.string.integral_buy_begin));
                helper.integral_item_btn.setTextColor(ContextCompat.getColor(context,R.color.comm_red_color));
            }
        }
    }

    /**
     * Holds views looked up once per row, so convert sets them directly instead of calling
     * findViewById on each bind.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView integral_item_image;
        private TextView integral_item_title,integral_item_surplus;
        private TextView integral_item_btn;
        private LinearLayout integral_item_layout;

        public CustomViewHolder(View view) {
            super(view);
            integral_item_image = (ImageView) view.findViewById(R.id.integral_item_image);
            integral_item_title = (TextView) view.findViewById(R.id.integral_item_title);
            integral_item_surplus = (TextView) view.findViewById(R.id.integral_item_surplus);
            integral_item_btn = (TextView) view.findViewById(R.id.integral_item_btn);
        }
    }
}
