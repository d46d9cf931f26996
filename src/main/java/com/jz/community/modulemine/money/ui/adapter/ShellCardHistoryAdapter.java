/*
 * Binds the same card-package log entries to history rows using the status alone, and ignores the
 * type. Status 0 shows a minus amount in font_gary with the consumption label. Status 1 shows a
 * plus amount in font_red with the refund label. Other statuses set only the date.
 */
package com.jz.community.modulemine.money.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;

import java.util.List;

public class ShellCardHistoryAdapter extends BaseQuickAdapter<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean, BaseViewHolder> {
    public ShellCardHistoryAdapter(int layoutResId, @Nullable List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean.EmbeddedBean.CardPackageLogsBean item) {


        int status = item.getStatus();
        TextView itemMoneyName = helper.getView(R.id.item_money_name);
        TextView itemMoneyNum = helper.getView(R.id.item_money_num);

        // For example, status 0 with amount 50 shows "-50", and status 1 with amount 50 shows
        // "+50".
        if (status == 0) {
            itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.font_gary));
            itemMoneyNum.setText("-" + item.getAmount());
            itemMoneyName.setText("壳牌油卡消费");

        } else if (status == 1) {
            itemMoneyNum.setText("+" + item.getAmount());
            itemMoneyNum.setTextColor(mContext.getResources().getColor(R.color.font_red));
            itemMoneyName.setText("壳牌金额退回");
        }
        helper.setText(R.id.item_money_time, item.getCreateDate());

    }
}
