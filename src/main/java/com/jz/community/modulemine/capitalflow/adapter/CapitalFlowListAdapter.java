/*
 * Renders one capital flow entry as a list row. The row shows the operation name, a signed amount
 * coloured by direction, a time formatted from the creation time, and an optional balance line.
 * CapitalFlowYearGroupAdapter creates one of these adapters per month group and passes that
 * group's entries as its data.
 */
package com.jz.community.modulemine.capitalflow.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.info.CapitalFlowListInfo;

import java.util.List;

public class CapitalFlowListAdapter extends BaseQuickAdapter<CapitalFlowListInfo.EmbeddedBean.ContentBean,BaseViewHolder> {

    public CapitalFlowListAdapter(@Nullable List<CapitalFlowListInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.capital_flow_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalFlowListInfo.EmbeddedBean.ContentBean item) {
        TextView capitalFlowNameTv = helper.getView(R.id.capital_flow_name_tv);
        TextView capitalFlowMoneyTv = helper.getView(R.id.capital_flow_money_tv);
        TextView capitalFlowTimeTv = helper.getView(R.id.capital_flow_time_tv);
        TextView capitalFlowAmountTv = helper.getView(R.id.capital_flow_amount_tv);
        // An entry counts as outgoing when its out amount converts to more than zero. For example,
        // outMoney "12.50" shows "-12.50" in out_money_color, while outMoney "0" falls through and
        // shows the in amount, such as "+3.00", in home_red.
        if (ConverterUtils.toDouble(item.getOutMoney()) > 0){
            capitalFlowMoneyTv.setText("-"+item.getOutMoney());
            capitalFlowMoneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.out_money_color));
        }else {
            capitalFlowMoneyTv.setText("+"+item.getInMoney());
            capitalFlowMoneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
        }
        capitalFlowNameTv.setText(item.getOperationName());
        // createTime is first parsed to milliseconds and then formatted by RxTimeTool for display.
        capitalFlowTimeTv.setText(RxTimeTool.getMonthCurrentByTime(RxTimeTool.string2Milliseconds(item.getCreateTime())));
        // Every branch sets the balance view's visibility because RecyclerView reuses row views,
        // so a state set for one entry would otherwise carry over to another. The balance, with
        // the balance label and currency string in front, shows only when it is non-empty and the
        // operation type is neither 0 nor 5.
        if (!Preconditions.isNullOrEmpty(item.getCurrentMoney())){
            // 操作类型 0 和 5 不显示余额
            if (item.getOperationType() == 0 || item.getOperationType() == 5){
                SHelper.gone(capitalFlowAmountTv);
            }else {
                SHelper.vis(capitalFlowAmountTv);
                capitalFlowAmountTv.setText("余额" + mContext.getString(R.string.comm_app_rmb)+ item.getCurrentMoney());
            }
        }else {
            SHelper.gone(capitalFlowAmountTv);
        }
    }
}
