/*
 * Renders the strip of sale time slots and tracks which slot is selected. Each slot shows a status
 * label and its start time as hour:minute. change(int) flags one position as selected and redraws
 * every row. convert then colours the labels by status and finally by selection.
 */
package com.jz.community.moduleshopping.timeLimit.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;

import java.util.List;

public class LimitTimeAdapter extends BaseQuickAdapter<LimitTimeBean, BaseViewHolder> {
    public LimitTimeAdapter(@LayoutRes int layoutResId, @Nullable List<LimitTimeBean> data) {
        super(layoutResId, data);
        // When a list is given, it becomes the adapter's data. change() then updates the selected
        // flag on the caller's bean objects.
        if (data != null) mData = data;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, LimitTimeBean item) {

        String timeLimitStatus = item.getTimeLimitStatus();
        final TextView statusTv = helper.getView(R.id.item_limit_status);
        final TextView timeTv = helper.getView(R.id.item_limit_time);
        // For a null or empty status, and for statuses other than "0", "1" and "3", the label text
        // is not set. The recycled row keeps whatever text it showed before.
        if(!Preconditions.isNullOrEmpty(timeLimitStatus)){
            if ("0".equals(timeLimitStatus)){
                statusTv.setText(mContext.getString(R.string.goods_limit_item_no_reminding));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                timeTv.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }else if ("1".equals(timeLimitStatus)) {
                statusTv.setText(mContext.getString(R.string.goods_limit_item_being));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                timeTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else if ("3".equals(timeLimitStatus)) {
                statusTv.setText(mContext.getString(R.string.goods_limit_item_end));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                timeTv.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        }else{
            statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
        // The start time string is parsed to milliseconds, then formatted as hour and minute.
        // getDiscountSeckillInfo() must not return null here, or binding throws.
        helper.setText(R.id.item_limit_time,
                RxTimeTool.getHourAndMinuteByTime(
                        RxTimeTool.string3Milliseconds(item.getDiscountSeckillInfo().getStartSeckillTime())
                )
        );
        // The selection colours are applied last, so they decide the final colour of both labels.
        if(item.isSelected()){
            statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            statusTv.setTextColor(mContext.getResources().getColor(R.color.transparent_60));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.transparent_60));
        }
    }

    /**
     * Every bean's selected flag is rewritten. For example, with three slots, change(1) gives
     * false, true, false. An index out of range, including a negative one, clears all three.
     */
    public void change(int selected){
        for (int i = 0; i < mData.size(); i++) {
            if(selected != i){
                mData.get(i).setSelected(false);
            }else{
                mData.get(selected).setSelected(true);
            }
        }
        // All rows are rebound, because both the old and the new selected row change colour.
        notifyDataSetChanged();
    }
}
