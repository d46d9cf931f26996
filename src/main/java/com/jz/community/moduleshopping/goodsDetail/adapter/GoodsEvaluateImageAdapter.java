/*
 * Shows each string in its list as an image URL in a rounded image view; GoodsEvaluateAdapter
 * builds one of these for each comment's pictures.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

/**
 * 评价晒单图片
 */
public class GoodsEvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public GoodsEvaluateImageAdapter(@Nullable List<String> datas) {
        super(R.layout.evaluate_image_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String entity) {
        // The corner radius is 2 dp converted to pixels for the current screen, for example 4 px
        // at a density of 2.
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(mContext, (ImageView) helper.getView(R.id.evaluate_iv), entity, SHelper.dp2px(mContext, 2.0F));
    }

}
