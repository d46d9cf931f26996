/*
 * Binds goods entries into grid cards showing an icon, a title and a price pair. When a discount
 * price is present it is shown large, with the regular price struck through beside it. Each bind
 * sizes the image from the screen width and sets the card's left and right margins from the
 * holder's adapter position, so cards alternate mirrored margins. A click on an item opens the
 * goods-detail route with a url built from that item's id.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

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
import com.jz.community.moduleshopping.R;

import java.util.List;

public class SpellAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, SpellAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Adapter position of the holder being bound. It is written at the start of each convert and
     * read only there, to pick the margins.
     */
    private int position;
    public SpellAdapter(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.layout_spell_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        position=helper.getAdapterPosition();
        setImageView(helper);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.image, item.getIcon());
        helper.title.setText(item.getTitle());
        // Without a discount, the regular price goes into the large discount slot and the
        // struck-through view is hidden. With one, both are shown, and the regular price is
        // prefixed with the currency string.
        if (Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            SHelper.gone(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        } else {
            SHelper.vis(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            helper.price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }
        // The cast requires the card to sit directly in a GridLayoutManager-managed list. When
        // isOddNumber is true the margins are 10 dp left and 5 dp right, otherwise 5 dp left and
        // 10 dp right, so alternate positions get mirrored margins.
        GridLayoutManager.LayoutParams layoutParams=(GridLayoutManager.LayoutParams)helper.layout.getLayoutParams();
        if(BaseUtils.isOddNumber(position)){
            layoutParams.leftMargin= SHelper.dp2px(mContext,10);
            layoutParams.rightMargin= SHelper.dp2px(mContext,5);
        }
        else {
            layoutParams.leftMargin= SHelper.dp2px(mContext,5);
            layoutParams.rightMargin= SHelper.dp2px(mContext,10);
        }
        helper.layout.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the route parameter from the clicked item's id. The cast assumes every item in
        // this adapter is a ContentBeanX.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url","https://api.shop.example/gds/goods-sqrs/"+((BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX)adapter.getItem(position)).getId());

    }

    /**
     * Looks up the card's views once per inflated row, so binds reuse the stored references.
     */
    class CustomViewHolder extends BaseViewHolder{
       private CardView layout;
        private ImageView image;
        private TextView title;
        private TextView discount_price,price;
        public CustomViewHolder(View view) {
            super(view);
            layout=view.findViewById(R.id.spell_item_layout);
            image = view.findViewById(R.id.spell_item_image);
            title = view.findViewById(R.id.spell_item_title);
            discount_price = view.findViewById(R.id.spell_item_discount_price);
            price = view.findViewById(R.id.spell_item_price);
            // Paint.setFlags replaces all paint flags with the strike-through flag, so this view
            // always draws its text crossed out.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    /**
     * Image width is half the screen width and height is 20 dp less. On a 1080 px wide screen at
     * density 3 that gives 540 × 480 px. mContext must be an Activity for the cast.
     */
    private void setImageView(CustomViewHolder helper){
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) helper.image.getLayoutParams();
        layoutParams.width= SHelper.getScrrenW((Activity) mContext)/2;
        layoutParams.height=layoutParams.width- SHelper.dp2px(mContext,20);
        helper.image.setLayoutParams(layoutParams);
    }
}
