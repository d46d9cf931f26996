/*
 * Binds each points-mall product to a list row. The icon is loaded by the shared image loader, the
 * title and the first SKU's discount price are shown, and the first SKU's regular price is drawn
 * struck through. Button taps go to the adapter's child-click listener.
 */
package com.jz.community.moduleshopping.integralGoods.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralGoodsInfo;

import java.util.List;

/**
 * 购买积分商品适配器
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {

    public IntegralGoodsAdapter(@Nullable List<IntegralGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.module_shopping_integral_goods_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        showIntegralGoodsInfo(helper, item);
    }

    /*显示积分item*/
    private void showIntegralGoodsInfo(BaseViewHolder helper, IntegralGoodsInfo.EmbeddedBeanXX.ContentBeanX integral){
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,(ImageView) helper.getView(R.id.integral_iv),
                integral.getIcon());
        helper.setText(R.id.integral_name,integral.getTitle());
        // Only the first SKU is read, so getSkuInfos() must hold at least one entry or get(0)
        // throws.
        helper.setText(R.id.integral_tv,integral.getSkuInfos().get(0).getDiscountPrice());
        // This title text is replaced a few lines below by the struck-through price, so
        // integral_price ends up showing the price.
        helper.setText(R.id.integral_price,integral.getTitle());

        TextView price = helper.getView(R.id.integral_price);
        // The price string is converted to a double, rounded by roundByGoodPrice, given a yen sign
        // and drawn into the price view with a strikethrough span.
        RxTextTool.getBuilder("").append("¥"+CharacterUtils.roundByGoodPrice(
                ConverterUtils.toDouble(integral.getSkuInfos().get(0).getPrice()))).setStrikethrough().into(price);
        helper.addOnClickListener(R.id.integral_btn);
    }
}
