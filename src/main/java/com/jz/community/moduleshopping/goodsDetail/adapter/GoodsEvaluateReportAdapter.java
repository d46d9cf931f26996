/*
 * Lists report reasons as plain text rows. The row whose text equals reportContent gets the
 * comm_ck_color background, and the other rows get white. setReportContent only stores the value,
 * so the highlight changes only for rows bound after it is called, for example after the list is
 * refreshed.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class GoodsEvaluateReportAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {


    private String reportContent;

    public GoodsEvaluateReportAdapter(@Nullable List<String> data) {
        super(R.layout.evaluate_report_list_item_layout, data);
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.report_tv,item);

        // While reportContent is null or empty, no background is set at all, so rows keep the
        // layout's own background.
        if(!Preconditions.isNullOrEmpty(reportContent)){
            if(reportContent.equals(item)){
                helper.getView(R.id.report_tv).setBackgroundColor(ContextCompat.getColor(mContext,R.color.comm_ck_color));
            }else{
                helper.getView(R.id.report_tv).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            }

        }

    }
}
