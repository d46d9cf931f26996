/*
 * Binds each points-exchange record to a history row showing creation time, goods name, points per
 * item, quantity and total points. The goods type picks the row style. Type 0 shows the goods
 * image, a start-time view, a details label and a status taken from the order status. Any other
 * type shows the fixed coupon icon, a view label and the success label. Both branches set the same
 * views, so a recycled row does not keep values from a record of the other type.
 */
package com.jz.community.moduleshopping.integralGoods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralHistoryInfo;

import java.util.List;

/**
 *积分兑换记录
 */
public class IntegralGoodsHistoryAdapter extends BaseQuickAdapter<IntegralHistoryInfo.EmbeddedBean.IntegralViewsBean, BaseViewHolder> {

    public IntegralGoodsHistoryAdapter(@Nullable List<IntegralHistoryInfo.EmbeddedBean.IntegralViewsBean> data) {
        super(R.layout.integral_confirm_order_history_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralHistoryInfo.EmbeddedBean.IntegralViewsBean item) {
        showIntegralGoodsInfo(helper, item);
    }

    /*显示积分item*/
    private void showIntegralGoodsInfo(BaseViewHolder helper, IntegralHistoryInfo.EmbeddedBean.IntegralViewsBean integral){
        helper.setText(R.id.integral_exchange_history_time_tv,integral.getCreateTime());
        helper.setText(R.id.integral_item_title,integral.getGoodsName());
        // The points string is parsed to a double and rounded by roundByScale before the points
        // suffix is added; the total below is formatted the same way.
        helper.setText(R.id.integral_item_surplus, CharacterUtils.roundByScale(ConverterUtils.toDouble(integral.getIntegralNum()))+"积分");
        // The quantity is shown with an x prefix, so an exchange count of 3 reads "x3".
        helper.setText(R.id.integral_item_btn,"x"+integral.getExchangeNum());
        helper.setText(R.id.integral_exchange_history_num_tv,"合计："+ CharacterUtils.roundByScale(
                ConverterUtils.toDouble(integral.getSumIntegralNum()))+"积分");
        /**
         * 商品类型为0,代表品牌商品
         * 其他类型代表优惠券
         */
        if(integral.getGoodsType() == 0){
            // The start-time view is made visible for goods; the coupon branch hides it again,
            // since the row may have been reused.
            SHelper.vis(helper.getView(R.id.integral_start_time_tv));
            helper.setText(R.id.integral_exchange_see_history_tv,"兑换详情");
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,(ImageView) helper.getView(R.id.integral_item_image),integral.getGoodsImage());
            // getOrderStatus() must be non-null for goods of type 0, or equals throws. Only the
            // paid, received, shipped and success statuses set a label. Any other status clears
            // the label.
            if(integral.getOrderStatus().equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())){
                helper.setText(R.id.integral_exchange_success_tv,"兑换成功");
            }else if(integral.getOrderStatus().equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())){
                helper.setText(R.id.integral_exchange_success_tv,"已接单");
            }else if(integral.getOrderStatus().equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())){
                helper.setText(R.id.integral_exchange_success_tv,"已发货");
            }else if(integral.getOrderStatus().equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus())){
                helper.setText(R.id.integral_exchange_success_tv,"待评价");
            }else{
                helper.setText(R.id.integral_exchange_success_tv,"");
            }
        }else{
            // Coupon rows use GONE, so the start-time view takes no space in the row.
            SHelper.gone(helper.getView(R.id.integral_start_time_tv));
            helper.setText(R.id.integral_exchange_see_history_tv,"查看");
            // A fixed local icon is set for coupons instead of loading an image URL.
            helper.setImageResource(R.id.integral_item_image,R.mipmap.icon_integral_coupon);
            helper.setText(R.id.integral_exchange_success_tv,"兑换成功");
        }
    }
}
