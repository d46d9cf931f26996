/*
 * Binds product entries of a category listing into grid cells that each show a square image, a
 * name and a price. convert fills one recycled ViewHolder per item. It first resizes the image to
 * a square sized from the screen width, then loads the picture with a default placeholder and
 * applies the bold price typeface.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesContent;

import java.util.List;

public class OriginCategoriesDataAdapter extends BaseQuickAdapter<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean, OriginCategoriesDataAdapter.ViewHolder> {


    /**
     * Each row is inflated from layout_categories_data_item, and the ViewHolder subclass caches
     * the three child views so convert does no view lookups.
     */
    public OriginCategoriesDataAdapter(@Nullable List<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean> data) {
        super(R.layout.layout_categories_data_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean item) {
        if (Preconditions.isNullOrEmpty(item))
            return;
        setImageView1_1(helper.image);
        GlideUtils.with(mContext).loadImage(item.getImage(), R.mipmap.default_img_1_1, helper.image);
        helper.title.setText(item.getName());
        helper.price.setText(item.getPrice());
        BaseUtils.setTypefaceAlternateBold(mContext, helper.price);
    }

    /**
     * Makes the image square at half the screen width minus 50 pixels, so a 1080-pixel-wide screen
     * gives 490 x 490. It edits the existing params in place, so the image's parent must be a
     * LinearLayout, and mContext must be an Activity or the casts throw.
     */
    private void setImageView1_1(ImageView image) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
        layoutParams.height = layoutParams.width = SHelper.getScrrenW((Activity) mContext) / 2 - 50;
        image.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView price;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_categories_data_image);
            title = view.findViewById(R.id.item_categories_data_title);
            price = view.findViewById(R.id.item_categories_data_price);
        }
    }
}
