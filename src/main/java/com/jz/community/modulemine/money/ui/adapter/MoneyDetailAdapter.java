/*
 * Binds each card-package log entry to one list row. The row's label comes from the entry type,
 * and for some types also from the status. The amount gets a sign and a colour from the status,
 * with type 6 using the opposite sign rule from every other type. The creation date is shown as
 * returned by the entry.
 */
package com.jz.community.modulemine.money.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;

import java.util.List;

public class MoneyDetailAdapter extends BaseQuickAdapter<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean, BaseViewHolder> {


    public MoneyDetailAdapter(int layoutResId, @Nullable List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean.EmbeddedBean.CardPackageLogsBean item) {

        // 0 支付 消费 1 退款 转账
        int status = item.getStatus();


        // 1微信、2支付宝、3兑换码充值、4线上支付、5活动赠送、6系统调账、7话费、8壳牌油卡
        //9推手拉新奖励 ，10推手邀请奖励
        TextView itemMoneyName = helper.getView(R.id.item_money_name);
        // Types 1, 2, 3, 5, 9 and 10 get a fixed label. Types 4, 6, 7 and 8 get their first label
        // only for status 0; any other status, not just 1, gets the second label.
        int type = item.getType();

        switch (type) {
            case 1:
                itemMoneyName.setText("微信充值");
                break;
            case 2:
                itemMoneyName.setText("支付宝充值");
                break;
            case 3:
                itemMoneyName.setText("兑换码充值");
                break;
            case 4:
                if (status == 0) {
                    itemMoneyName.setText("线上支付");
                } else {
                    itemMoneyName.setText("线上退款");
                }
                break;
            case 5:
                itemMoneyName.setText("活动赠送");

                break;

            case 6:
                if (status == 0) {
                    itemMoneyName.setText("系统充值");
                } else {
                    itemMoneyName.setText("系统撤销");
                }
                break;
            case 7:
                if (status == 0) {
                    itemMoneyName.setText("话费充值");

                } else {
                    itemMoneyName.setText("话费退款");
                }
                break;
            case 8:

                if (status == 0) {
                    itemMoneyName.setText("壳牌油卡消费");

                } else {
                    itemMoneyName.setText("壳牌金额退回");
                }
                break;

            case 9:
                itemMoneyName.setText("推手拉新奖励");
                break;
            case 10:
                itemMoneyName.setText("推手邀请奖励");
                break;

        }

        TextView itemMoneyNum = helper.getView(R.id.item_money_num);

        // Type 6 flips the sign rule: status 0 shows "+" in font_red, while for every other type
        // status 0 shows "-" in out_money_color. For example, type 7 with status 1 and amount 30
        // shows "+30" in font_red, but type 6 with status 1 and amount 30 shows "-30" in
        // out_money_color.
        if (type == 6) {
            if (status == 0) {
                //充值金额
                itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.font_red));
                itemMoneyNum.setText("+" + item.getAmount());
            } else if (status == 1) {
                itemMoneyNum.setText("-" + item.getAmount());
                itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.out_money_color));
            }
        } else {
            // Only statuses 0 and 1 write the amount and colour; any other status skips both
            // calls.
            if (status == 0) {
                itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.out_money_color));
                itemMoneyNum.setText("-" + item.getAmount());
            } else if (status == 1) {
                itemMoneyNum.setText("+" + item.getAmount());
                itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.font_red));
            }
        }
        // The date string goes into the row as returned by the entry, without formatting.
        helper.setText(R.id.item_money_time, item.getCreateDate());
    }
}
