/*
 * Binds discount goods to grid cells showing an icon, a title and prices, and routes a click to
 * the goods-detail page. Prices come only from the first SKU and are rounded through
 * CharacterUtils.roundByGoodPrice after converting the string to a double. The sales-count text is
 * filled in, but the view is hidden.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;

import java.util.List;

/********
 *
 * 首页优惠列表适配
 *
 *********/

public class PreferentialPageAdapter extends BaseQuickAdapter<PreferentialBean.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {

    public PreferentialPageAdapter(int layoutResId, @Nullable List<PreferentialBean.EmbeddedBeanXX.ContentBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialBean.EmbeddedBeanXX.ContentBeanX item) {
        ImageView mIvIcon = helper.getView(R.id.shopping_guide_grid_iv);
        TextView mTvTitle = helper.getView(R.id.shopping_guide_grid_name);
        TextView mTvPeople = helper.getView(R.id.shopping_guide_grid_persons);
        TextView mTvDisCountPirce = helper.getView(R.id.shopping_guide_grid_price);
        TextView mTvOriginalPrice = helper.getView(R.id.shopping_guide_grid_cost_price);
        // The text is set before the view is hidden, so showing the view later is enough to
        // display the count.
        mTvPeople.setText(item.getSaleCount() + "位邻居已购买");
        SHelper.gone(mTvPeople);
        // Only the first SKU's prices are shown. With no SKUs the price is cleared and the
        // original-price view is hidden.
        if (item.getSkuInfos() != null && item.getSkuInfos().size() > 0) {
            // Example: with a first-SKU discount price of "59.9" and a price of "99", the main
            // view shows the rounded discount price. The original-price view becomes visible and
            // shows "¥" followed by the rounded 99, with a strike-through.
            if (!TextUtils.isEmpty(item.getSkuInfos().get(0).getDiscountPrice())) {
                mTvDisCountPirce.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getDiscountPrice())));
                SHelper.vis(mTvOriginalPrice);
                RxTextTool.getBuilder("")
                        .append("¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice())))
                        .setStrikethrough()
                        .into(mTvOriginalPrice);
            } else {
                // Without a discount, the regular price moves into the main price view and the
                // original-price view is hidden.
                SHelper.gone(mTvOriginalPrice);
                mTvDisCountPirce.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getPrice())));
            }
        } else {
            mTvDisCountPirce.setText("");
            SHelper.gone(mTvOriginalPrice);
        }

        BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, mIvIcon, item.getIcon());

        mTvTitle.setText(item.getTitle());
        RelativeLayout relativeLayout = helper.getView(R.id.rl_shopping_guide_item);
        // The lambda captures this bind's item, so a recycled cell navigates to the item it
        // currently shows. The "url" extra comes from the item's self link.
        relativeLayout.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/moduleShopping/goodsDetail")
                    .withString("url", item.get_links().getSelf().getHref())
                    .navigation();
        });
    }

}
