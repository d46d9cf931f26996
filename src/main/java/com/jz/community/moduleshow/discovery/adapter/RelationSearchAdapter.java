/*
 * Binds goods entries into list rows showing each entry's icon, its title and the name of its
 * shop, with each holder looking up its three views once.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshow.R;

import java.util.List;

public class RelationSearchAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, RelationSearchAdapter.CustomViewHolder> {

    public RelationSearchAdapter(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> list) {
        super(R.layout.layout_relation_search_item, list);
    }

    @Override
    protected void convert(CustomViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.image, item.getIcon());
        helper.title.setText(item.getTitle());
        // The shop's name is read with no check, so every item in the list must carry a non-null
        // shop or binding throws.
        helper.shop.setText(item.getShop().getName());
    }

    /**
     * Caches the image, title and shop views from the search item layout so that convert only sets
     * content.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView shop;

        public CustomViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.relation_search_image);
            title = view.findViewById(R.id.relation_search_title);
            shop = view.findViewById(R.id.relation_search_shop);
        }
    }
}
