/*
 * Shows a row of category chips and highlights the chip whose id equals itemId. convert first
 * calls setLayoutParams, which sets the margins and a default style based on position (the first
 * chip highlighted). It then overwrites the background and text colour by comparing the category
 * id with itemId, so the id match decides the final look. change flips the select flags of two
 * entries and redraws every row, but the chip styling in convert reads itemId and not those flags.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;

import java.util.List;

/******
 *
 * 首页海购种类
 *
 ***********/

public class OverSeasGoodsTypeAdapter extends BaseQuickAdapter<OverSeasCategoryBean, BaseViewHolder> {
    private int position;
    /**
     * Id of the highlighted category. It is public so a caller can change the selection; the new
     * value shows on the next bind of each row.
     */
    public String itemId;

    public OverSeasGoodsTypeAdapter(int layoutResId, String itemId, @Nullable List<OverSeasCategoryBean> data) {
        super(layoutResId, data);
        this.itemId = itemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OverSeasCategoryBean item) {
        position = helper.getAdapterPosition();
        LinearLayout linearLayout = helper.getView(R.id.overseas_title_item_layout);
        TextView textView = helper.getView(R.id.overseas_title_item_text);
        // This must run before the id check below, because it also sets a background and text
        // colour that the check is meant to replace.
        setLayoutParams(linearLayout, textView);
        textView.setText(item.getName());
        // The category id is the receiver, so a null id on an item throws here. A null itemId
        // simply matches no chip.
        if (item.getId().equals(itemId)) {
            linearLayout.setBackgroundResource(R.drawable.overseas_title_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearLayout.setBackgroundResource(R.drawable.overseas_title_bg_normal);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
    }

    /**
     * Both indexes must lie inside mData. When they are equal, that entry ends up selected because
     * the true write comes second. notifyDataSetChanged then rebinds every row.
     */
    public void change(int prevPosition, int position) {
        mData.get(prevPosition).setSelect(false);
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    // 设置layout margin
    private void setLayoutParams(LinearLayout linearLayout, TextView textView) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)linearLayout.getLayoutParams();
        // Example with 3 chips: position 0 gets 10dp left and 5dp right, position 1 gets 5dp and
        // 5dp, position 2 gets 5dp and 10dp. Every chip gets 10dp above and below.
        if (position == 0) {
            linearLayout.setBackgroundResource(R.drawable.overseas_title_bg);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        } else if (position == getItemCount() - 1){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            linearLayout.setBackgroundResource(R.drawable.overseas_title_bg_normal);
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            linearLayout.setBackgroundResource(R.drawable.overseas_title_bg_normal);
            layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
        }
        layoutParams.topMargin = SHelper.dp2px(mContext, 10);
        layoutParams.bottomMargin = SHelper.dp2px(mContext, 10);
        linearLayout.setLayoutParams(layoutParams);
    }
}
