/*
 * Shows goods as cards in a two-column grid: an image sized from half the screen width, the title,
 * and a price pair in which the discount price is the main text and the original price is struck
 * through, or only the original price when there is no discount. Side margins alternate by adapter
 * position. The adapter is its own item click listener and opens the goods detail route with a url
 * built from the item id. HealthyLoadMoreView is the load-more footer.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.HealthyLoadMoreView;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class HealthyAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, HealthyAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Adapter position of the item being bound; written at the start of convert and read later in
     * the same call.
     */
    private int position;
    public HealthyAdapter(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.layout_healthy_item, data);
        // Clicks on any card are routed to onItemClick below.
        setOnItemClickListener(this);
        setLoadMoreView(new HealthyLoadMoreView());
    }

    @Override
    protected void convert(CustomViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        position = helper.getAdapterPosition();
        //设置图片尺寸
        setImageView(helper);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.image, item.getIcon());
        helper.title.setText(item.getTitle());
        //存在没有折扣价的情况
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            SHelper.gone(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        } else {
            SHelper.vis(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            helper.price.setText(mContext.getString(R.string.comm_app_rmb)
                    + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }
        // The cast needs the card to be the item root, laid out directly by a GridLayoutManager;
        // otherwise it throws ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) helper.layout.getLayoutParams();
        // Example: position 3 is odd, so left 10dp and right 5dp; position 4 gets left 5dp and
        // right 10dp.
        if (BaseUtils.isOddNumber(position)) {
            params.leftMargin = SHelper.dp2px(mContext, 10f);
            params.rightMargin = SHelper.dp2px(mContext, 5f);
        } else {
            params.leftMargin = SHelper.dp2px(mContext, 5f);
            params.rightMargin = SHelper.dp2px(mContext, 10f);
        }
        helper.layout.setLayoutParams(params);
    }

    /**
     * Views are looked up once per holder here, so convert only sets their content.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView discount_price;
        private TextView price;
        private CardView layout;

        public CustomViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.healthy_item_layout);
            image = view.findViewById(R.id.healthy_item_image);
            title = view.findViewById(R.id.healthy_item_title);
            discount_price = view.findViewById(R.id.healthy_item_discount_price);
            price = view.findViewById(R.id.healthy_item_price);
            // Strikethrough is set once on this view and stays through every rebind.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Width is half the screen width in pixels and height is that minus 20dp: on a 1080px screen
     * at density 3, the image is 540 by 480. mContext must be an Activity for this cast.
     */
    private void setImageView(CustomViewHolder helper) {
        int w = SHelper.getScrrenW((Activity) mContext) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.image.getLayoutParams();
        params.width = w;
        params.height = w - SHelper.dp2px(mContext, 20f);
        helper.image.setLayoutParams(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is taken from the adapter handed to the callback and cast to the goods
        // type, and its id is appended to a fixed goods base address.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.shop.example/gds/goods-sqrs/" + ((BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX) adapter.getItem(position)).getId());
    }
}
