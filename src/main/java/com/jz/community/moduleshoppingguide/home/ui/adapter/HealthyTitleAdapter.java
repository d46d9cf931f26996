/*
 * Binds a horizontal row of category titles, setting the text and margins that depend on the row's
 * place in the list. convert records the holder's adapter position in the position field before
 * setLayoutParams reads it, so binding one row both writes and consumes that shared value.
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

public class HealthyTitleAdapter extends BaseQuickAdapter<OverSeasTitle, HealthyTitleAdapter.CustomViewHolder> {
    /**
     * Holds the index of the row currently being bound; it is read only by setLayoutParams.
     */
    private  int position;

    public HealthyTitleAdapter(List<OverSeasTitle> data) {
        super(R.layout.layout_healthy_title_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasTitle item) {
        position=helper.getAdapterPosition();
        setLayoutParams(helper);

        helper.textView.setText(item.getName());
    }

    private void setLayoutParams(CustomViewHolder helper){
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) helper.layout.getLayoutParams();
        // Outer edges get 15dp and inner sides 10dp or 7dp. With three titles, for example, the
        // margins run 15/10, 7/7 and 10/15, so the gaps between neighbours are 17dp each. A single
        // title takes the first branch.
        if (position==0){
            layoutParams.leftMargin= SHelper.dp2px(mContext,15);
            layoutParams.rightMargin=SHelper.dp2px(mContext,10);
        }else if (position==getItemCount()-1){
            layoutParams.leftMargin= SHelper.dp2px(mContext,10);
            layoutParams.rightMargin=SHelper.dp2px(mContext,15);
        }else {
            layoutParams.leftMargin= SHelper.dp2px(mContext,7);
            layoutParams.rightMargin= SHelper.dp2px(mContext,7);
        }
        // Vertical margins are forced to zero on every bind, whatever values the params held
        // before.
        layoutParams.topMargin= SHelper.dp2px(mContext,0);
        layoutParams.bottomMargin= SHelper.dp2px(mContext,0);
        helper.layout.setLayoutParams(layoutParams);
    }

    class CustomViewHolder extends BaseViewHolder {
        private TextView textView;
        private LinearLayout layout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            layout= (LinearLayout) itemView.findViewById(R.id.healthy_title_item_layout);
            textView= (TextView) itemView.findViewById(R.id.healthy_title_item_text);
        }
    }
}
