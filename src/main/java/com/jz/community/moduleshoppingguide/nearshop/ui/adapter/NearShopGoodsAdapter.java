/*
 * Binds the small goods tiles inside one shop row of the nearby shop list, sizing each tile from
 * the screen width. Every tile but the last shows a goods item's picture, title and price and
 * opens the shop page at that item; the last position always shows a fixed more picture and opens
 * the shop page with no goods id. The parent shop passed to the constructor supplies the shop id
 * for both kinds of tap.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RoundCornersTransformation;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopGoodsActivity;

import java.util.List;

/**
 * 类描述 ：附近的店铺：商品列表
 */

public class NearShopGoodsAdapter extends BaseQuickAdapter<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean, BaseViewHolder> {

    /**
     * This field and the transformation are rebuilt at the start of each bind, so they carry
     * nothing between rows.
     */
    private int screen_width;
    private RoundCornersTransformation transformation;
    private ShopDownStairsBean.EmbeddedBeanX.ContentBean parentEntity;

    public NearShopGoodsAdapter(int layoutResId, @Nullable List<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean> data, ShopDownStairsBean.EmbeddedBeanX.ContentBean parentEntity) {
        super(layoutResId, data);
        this.mData = data;
        this.parentEntity = parentEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean item) {
        // 5dp rounded corners on all sides, used by both tile kinds.
        transformation = new RoundCornersTransformation(mContext, SHelper.dp2px(mContext, 5), RoundCornersTransformation.CornerType.ALL);
        screen_width = ((WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        LinearLayout item_parent = helper.getView(R.id.near_shop_goods_parent);
        ImageView img_goods = helper.getView(R.id.near_shop_goods_img);
        ViewGroup.LayoutParams layoutParams = item_parent.getLayoutParams();
        // Integer division runs before the multiply: e.g. a 1080px screen with 27dp at 3x density
        // gives (1080 - 81) / 7 * 2 = 142 * 2 = 284px, about two sevenths of the usable width.
        int item_width = (screen_width - SHelper.dp2px(mContext, 27)) / 7 * 2;
        layoutParams.width = item_width;
        item_parent.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams_img = img_goods.getLayoutParams();
        // The image is square and 4dp narrower than the tile, e.g. 284 - 12 = 272px at 3x density.
        layoutParams_img.width = item_width - SHelper.dp2px(mContext, 4);
        layoutParams_img.height = item_width - SHelper.dp2px(mContext, 4);
        img_goods.setLayoutParams(layoutParams_img);

        // the last item is the "more" entry that opens the shop
        if (helper.getAdapterPosition() != mData.size() - 1) {
            // Only rows before the last reach this branch, so the last element of the list is
            // never drawn as goods.
            String icon = item.getIcon();

            //使用Glide加载图片
            Glide.with(mContext)
                    .load(icon)
                    .transform(transformation)
                    .placeholder(R.mipmap.image_default)
                    .error(R.mipmap.image_default)
                    .into(img_goods);
            helper.setText(R.id.near_shop_goods_name, item.getTitle());
            // The discount price replaces the regular price when present; no struck-through price
            // is shown in this tile.
            if (TextUtils.isEmpty(item.getDiscountPrice())){
                helper.setText(R.id.near_shop_goods_price, mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            }else{
                helper.setText(R.id.near_shop_goods_price, mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            }

            // Both the shop id and the goods id are sent as strings.
            img_goods.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                intent.putExtra("shopId", ""+parentEntity.getId());
                intent.putExtra("gid", ""+item.getId());
                mContext.startActivity(intent);
            });
        } else {

            // No placeholder or error image is set because the picture is a bundled resource.
            Glide.with(mContext)
                    .load(R.mipmap.shop_goods_more)
                    .transform(transformation)
                    .into(img_goods);
            // Sends no gid extra at all, whereas the shop header in NearShopAdapter sends an empty
            // one.
            img_goods.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                intent.putExtra("shopId", ""+parentEntity.getId());
                mContext.startActivity(intent);
            });
        }

    }
}
