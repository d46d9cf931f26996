/*
 * Binds special coupons into list rows, where the coupon type string, checked against "1", "2" and
 * "3", picks both a type label and what the amount and unit fields show.
 */
package com.jz.community.moduleshopping.orderList.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.bean.SpecialCouponBean;

import java.util.List;

public class SpecialCouponAdapter extends BaseQuickAdapter<SpecialCouponBean.EmbeddedBean.ContentBean, BaseViewHolder> {
    /**
     * The row layout comes from the caller and must contain the type, amount and unit views that
     * convert looks up.
     */
    public SpecialCouponAdapter(int layoutResId, @Nullable List<SpecialCouponBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCouponBean.EmbeddedBean.ContentBean item) {
        TextView mTvCouponType = helper.getView(R.id.tv_special_coupon_type);
        // Comparing against the literal first means a null coupon type matches no branch instead
        // of throwing. A type outside 1 to 3 sets no label, so the view keeps whatever text it
        // already holds.
        if ("1".equals(item.getCouponType())) {//1:现金券
            mTvCouponType.setText("现金券");
        } else if ("2".equals(item.getCouponType())) {//2:折扣券
            mTvCouponType.setText("折扣券");
        } else if ("3".equals(item.getCouponType())) {//3:免单券
            mTvCouponType.setText("免单券");
        }

        TextView mTvCouponAmount = helper.getView(R.id.tv_special_coupon_amount);
        TextView mTvCouponUnit = helper.getView(R.id.tv_special_coupon_unit);
        // Type 1 shows the amount with 元 and type 2 shows the discount with 折. Type 3 clears both
        // the amount and the unit.
        if ("1".equals(item.getCouponType())) {
            mTvCouponAmount.setText(item.getCouponAmount());
            mTvCouponUnit.setText("元");
        }
        if ("2".equals(item.getCouponType())) {
            mTvCouponAmount.setText(item.getCouponDiscount());
            mTvCouponUnit.setText("折");
        }
        if ("3".equals(item.getCouponType())) {
            mTvCouponAmount.setText("");
            mTvCouponUnit.setText("");
        }
    }
}
