/*
 * Binds entries that each show an image and a name. When an entry has no image address, a bundled
 * launcher icon is set directly instead of starting a load; otherwise the shared image loader
 * fetches the address. Views are looked up once, in the custom holder.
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

public class HealthyTitleContentAdapter extends BaseQuickAdapter<OverSeasTitle, HealthyTitleContentAdapter.CustomViewHolder> {
    public HealthyTitleContentAdapter(List<OverSeasTitle> data) {
        super(R.layout.layout_healthy_title_content_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasTitle item) {
        // The fallback is set on every bind, so a recycled view does not keep an earlier item's
        // picture when the new item has no image.
        if (Preconditions.isNullOrEmpty(item.getImage())){
            helper.imageView.setImageResource(R.mipmap.ic_launcher);
        }else {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,helper.imageView,item.getImage());
        }
        helper.title.setText(item.getName());
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView title;

        public CustomViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.healthy_title_content_item_image);
            title= (TextView) itemView.findViewById(R.id.healthy_title_content_item_title);
        }
    }
}
