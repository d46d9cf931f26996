/*
 * Binds each exchange-coupon entry to a list row. The row shows the amount with the currency sign,
 * the name and the minimum points, and the exchange button is tinted by whether the coupon is
 * already exchanged. Button taps go to the adapter's child-click listener.
 */
package com.jz.community.moduleshopping.integralGoods.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralCouponInfo;

import java.util.List;

/**
 * 兑换券适配器
 */
public class IntegralCouponAdapter extends BaseQuickAdapter<IntegralCouponInfo.EmbeddedBean.CouponInfoesBean, BaseViewHolder> {

    public IntegralCouponAdapter(@Nullable List<IntegralCouponInfo.EmbeddedBean.CouponInfoesBean> data) {
        super(R.layout.module_shopping_integral_coupon_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralCouponInfo.EmbeddedBean.CouponInfoesBean item) {
        showIntegralGoodsInfo(helper, item);
    }

    /*显示积分item*/
    private void showIntegralGoodsInfo(BaseViewHolder helper, IntegralCouponInfo.EmbeddedBean.CouponInfoesBean integral){
        SuperButton superButton = helper.getView(R.id.integral_btn);
        // The cast requires the button background to be a GradientDrawable. The color is set in
        // both branches because rows are recycled and would otherwise keep the previous coupon's
        // tint.
        GradientDrawable viewDrawable = (GradientDrawable) superButton.getBackground();
        // An exchange value of 1 grays the button; any other value, including 0, uses the coupon
        // button color.
        if(integral.getExchange() == 1){
            viewDrawable.setColor(ContextCompat.getColor(mContext, R.color.gray_light));
        }else{
            viewDrawable.setColor(ContextCompat.getColor(mContext, R.color.integral_coupon_btn_color));
        }
        helper.setText(R.id.integral_money_tv,mContext.getString(R.string.comm_app_rmb)+integral.getCouponAmount());
        helper.setText(R.id.integral_available_money_tv,integral.getCouponName());
        // Concatenating with an empty string turns the minimum points into a String before it is
        // shown.
        helper.setText(R.id.integral_tv,integral.getMinIntegral()+"");
        // Taps on the button go to the adapter's child-click listener, which the hosting screen
        // sets.
        helper.addOnClickListener(R.id.integral_btn);
    }
}
