/*
 * Lists title entries as a horizontal row of text items and sets each item's margins from its
 * adapter position. convert stores the position in a field and then calls setLayoutParams, which
 * reads that field and also clears the vertical margins.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;

import java.util.List;

public class OverSeasTitleAdapter extends BaseQuickAdapter<OverSeasTitle, OverSeasTitleAdapter.CustomViewHolder> {

    private int position;

    public OverSeasTitleAdapter(List<OverSeasTitle> data) {
        super(R.layout.layout_overseas_title_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasTitle item) {
        // This must be stored before setLayoutParams runs, because that method reads the field.
        position = helper.getAdapterPosition();
        setLayoutParams(helper);
        helper.textView.setText(item.getName());
    }

    // 设置layout margin
    private void setLayoutParams(CustomViewHolder helper) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.layout.getLayoutParams();
        // With 3 titles, position 0 gets 10dp left and 5dp right, position 1 gets 5dp and 5dp, and
        // position 2 gets 5dp left and 10dp right.
        if (position == 0) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        } else if (position == getItemCount() - 1){
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        }
        // Top and bottom margins are set to 0 on every bind, replacing whatever vertical margins
        // the params already held.
        layoutParams.topMargin = SHelper.dp2px(mContext, 0);
        layoutParams.bottomMargin = SHelper.dp2px(mContext, 0);
        helper.layout.setLayoutParams(layoutParams);
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout layout;

        private TextView textView;

        public CustomViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.overseas_title_item_layout);
            textView = (TextView) view.findViewById(R.id.overseas_title_item_text);
        }
    }
}
