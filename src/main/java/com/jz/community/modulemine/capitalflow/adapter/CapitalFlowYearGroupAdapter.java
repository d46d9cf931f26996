/*
 * Renders one month group of capital flow entries as a header line with the group's year text and
 * a vertical nested list whose rows come from CapitalFlowListAdapter. CapitalFlowListFragment
 * builds these groups page by page. It leaves year empty when a group continues the month that
 * ended the previous page.
 */
package com.jz.community.modulemine.capitalflow.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.info.CapitalFlowListInfo;

import java.util.List;

public class CapitalFlowYearGroupAdapter extends BaseQuickAdapter<CapitalFlowListInfo.EmbeddedBean,BaseViewHolder> {

    public CapitalFlowYearGroupAdapter(@Nullable List<CapitalFlowListInfo.EmbeddedBean> data) {
        super(R.layout.capital_flow_year_group_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalFlowListInfo.EmbeddedBean item) {
        View capitalFlowYearLine = helper.getView(R.id.capital_flow_year_line);
        TextView capitalFlowYearTv = helper.getView(R.id.capital_flow_year_tv);
        RecyclerView capitalFlowYearGroupRecyclerView = helper.getView(R.id.capital_flow_year_group_recyclerView);

        // An empty year hides both the divider and the text, so a continued month appears without
        // a repeated header. Both branches set visibility because row views are reused.
        if (Preconditions.isNullOrEmpty(item.getYear())){
            SHelper.gone(capitalFlowYearLine,capitalFlowYearTv);
        }else {
            SHelper.vis(capitalFlowYearLine,capitalFlowYearTv);
            capitalFlowYearTv.setText(item.getYear());
        }
        handleBindAdapter(capitalFlowYearGroupRecyclerView,item);
    }

    /**
     * A new layout manager and a new CapitalFlowListAdapter are attached on every bind, so the
     * nested list always shows exactly this group's content list.
     */
    private void handleBindAdapter(RecyclerView recyclerView, CapitalFlowListInfo.EmbeddedBean item){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        CapitalFlowListAdapter capitalFlowListAdapter = new CapitalFlowListAdapter(item.getContent());
        recyclerView.setAdapter(capitalFlowListAdapter);
    }
}
