/*
 * Binds one row per month group of points records. Each row shows a month header and a nested list
 * of that month's entries, drawn by IntegralItemAdapter. The header and its divider are hidden
 * when the month is empty, and the first row never shows the divider.
 */
package com.jz.community.modulemine.integral.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.bean.MyIntegralInfo;

import java.util.List;

/**
 * 功    能: 我的积分的adapter
 */
public class IntegralAdapter extends BaseQuickAdapter<MyIntegralInfo.EmbeddedBean, BaseViewHolder> {

    /**
     * Holds only the inner adapter created by the latest bind; each convert call replaces it.
     */
    private IntegralItemAdapter integralItemAdapter;

    public IntegralAdapter(int layoutResId, List<MyIntegralInfo.EmbeddedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralInfo.EmbeddedBean item) {
        RecyclerView recyclerView = helper.getView(R.id.integral_item_recyclerView);
        View integral_item_recyclerView_line = helper.getView(R.id.integral_item_recyclerView_line);
        TextView my_integral_month_tv = helper.getView(R.id.my_integral_month_tv);

        // An empty month hides both the header text and the divider line for this row.
        if (Preconditions.isNullOrEmpty(item.getMonth())) {
            SHelper.gone(my_integral_month_tv, integral_item_recyclerView_line);
        } else {
            // At position 0 the header shows without a divider above it; every later row with a
            // month shows both.
            if (helper.getAdapterPosition() == 0) {
                SHelper.gone(integral_item_recyclerView_line);
                SHelper.vis(my_integral_month_tv);
                my_integral_month_tv.setText(item.getMonth());
            } else {
                SHelper.vis(my_integral_month_tv, integral_item_recyclerView_line);
                my_integral_month_tv.setText(item.getMonth());
            }

        }
        // The month's content list goes straight to a new inner adapter for this row.
        handleBindOrderListAdapter(recyclerView, item.getContent());
    }

    /**
     * Description:处理当月积分记录列表adapter
     */
    private void handleBindOrderListAdapter(RecyclerView recyclerView, List<MyIntegralInfo.EmbeddedBean.ContentBean> list) {

        // A new layout manager and adapter are set on every bind, so a recycled row view is
        // rebuilt for the item it now shows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //内层列表自身不滚动
                return false;
            }
        });
        integralItemAdapter = new IntegralItemAdapter(list);
        recyclerView.setAdapter(integralItemAdapter);
    }
}
