/*
 * Draws a horizontal row of category tabs. convert first calls setLayoutParams, which sets margins
 * by position (15dp on the outer edge of the first and last tab, smaller gaps between tabs, 10dp
 * top and bottom) and a default look. It then compares each item id with itemId: the match gets
 * the selected background and white text, and every other tab gets the normal background and black
 * text, so the final look is decided by that id check.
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

public class HealthyGoodsTypeAdapter extends BaseQuickAdapter<OverSeasCategoryBean, BaseViewHolder> {
    private int position;
    /**
     * Public so the owner can change the selected tab. It takes effect on the next bind. Each
     * item's getId() must be non-null, since equals is called on it.
     */
    public  String itemId;
    public HealthyGoodsTypeAdapter(int layoutResId, String itemId,@Nullable List<OverSeasCategoryBean> data) {
        super(layoutResId, data);
        this.itemId=itemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OverSeasCategoryBean item) {
        // setLayoutParams reads this field, so it must be written before that call.
        position = helper.getAdapterPosition();
        LinearLayout layout = helper.getView(R.id.healthy_title_item_layout);
        TextView title = helper.getView(R.id.healthy_title_item_text);
        // Runs before the id check below, so the background and text colour it sets are always
        // replaced.
        setLayoutParams(layout, title);
        title.setText(item.getName());
        if (item.getId().equals(itemId)) {
            layout.setBackgroundResource(R.drawable.healthy_title_bg);
            title.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            layout.setBackgroundResource(R.drawable.healthy_title_bg_normal);
            title.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }

    }

    /**
     * Both indexes must be valid in mData. If they are equal, the item ends up selected because
     * the true write comes last. notifyDataSetChanged then rebinds every tab.
     */
    public void change(int position, int defPosition) {
        mData.get(position).setSelect(false);
        mData.get(defPosition).setSelect(true);
        notifyDataSetChanged();
    }

    private void setLayoutParams(LinearLayout layout, TextView title) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // Example with five tabs: tab 0 gets 15dp left and 10dp right, tabs 1 to 3 get 7dp each
        // side, and tab 4 gets 10dp left and 15dp right.
        if (position == 0) {
            layout.setBackgroundResource(R.drawable.healthy_title_bg);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            params.leftMargin = SHelper.dp2px(mContext, 15f);
            params.rightMargin = SHelper.dp2px(mContext, 10f);
        } else if (position == getItemCount() - 1) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            layout.setBackgroundResource(R.drawable.healthy_title_bg_normal);
            params.leftMargin = SHelper.dp2px(mContext, 10f);
            params.rightMargin = SHelper.dp2px(mContext, 15f);
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            layout.setBackgroundResource(R.drawable.healthy_title_bg_normal);
            params.leftMargin = SHelper.dp2px(mContext, 7f);
            params.rightMargin = SHelper.dp2px(mContext, 7f);
        }
        params.topMargin = SHelper.dp2px(mContext, 10f);
        params.bottomMargin = SHelper.dp2px(mContext, 10f);
        layout.setLayoutParams(params);
    }
}
