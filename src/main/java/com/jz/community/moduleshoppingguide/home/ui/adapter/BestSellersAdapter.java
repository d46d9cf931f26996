/*
 * Binds each hot-selling goods entry into a grid cell with its picture, title and price. Only the
 * first SKU decides the price: with a discount price, that becomes the main price and the original
 * price is shown struck through beside it; otherwise the original price shows alone. The
 * persons/days line is hidden on every bind. Tapping the cell opens the goods detail route,
 * passing the entry's self link as "url".
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

/**
 * 描述：热销商品
 */

public class BestSellersAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    /**
     * The caller supplies the layout, which must contain every view id looked up in convert, since
     * getView returns them already cast. The data list may be null.
     */
    public BestSellersAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        ImageView iv = helper.getView(R.id.shopping_guide_grid_iv);
        TextView name = helper.getView(R.id.shopping_guide_grid_name);
        TextView days = helper.getView(R.id.shopping_guide_grid_persons);
        TextView price = helper.getView(R.id.shopping_guide_grid_price);
        TextView costPrice = helper.getView(R.id.shopping_guide_grid_cost_price);
        // Nothing in this adapter ever makes this line visible again.
        days.setVisibility(View.GONE);
        //判断是不是商品有折扣价格
        if (Preconditions.isNullOrEmpty(item.getSkuInfos()) || Preconditions.isNullOrEmpty(item.getSkuInfos().get(0).getDiscountPrice())) {
            //无折扣 原价显示
            price.setText(Preconditions.isNullOrEmpty(item.getSkuInfos()) ? "" : CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice())));
            costPrice.setVisibility(View.GONE);
        } else {
            //有折扣 折扣价显示
            price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getDiscountPrice())));
            // The currency string resource is put in front of the rounded original price, and
            // RxTextTool writes the result into costPrice with strikethrough.
            String costPriceStr = mContext.getString(R.string.comm_app_rmb)
                    + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice()));
            RxTextTool.getBuilder("").append(costPriceStr).setStrikethrough().into(costPrice);
            // Shown explicitly because a recycled cell may have been hidden by the no-discount
            // branch.
            costPrice.setVisibility(View.VISIBLE);
        }
        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, iv, item.getIcon());
        name.setText(item.getTitle());
        RelativeLayout rl = helper.getView(R.id.rl_shopping_guide_item);
        // The lambda captures this item, so a click opens the self href of whatever entry was
        // bound last; get_links() and getSelf() must not be null or the click throws.
        rl.setOnClickListener(v -> ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url", item.get_links().getSelf().getHref()).navigation());
    }
}
