/*
 * Lists publish tags and styles each one as selected (red border and text) or not (gray) from its
 * select flag. change moves or toggles that flag between the indexes the caller passes, then
 * redraws.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;

import java.util.List;

/**
 * 标签adapter
 */


public class PublishTypeAdapter extends BaseQuickAdapter<PublishTypeBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    public PublishTypeAdapter(int layoutResId, @Nullable List<PublishTypeBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PublishTypeBean.EmbeddedBean.ContentBean item) {

        TextView textView = helper.getView(R.id.item_publish_tips_tv);
        textView.setText(item.getBlogTypeName());
        if (item.isSelect()){
            textView.setBackgroundResource(R.drawable.border_publish_tips_red_line);
            textView.setTextColor(mContext.getResources().getColor(R.color.home_red));
        }else {
            textView.setBackgroundResource(R.drawable.border_publish_tips_gray_line);
            textView.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
        }
    }

    /**
     * start is the previously selected index and end is the tapped one, and both must be valid
     * indexes in mData. With start 1 and end 3, item 1 is cleared and item 3 is set; with start
     * and end both 3, item 3 flips.
     */
    public void change(int start, int end){

        //获取被点击项当前状态
        boolean isSelect = mData.get(end).isSelect();

        //判断是不是同一个item点击，首先判断是不是本身取消，如果不是就把之前位置的变为false。然后设置状态为true
        if (start!=end){
            mData.get(start).setSelect(false);
            mData.get(end).setSelect(true);
        }else {
            if (isSelect){
                mData.get(end).setSelect(false);
            }else {
                mData.get(end).setSelect(true);
            }

        }

        // Rebinds every row so the old and the new tag both pick up their colours in convert.
        notifyDataSetChanged();
    }

}
