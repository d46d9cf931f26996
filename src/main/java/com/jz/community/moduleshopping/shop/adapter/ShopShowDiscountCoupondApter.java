/*
 * Binds coupons into rows. Each row shows the spending threshold, a value label chosen by coupon
 * type, the validity period with the first five characters of each date dropped, and a usable or
 * grayed style chosen by history status. Only usable rows show the get button. Its clicks reach
 * the adapter's child-click listener because convert registers btn_get_coupon on every bind.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class ShopShowDiscountCoupondApter extends BaseQuickAdapter<BaseOrderCouponInfo, BaseViewHolder> {

    public ShopShowDiscountCoupondApter(int layoutResId, @Nullable List<BaseOrderCouponInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderCouponInfo item) {
             TextView tvMeetPrice = helper.getView(R.id.tv_coupon_rules);
             // A threshold above zero shows as the minimum-spend text; zero or less shows the
             // no-threshold text.
             if (item.getMinFullAmount()>0){
                 tvMeetPrice.setText("满¥" +CharacterUtils.roundByScale(item.getMinFullAmount())+"使用");
             }else{
                 tvMeetPrice.setText("无金额门槛");
             }

             if (item.getCouponType() == 1){//满减劵
                 helper.setText(R.id.tv_discount_amount, "¥"+CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getCouponAmount())));
             }else if (item.getCouponType() == 2){//折扣券
                 // The discount value is multiplied by ten for the label, so a couponDiscount of
                 // 0.85 becomes 8.5 before roundByScale formats it and the 折 suffix is added.
                 double v = ConverterUtils.toDouble(item.getCouponDiscount()) * 10;
                 helper.setText(R.id.tv_discount_amount, CharacterUtils.roundByScale(v)+"折");
             }else if (item.getCouponType() == 3){//免单券
                 helper.setText(R.id.tv_discount_amount, "免单券");
             }

             helper.setText(R.id.tv_coupon_time, getTime(item.getUseStartDate())+"至"+getTime(item.getUseEndDate()));
             // Status 4 selects the colored backgrounds and the get button; every other status
             // gets the gray backgrounds and shows view_type instead.
             if (item.getHistoryStatus() == 4){//正常可以使用
                 //设置背景
                 helper.getView(R.id.ll_coupon_left_root).setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_let_to_rigth1);
                 helper.getView(R.id.view_splice).setBackgroundResource(R.drawable.icon_quan_bg);
                 helper.getView(R.id.ll_coupon_rigth_root).setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_let_to_rigth2);
                 SHelper.vis(helper.getView(R.id.btn_get_coupon));
                 SHelper.gone(helper.getView(R.id.view_type));
             }else{
                 helper.getView(R.id.ll_coupon_left_root).setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_gray_left_radius);
                 helper.getView(R.id.view_splice).setBackgroundResource(R.drawable.icon_quan_bg_pinjie_gray);
                 helper.getView(R.id.ll_coupon_rigth_root).setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_gray_rigth_radius);
                 SHelper.gone(helper.getView(R.id.btn_get_coupon));
                 SHelper.vis(helper.getView(R.id.view_type));
             }

          // Only the row at adapter position 1 shows view_line; every other row hides it.
          if (helper.getAdapterPosition()==1){
              SHelper.vis(helper.getView(R.id.view_line));
          }else{
              SHelper.gone(helper.getView(R.id.view_line));
          }

             helper.addOnClickListener(R.id.btn_get_coupon);
    }


    // 去掉日期中的年份部分
    private String getTime(String time){
        // The raw time is converted by RxTimeTool, and the first five characters of the result are
        // dropped. A result that is empty, null or five characters or shorter is returned as it
        // is.
        String dateFormat = RxTimeTool.date2String(time);
        if (!TextUtils.isEmpty(dateFormat) && dateFormat.length()>5){
            dateFormat = dateFormat.substring(5,dateFormat.length());
        }
        return dateFormat;
    }
}
