/*
 * Sizes and fills the cells of a horizontal goods strip. On each bind it works out a square image
 * size from the screen width and applies it to the image and its container. It then toggles the
 * sold-out label from the item's stock and loads either the goods image or, for a trailing "more"
 * entry, a local drawable resource.
 */
package com.jz.community.moduleshopping.cardGoods.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.cardGoods.info.CardHomeInfo;

import java.util.List;

public class CardClassifyGoodsAdapter extends BaseQuickAdapter<CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo, BaseViewHolder> {
    /**
     * This is the width-to-height ratio of the image; at 1 the image is square.
     */
    private float saleImageRadio = 1;//商品图片比例
    private int imageWidth;
    private int imageHeight;

    public CardClassifyGoodsAdapter(@Nullable List<CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo> data) {
        super(R.layout.module_shopping_card_classify_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo item) {
        // mContext must be an Activity for this cast. For example, with a 1080 px screen and dp2px
        // returning 90 for 30 and 78 for 26, the width is (1080 - 90) / 2 - 78 = 417.
        imageWidth = (SHelper.getScrrenWidth((Activity) mContext) - SHelper.dp2px(mContext, 12 + 18)) / 2 - SHelper.dp2px(mContext, 26);
        imageHeight = (int) (imageWidth / saleImageRadio);
        ImageView imageView = (ImageView) helper.getView(R.id.item_card_classify_iv);
        RelativeLayout rl = (RelativeLayout) helper.getView(R.id.item_card_classify_rl);
        TextView noTv = (TextView) helper.getView(R.id.item_card_classify_no);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // While the ratio stays 1, the container gets the same size in both directions as the
        // image.
        params.width = imageHeight;
        params.height = imageWidth;
        rl.setLayoutParams(params);
        ViewGroup.LayoutParams parames = imageView.getLayoutParams();
        parames.height = imageHeight;
        parames.width = imageWidth;
        imageView.setLayoutParams(parames);
        // A stock of zero shows the sold-out label, and any other value hides it.
        if (item.getStock() != 0) {
            SHelper.gone(noTv);
        } else {
            SHelper.vis(noTv);
        }
        // the last entry of a long list is the "more" placeholder
        if (mData.size() > 9 && helper.getAdapterPosition() == mData.size() - 1) {
            Glide.with(mContext).load(item.getLoadMoreRes()).into(imageView);
        } else {
            BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, imageView, item.getImages());
        }
    }
}
