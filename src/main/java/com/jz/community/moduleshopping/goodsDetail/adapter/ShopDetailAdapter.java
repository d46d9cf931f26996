/*
 * Binds each goods entry of a shop listing to one row of the module_shopping_item_gt_shop layout
 * through the BaseQuickAdapter convert callback. For every row it loads the entry's icon as a
 * rounded image and shows the entry's title.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

public class ShopDetailAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX,BaseViewHolder> {

    /**
     * The row layout is fixed here, so every item in the list inflates the same view.
     */
    public ShopDetailAdapter(@Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.module_shopping_item_gt_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        ImageView imageView = helper.getView(R.id.gt_shoo_goods_img);
        // The corner radius is 2dp converted to pixels for the current screen density, so corners
        // look the same across devices.
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(mContext, imageView, item.getIcon(), SHelper.dp2px(mContext, 2));
        helper.setText(R.id.gt_shoo_goods_name, item.getTitle());
    }
}
