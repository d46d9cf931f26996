/*
 * Binds each sign-in award entry to a list row, choosing between a coupon look and a points look
 * from the award's type. Coupon rows show a value with a unit suffix, the coupon background image
 * and the coupon detail block, while every other type shows the points icon, hides that block and
 * shows the award count followed by 积分.
 */
package com.jz.community.modulemine.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.bean.SignDataBean;

import java.util.List;

public class SignWinningAdapter extends BaseQuickAdapter<SignDataBean.AwardBean,BaseViewHolder> {
    public SignWinningAdapter(int layoutResId, @Nullable List<SignDataBean.AwardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDataBean.AwardBean item) {//我的签到中奖中奖数据
        ImageView sign_goods_img = helper.getView(R.id.sign_goods_img);
        LinearLayout my_sign_coupon_msg_layout = helper.getView(R.id.my_sign_coupon_msg_layout);
        // Type 0 is a coupon, and any other type value falls through to the points branch. Both
        // branches set the image and the detail block's visibility because rows are recycled and
        // would otherwise keep the previous item's state.
        if (item.getType()==0){//优惠券
            // Coupon type 1 shows the amount with 元. Every other coupon type is treated as a
            // discount and shows the discount figure with 折.
            if (item.getCouponType() ==1){//代金券
                helper.setText(R.id.my_sign_coupon_name_tv, CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getCouponAmount())));
                helper.setText(R.id.my_sign_coupon_name_right_tv, "元");
            }else{//折扣券
                helper.setText(R.id.my_sign_coupon_name_tv, CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getCouponDiscount())));
                helper.setText(R.id.my_sign_coupon_name_right_tv, "折");
            }
            sign_goods_img.setImageResource(R.mipmap.my_sign_coupom_bg);
            SHelper.vis(my_sign_coupon_msg_layout);
            helper.setText(R.id.my_sign_coupon_money_tv,item.getCouponName());
        }else {//积分
            sign_goods_img.setImageResource(R.mipmap.my_sign_integral_icon);
            SHelper.gone(my_sign_coupon_msg_layout);
            helper.setText(R.id.my_sign_coupon_money_tv,item.getAward()+"积分");
        }
    }
}
