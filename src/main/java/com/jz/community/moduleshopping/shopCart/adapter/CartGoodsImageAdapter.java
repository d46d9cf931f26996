/*
 * Shows a list of goods image addresses, with one image per item. An empty address gets the
 * default image, and any other address goes through the shared image loader. On every bind, the
 * item's side margins are set from its position, so the first and last items get a wider outer
 * edge.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;

import java.util.List;

/**
 * Each item is an image address string, not an image.
 */
public class CartGoodsImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CartGoodsImageAdapter(@Nullable List<String> data) {
        super(R.layout.cart_goods_image_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.cart_goods_iv);

        // A null or empty address shows the default resource directly, without calling the loader.
        if (Preconditions.isNullOrEmpty(item)){
            imageView.setImageResource(R.mipmap.image_default);
        }else {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,helper.getView(R.id.cart_goods_iv), item);
        }
        // Margins are set on every bind because recycled holders carry over the margins of their
        // earlier position.
        setLayoutParams(helper);
    }

    // 首尾项外侧留10dp边距,其余留5dp
    private void setLayoutParams(BaseViewHolder helper){
        // The cast needs cart_goods_layout to be the item's root view, placed directly in the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams_end = (RecyclerView.LayoutParams) helper.getView(R.id.cart_goods_layout).getLayoutParams();
        // Example with three items: position 0 gets 10/5 dp, position 1 gets 5/5 and position 2
        // gets 5/10. A single item matches this first branch and gets 10 left and 5 right.
        if (helper.getAdapterPosition() == 0 ){
            layoutParams_end.leftMargin = SHelper.dp2px(mContext, 10);
            layoutParams_end.rightMargin = SHelper.dp2px(mContext, 5);
        }else if (helper.getAdapterPosition() == getItemCount()-1){
            layoutParams_end.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams_end.rightMargin = SHelper.dp2px(mContext, 10);
        }else {
            layoutParams_end.leftMargin = SHelper.dp2px(mContext, 5);
            layoutParams_end.rightMargin = SHelper.dp2px(mContext, 5);
        }
        // Setting the params back makes the changed margins take effect in layout.
        helper.getView(R.id.cart_goods_layout).setLayoutParams(layoutParams_end);
    }
}
