/*
 * Binds goods entries into a recommend-style card showing image, title, optional outline, price
 * and an optional struck-through original price. Each bind also sets a click listener that opens
 * the goods detail route with the item's own link, and resizes the image column from the screen
 * width. It keeps no state between binds and records no clicks.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class HomeSelfGoodsAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {

    public HomeSelfGoodsAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        final CardView recommendLayout = (CardView) helper.getView(R.id.recommend_item_layout);
        ImageView imageView = helper.getView(R.id.home_main_recommend_iv);
        TextView describle = helper.getView(R.id.home_main_recommend_describe);
        LinearLayout recommendImageLayout = (LinearLayout) helper.getView(R.id.recommend_item_image_layout);
        BaseImageLoaderUtils.getInstance().loadDefaltImage (mContext, imageView, item.getIcon ());
        helper.setText(R.id.home_main_recommend_name, item.getTitle());
        // Visibility is set both ways so a recycled card never shows a previous item's outline.
        if (!Preconditions.isNullOrEmpty(item.getOutline())) {
            describle.setText(item.getOutline());
            SHelper.vis(describle);
        } else {
            SHelper.gone(describle);
        }
        TextView mall_price = helper.getView(R.id.home_main_recommend_price);
        TextView mall_gray = helper.getView(R.id.home_main_recommend_gray);
        // A discount price, when present, becomes the main price and the regular price is struck
        // through; otherwise the gray view is emptied.
        if (!Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            mall_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice()))).setStrikethrough().into(mall_gray);
        } else {
            mall_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            mall_gray.setText("");
        }
        // The listener is replaced on every bind so it captures the current item; the route reads
        // the link through _links and self, which must be non-null.
        recommendLayout.setOnClickListener (v->{
            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", item.get_links ().getSelf ().getHref ())
                    .navigation();
        });
        setMarginWidth (recommendImageLayout);
    }

    private void setMarginWidth(LinearLayout layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Half the screen width minus 20dp in pixels; mContext must be an Activity for the cast.
        params.width = SHelper.getScrrenW((Activity) mContext) / 2 - SHelper.dp2px(mContext, 20);
        // Height matches the parent here, so the image column fills the card's height instead of
        // wrapping its content.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(params);
    }
}
