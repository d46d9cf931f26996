/*
 * Lays out category entries as a three-column grid of image-and-name cells. convert derives the
 * column from the adapter position modulo 3 and sizes and pads the cell for that column. It then
 * loads the image with a default placeholder, sets the name and hides the commend view.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;

import java.util.List;

public class OriginCategoryAdapter extends BaseQuickAdapter<OriginCategoriesTitle.EmbeddedBean.ContentBean, OriginCategoryAdapter.ViewHolder> {

    public OriginCategoryAdapter(@Nullable List<OriginCategoriesTitle.EmbeddedBean.ContentBean> data) {
        super(R.layout.layout_category_data_item, data);
    }

    @Override
    protected void convert(OriginCategoryAdapter.ViewHolder helper, OriginCategoriesTitle.EmbeddedBean.ContentBean item) {
        if (Preconditions.isNullOrEmpty(item))
            return;
        // Position 7, for example, maps to column 1, the middle cell.
        setLayoutParams(helper.getAdapterPosition() % 3, helper.layout);
        GlideUtils.with(mContext).loadImage(item.getImage(), R.mipmap.default_img_1_1, helper.image);
        helper.title.setText(item.getName());
        // The commend view is hidden on each bind that passes the item check above.
        SHelper.gone(helper.commend);

    }

    /**
     * Outer columns get 10dp on the screen edge and 5dp inward, and the middle column gets 5dp on
     * each side, so the gap between any two cells is 10dp. Width is a third of the screen minus
     * that column's horizontal margins: with a 1080-pixel screen and margins of 30 and 15 pixels,
     * column 0 is 360 - 45 = 315 pixels wide. A value outside 0 to 2 leaves both side margins at
     * zero. mContext must be an Activity for the screen-width cast.
     */
    private void setLayoutParams(int position, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (position) {
            case 0:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 10);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
                break;
            case 1:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 5);
                break;
            case 2:
                layoutParams.leftMargin = SHelper.dp2px(mContext, 5);
                layoutParams.rightMargin = SHelper.dp2px(mContext, 10);
                break;
        }
        layoutParams.topMargin = SHelper.dp2px(mContext, 5);
        layoutParams.bottomMargin = SHelper.dp2px(mContext, 5);
        layoutParams.width = SHelper.getScrrenW((Activity) mContext) / 3 - (layoutParams.leftMargin + layoutParams.rightMargin);
        view.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {
        private RelativeLayout layout;
        private ImageView image;
        private TextView title;
        private TextView commend;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_category_data_layout);
            image = view.findViewById(R.id.item_category_data_image);
            title = view.findViewById(R.id.item_category_data_title);
            commend = view.findViewById(R.id.item_category_data_commend);
        }
    }
}
