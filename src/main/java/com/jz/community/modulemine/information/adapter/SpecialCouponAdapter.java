/*
 * Binds each special-coupon entry into a list row: convert reads the item's coupon type code, sets
 * a type label, then fills an amount view and a unit view from the same code. Codes "1", "2" and
 * "3" are the cash, discount and free-order coupon. Each check is written as "1".equals(...), so a
 * null type matches none of them.
 */
package com.jz.community.modulemine.information.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.information.bean.SpecialCouponBean;

import java.util.List;

public class SpecialCouponAdapter extends BaseQuickAdapter<SpecialCouponBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    public SpecialCouponAdapter(int layoutResId, @Nullable List<SpecialCouponBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCouponBean.EmbeddedBean.ContentBean item) {
        TextView textView = helper.getView(R.id.tv_special_coupon_type);
        // Any type outside "1" to "3", null included, leaves the label as it already was.
        if ("1".equals(item.getCouponType())) {//现金券
            textView.setText("现金券");
        } else if ("2".equals(item.getCouponType())) {//折扣券
            textView.setText("折扣券");
        } else if ("3".equals(item.getCouponType())) {//免单券
            textView.setText("免单券");
        }

        TextView tv_amount = helper.getView(R.id.tv_special_coupon_amount);
        TextView tv_unit = helper.getView(R.id.tv_special_coupon_unit);

        // Only types "1" and "2" fill the amount and unit. "3" clears both, and any other value
        // leaves both views untouched.
        if ("1".equals(item.getCouponType())) {//现金券
            // Cash coupon: an amount of "10" shows as 10 followed by the 元 unit.
            tv_amount.setText(item.getCouponAmount());
            tv_unit.setText("元");
        }

        if ("2".equals(item.getCouponType())) {//折扣券
            // Discount coupon: the discount value goes in the amount view, so "8.5" reads as 8.5
            // followed by 折.
            tv_amount.setText(item.getCouponDiscount());
            tv_unit.setText("折");
        }

        if ("3".equals(item.getCouponType())) {//免单券
            // Rows are reused by the list, so the free-order case blanks both views rather than
            // leave another coupon's values showing.
            tv_amount.setText("");
            tv_unit.setText("");
        }
    }
}
