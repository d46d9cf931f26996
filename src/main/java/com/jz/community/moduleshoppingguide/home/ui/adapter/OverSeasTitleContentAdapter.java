/*
 * Binds title entries to cells that each show an image and a name. An item with no image gets the
 * launcher icon instead of an image load, so a recycled cell never keeps a previous item's
 * picture.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;

import java.util.List;

public class OverSeasTitleContentAdapter extends BaseQuickAdapter<OverSeasTitle, OverSeasTitleContentAdapter.CustomViewHolder> {

    public OverSeasTitleContentAdapter(List<OverSeasTitle> data) {
        super(R.layout.layout_overseas_title_content_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasTitle item) {
        // A null or empty image value takes this branch, as judged by Preconditions.isNullOrEmpty.
        if (Preconditions.isNullOrEmpty(item.getImage())) {
            helper.imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getImage());
        }
        helper.title.setText(item.getName());
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;

        private TextView title;

        public CustomViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.overseas_title_content_item_image);
            title = (TextView) view.findViewById(R.id.overseas_title_content_item_title);
        }
    }
}
