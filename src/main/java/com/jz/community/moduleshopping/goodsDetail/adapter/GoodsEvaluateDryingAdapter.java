/*
 * Binds each comment to a drying item that shows only the author's avatar and name, with no
 * anonymity check.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateInfo;

import java.util.List;

/**
 * 晒图
 */
public class GoodsEvaluateDryingAdapter extends BaseQuickAdapter<GoodsEvaluateInfo.DefaultCommentListBean, BaseViewHolder> {


    public GoodsEvaluateDryingAdapter(@Nullable List<GoodsEvaluateInfo.DefaultCommentListBean> datas) {
        super(R.layout.module_shopping_goods_evaluate_drying_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateInfo.DefaultCommentListBean entity) {
        ImageView drying_iv = helper.getView(R.id.drying_iv);
        // The avatar URL comes from getUserIcon and goes through the shared loader's default-image
        // method.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,drying_iv,entity.getUserIcon());
        helper.setText(R.id.drying_name_tv,entity.getUserName());
    }


}
