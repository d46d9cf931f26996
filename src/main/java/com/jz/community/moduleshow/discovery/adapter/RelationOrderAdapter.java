/*
 * Binds a list of ordered goods, each row showing image, name, real price and count. convert picks
 * one of three display states from the item's status and stock, and a helper for each state sets
 * the status overlay and the text colours together. Each helper writes the overlay visibility and
 * all four text colours, so a recycled row never keeps the look of the item it showed before.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.RelationOrder;

import java.util.List;

public class RelationOrderAdapter extends BaseQuickAdapter<RelationOrder.EmbeddedBean.ContentBean, RelationOrderAdapter.DiscoveryViewHolder> {

    public RelationOrderAdapter(List<RelationOrder.EmbeddedBean.ContentBean> list) {
        super(R.layout.layout_relation_order_item, list);
    }

    @Override
    protected void convert(DiscoveryViewHolder helper, RelationOrder.EmbeddedBean.ContentBean item) {
        // Binding stops here for any item that Preconditions.isNullOrEmpty flags, before any
        // getter is called on it.
        if (Preconditions.isNullOrEmpty(item)) return;
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.image, item.getGoodsImg());
        helper.title.setText(item.getGoodsName());
        helper.price.setText(item.getRealPrice());
        helper.number.setText(item.getGoodsCount());
        // 商品状态
        if (item.getStatus() == -1 || item.getStatus() == 5) {
            // Status -1 or 5 takes priority over stock, so such an item shows the lower-shelf
            // overlay even when its stock is above 0.
            setGoodsLowerShelf(helper);
        } else {
            // Only a stock of exactly 0 counts as sold out; any other value, including a negative
            // one, renders the row normally.
            if (item.getStock() == 0)
                setGoodsSellOut(helper);
            else
                setItemNormal(helper);
        }
    }

    /**
     * Hides the status overlay and restores the dark text colour, undoing either greyed state that
     * a recycled holder may carry.
     */
    private void setItemNormal(DiscoveryViewHolder helper) {
        SHelper.gone(helper.statusLayout);
        helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        helper.price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        helper.symbol.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        helper.number.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
    }

    /**
     * Shows the overlay with the lower-shelf icon and greys the title, price, price symbol and
     * count.
     */
    private void setGoodsLowerShelf(DiscoveryViewHolder helper) {
        SHelper.vis(helper.statusLayout);
        helper.imageStatus.setImageResource(R.mipmap.icon_lower_shelf);
        helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.symbol.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.number.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }

    /**
     * Applies the same greying as setGoodsLowerShelf and differs only in the sell-out icon on the
     * overlay.
     */
    private void setGoodsSellOut(DiscoveryViewHolder helper) {
        SHelper.vis(helper.statusLayout);
        helper.imageStatus.setImageResource(R.mipmap.icon_sell_out);
        helper.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.price.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.symbol.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        helper.number.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }

    /**
     * Caches the row's seven child views once per holder, so binding never repeats the
     * findViewById lookups; symbol is never given text here and is only recoloured.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private ImageView image;
        private FrameLayout statusLayout;
        private ImageView imageStatus;
        private TextView title;
        private TextView price;
        private TextView symbol;
        private TextView number;

        public DiscoveryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.relation_order_image);
            statusLayout = view.findViewById(R.id.relation_order_status_layout);
            imageStatus = view.findViewById(R.id.relation_order_image_status);
            title = view.findViewById(R.id.relation_order_title);
            price = view.findViewById(R.id.relation_order_price);
            symbol = view.findViewById(R.id.relation_order_symbol);
            number = view.findViewById(R.id.relation_order_number);
        }
    }
}
