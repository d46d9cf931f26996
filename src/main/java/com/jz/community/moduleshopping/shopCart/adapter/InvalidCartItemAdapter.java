/*
 * Binds cart goods that can no longer be bought into rows. Each row shows the name, spec, a status
 * tag, either the quantity or the spec area, the price and the icon. The rows reuse the valid-item
 * layout, always hiding the checkbox and showing the tag. A quantity above zero is tagged "售馨",
 * and any other quantity is tagged "失效". A discount price, when present, is shown next to the
 * original price with a strikethrough.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;

import java.util.List;

public class InvalidCartItemAdapter extends BaseQuickAdapter<CartGoodInfo,BaseViewHolder > {
    public InvalidCartItemAdapter(@Nullable List<CartGoodInfo> data) {
        // The layout is shared with valid items, so the binding below hides or relabels the parts
        // that do not apply.
        super(R.layout.module_shopping_item_cart_valid_item_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodInfo item) {
        showGoodsInfo(helper, item);
    }
    private void showGoodsInfo(BaseViewHolder helper, CartGoodInfo cartGoodInfo) {

        TextView originalPriceTv = helper.getView(R.id.cart_item_price_disPrice_tv);

        helper.setText(R.id.cart_item_name, cartGoodInfo.getGoodsName());
        helper.setText(R.id.cart_item_spec, cartGoodInfo.getSkuName());
        // Every row in this list shows the tag and hides the checkbox, so these items cannot be
        // selected.
        SHelper.vis(helper.getView(R.id.cart_item_invalid_tv));

        SHelper.gone(helper.getView(R.id.cart_item_check));

        //数量大于0时显示数量并标为售馨,否则标为失效
        if (cartGoodInfo.getNum() > 0) {
            SHelper.vis(helper.getView(R.id.cart_item_change));
            SHelper.gone(helper.getView(R.id.cart_item_sku));
            // Appending "" turns the count into a string, because an int argument to setText would
            // be read as a string resource id.
            helper.setText(R.id.cart_item_nums, cartGoodInfo.getNum()+"");
            helper.setText(R.id.cart_item_invalid_tv,"售馨");
        } else {
            SHelper.vis(helper.getView(R.id.cart_item_sku));
            SHelper.gone(helper.getView(R.id.cart_item_change));
            helper.setText(R.id.cart_item_invalid_tv,"失效");
        }


        //有折扣价时显示折扣价和原价,否则只显示原价
        if (!Preconditions.isNullOrEmpty(cartGoodInfo.getDiscountPrice() ) ) {
            helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartGoodInfo.getDiscountPrice())));
            //商品原价  中划线的价格
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartGoodInfo.getPrice())))
                    .setStrikethrough()
                    .into(originalPriceTv);

            // Both branches set the original-price visibility, because a recycled row may still
            // show the state of its earlier item.
            SHelper.vis(originalPriceTv);
        } else {
            helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartGoodInfo.getPrice())));

            //商品原价,中划线的价格  如果没有折扣就不要中划线
            SHelper.gone(originalPriceTv);
        }

        // The icon is loaded on every bind, replacing any image left in a recycled row.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,( ImageView) helper.getView(R.id.cart_item_img), cartGoodInfo.getIcon());

    }
}
