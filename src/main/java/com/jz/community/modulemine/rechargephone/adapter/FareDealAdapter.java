/*
 * Binds a sectioned list of phone recharge records. Header rows show only a title string. Record
 * rows show the phone number, creation time, a payment-method label, the recharge and paid
 * amounts, and a status whose text, color and tip icon are picked from a numeric status code.
 * Records come wrapped in FareSection, whose t field holds the record data.
 */
package com.jz.community.modulemine.rechargephone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.rechargephone.bean.FareSection;

import java.util.List;

public class FareDealAdapter extends BaseSectionQuickAdapter<FareSection, BaseViewHolder> {
    public FareDealAdapter(int layoutResId, int sectionHeadResId, List<FareSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FareSection item) {
        // header is the string given to the FareSection header constructor; record rows never
        // reach this method.
        helper.setText(R.id.money_list_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, FareSection bean) {
        String sPay;
        // Only the exact strings Ecard, Alipay and MicroMessenger get a label; any other value,
        // including a different letter case, shows an empty label.
        if (bean.t.getPayType().equals("Ecard")) {
            sPay = "社区人E卡";
        } else if (bean.t.getPayType().equals("Alipay")) {
            sPay = "支付宝";
        } else if (bean.t.getPayType().equals("MicroMessenger")) {
            sPay = "微信";
        } else {
            sPay = "";
        }
        holder.setText(R.id.item_fare_phone, bean.t.getPhoneNum());
        holder.setText(R.id.item_fare_time, bean.t.getCreateTime());
        // 支付方式
        holder.setText(R.id.item_fare_pay, sPay);
        // 手机费
        holder.setText(R.id.item_fare_phone_fare, "(¥" + bean.t.getRechargeAmount() + ")");
        // 支付费用
        holder.setText(R.id.item_fare_pay_fare, "¥" + bean.t.getPaymentAmount());
        //付款状态 1、待付款 2、已付款 3、付款失败
        //充值状态 4、充值成功 5、充值失败 6、充值中
        //退款状态 7、退款成功 8、退款失败
        TextView status = (TextView) holder.getView(R.id.item_fare_status);
        ImageView tips = (ImageView) holder.getView(R.id.item_fare_tips);
        // The status is parsed only when it is non-empty and an integer; otherwise, and for codes
        // outside 1 to 8, the status text, its color and the tip icon are left as they were.
        if (!RxDataTool.isNullString(bean.t.getRechargeStatus()) && RxDataTool.isInteger(bean.t.getRechargeStatus())) {
            switch (Integer.parseInt(bean.t.getRechargeStatus())) {
                case 1:
                    status.setText("待支付");
                    // Opaque ARGB color; the same value marks the two in-progress states, 1 and 6,
                    // while finished states other than 4 use the gray 0xff666666.
                    status.setTextColor(0xfff2383b);
                    tips.setVisibility(View.GONE);
                    break;
                case 2:
                    status.setText("支付成功");
                    status.setTextColor(0xff666666);
                    tips.setVisibility(View.GONE);
                    break;
                case 3:
                    status.setText("支付失败");
                    status.setTextColor(0xff666666);
                    tips.setVisibility(View.GONE);
                    break;
                case 4:
                    status.setText("充值成功");
                    status.setTextColor(0xff41af35);
                    tips.setVisibility(View.GONE);
                    break;
                case 5:
                    status.setText("充值失败");
                    status.setTextColor(0xff666666);
                    // Only a failed recharge (code 5) shows the tips icon; every other handled
                    // code hides it with GONE.
                    tips.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    status.setText("充值中");
                    status.setTextColor(0xfff2383b);
                    tips.setVisibility(View.GONE);
                    break;
                case 7:
                    status.setText("退款成功");
                    status.setTextColor(0xff666666);
                    tips.setVisibility(View.GONE);
                    break;
                case 8:
                    status.setText("退款失败");
                    status.setTextColor(0xff666666);
                    tips.setVisibility(View.GONE);
                    break;

            }
        }
    }
}
