/*
 * Binds each push-message log entry to a notice row: an unread dot, a fixed title, text taken from
 * the entry's JSON content, a divider between rows, and a time. For discovery messages whose JSON
 * extras carry a non-empty time, that time is shown; every other case shows the entry's creation
 * time.
 */
package com.jz.community.modulemine.message.ui;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.message.bean.MessageListBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<MessageListBean.EmbeddedBean.JpushMessageLogsBean,BaseViewHolder> {
    public NoticeAdapter(int layoutResId, @Nullable List<MessageListBean.EmbeddedBean.JpushMessageLogsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.EmbeddedBean.JpushMessageLogsBean item) {
        // A read flag of 0 shows the dot, and any other value hides it with INVISIBLE, so the row
        // keeps its layout space.
        int readflag = item.getReadflag();
        ImageView point = helper.getView(R.id.item_notice_point);
        if(readflag==0){
            point.setVisibility(View.VISIBLE);
        }else {
            point.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.item_notice_title,"\u7cfb\u7edf\u6d88\u606f");
        // The entry's content field is itself a JSON string, and its "content" key holds the text
        // shown in the row, with surrounding whitespace removed.
        String content = JSONObject.parseObject(item.getContent()).getString("content").trim();
        helper.setText(R.id.item_notice_content,content);
        ImageView imageView = helper.getView(R.id.item_notice_line);
        // The divider shows under every row except the last; with 3 items, positions 0 and 1 get
        // it and position 2 does not.
        if(helper.getAdapterPosition()!=getData().size()-1){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        // Any exception while reading the extras, such as no extras object or no act key, falls
        // back to the creation time, as the non-discovery branch does.
        try {
            JSONObject extras = JSONObject.parseObject(item.getContent()).getJSONObject("extras");
            if(extras.getString("act").equals("discovery")){
                if(Preconditions.isNullOrEmpty(extras.getString("time"))){
                    helper.setText(R.id.item_notice_time,item.getCreateTime());
                }else {
                    helper.setText(R.id.item_notice_time,extras.getString("time"));
                }
            }else {
                helper.setText(R.id.item_notice_time,item.getCreateTime());
            }
        }catch (Exception e){
            helper.setText(R.id.item_notice_time,item.getCreateTime());
        }

    }
}
