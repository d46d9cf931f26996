/*
 * Binds avatar URL strings into a horizontal strip whose items overlap through a negative right
 * margin. Only the last avatar in a strip of two, or a single avatar, gets no overlap.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;

import java.util.List;

public class DistrictShoppingItemAdapter extends BaseQuickAdapter<String, DistrictShoppingItemAdapter.ViewHolder> {

    public DistrictShoppingItemAdapter(List<String> data) {
        super(R.layout.module_show_item_district_shopping_icon, data);

    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        // An empty URL skips both the image load and the margin update, so a recycled item keeps
        // its previous margin.
        if (Preconditions.isNullOrEmpty(item)){
            return;
        }

        BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.imageView, item, R.mipmap.icon_user);
        // The cast needs the FrameLayout looked up here to be the item root inside the
        // RecyclerView, because only the root carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.layout.getLayoutParams();
        // Margins are raw pixels and depend on the list size. With one avatar the margin is 0.
        // With two, position 0 gets -25 and position 1 gets 0. With three or more, every avatar
        // including the last gets -25.
        if (getData().size() == 1){
            layoutParams.rightMargin = 0;
        }else if (getData().size() == 2){
            if (helper.getAdapterPosition() == 0){
                layoutParams.rightMargin = -25;
            }else if (helper.getAdapterPosition() == 1){
                layoutParams.rightMargin = 0;
            }
        }else {
            layoutParams.rightMargin = -25;
        }
        helper.layout.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {

        private FrameLayout layout;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.item_district_shopping_layout);
            imageView = itemView.findViewById(R.id.item_district_shopping_image);
        }
    }
}
