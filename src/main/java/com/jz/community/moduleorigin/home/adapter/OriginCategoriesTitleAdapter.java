/*
 * Renders a row of category titles, each an image with a caption, and highlights the checked one.
 * convert sets margins by position, loads the image through BaseImageLoaderUtils and then colours
 * the item by its isCheck flag. Selection state lives only in the data items: this adapter never
 * changes isCheck, so moving the highlight means changing the flags and rebinding.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;

import java.util.List;

public class OriginCategoriesTitleAdapter extends BaseQuickAdapter<OriginCategoriesTitle.EmbeddedBean.ContentBean, OriginCategoriesTitleAdapter.ViewHolder> {

    public OriginCategoriesTitleAdapter(@Nullable List<OriginCategoriesTitle.EmbeddedBean.ContentBean> data) {
        super(R.layout.layout_categories_title_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, OriginCategoriesTitle.EmbeddedBean.ContentBean item) {
        if (Preconditions.isNullOrEmpty(item))
            return;
        // Margins are recomputed on every bind because a recycled view may last have served a
        // different position.
        setLayoutParams(helper.getAdapterPosition(), helper.layout);
        BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.image, item.getImage(), R.mipmap.default_img_1_1);
        helper.title.setText(item.getName());
        // Both branches set the background and the text colour, so a recycled view does not keep
        // the previous item's highlight.
        if (item.isCheck()) {
            helper.image.setBackgroundResource(R.drawable.origin_round_select_bg);
            helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_0DBC8C));
        } else {
            helper.image.setBackgroundResource(R.drawable.round_bg);
            helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_323534));
        }
    }


    /**
     * Gives the first item 16dp on the left and the last item 16dp on the right, with 8dp on every
     * other side, so neighbours sit 16dp apart and the ends get an outer gutter. A single item is
     * at position 0 and takes only the first branch. New WRAP_CONTENT LinearLayout params replace
     * whatever the layout declared.
     */
    private void setLayoutParams(int position, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 16);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 8);
        } else if (position == getData().size() - 1) {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 8);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 16);
        } else {
            layoutParams.leftMargin = SHelper.dp2px(mContext, 8);
            layoutParams.rightMargin = SHelper.dp2px(mContext, 8);
        }
        view.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {
        private LinearLayout layout;
        private ImageView image;
        private TextView title;


        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_categories_title_layout);
            image = view.findViewById(R.id.item_categories_title_image);
            title = view.findViewById(R.id.item_categories_title_text);
        }
    }
}
