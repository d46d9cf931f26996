/*
 * Shows overseas goods cards through a holder that caches its views once. Each bind resizes the
 * image to half the screen width, loads the icon, shows the brand country when present, and shows
 * either a discount price with the original struck through or just the regular price. The adapter
 * handles its own item clicks and opens the goods detail page for the clicked item's id.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

/**
 * 海外馆父页面的海外好货适配器
 */
public class OverSeasAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX,OverSeasAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener{



    /**
     * The layout is fixed and the adapter registers itself as click listener, so callers only
     * supply data.
     */
    public OverSeasAdapter(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(R.layout.layout_overseas_item, data);
        setOnItemClickListener(this);
    }
    @Override
    protected void convert(CustomViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        // Runs on every bind and needs mContext to be an Activity for the screen-width lookup.
        setImageView(helper);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,helper.image,item.getIcon());
        helper.title.setText(item.getTitle());
       if(Preconditions.isNullOrEmpty(item.getBrandCountry())){
           SHelper.gone(helper.country);
        }else {
           SHelper.vis(helper.country);
           helper.country.setText(item.getBrandCountry());
       }
        // Without a discount price the struck field is hidden, and the prominent field shows the
        // regular price instead.
        if(Preconditions.isNullOrEmpty(item.getDiscountPrice())){
            SHelper.gone(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }else {
            SHelper.vis(helper.price);
            helper.discount_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            helper.price.setText(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
         // The detail URL is a fixed goods endpoint base followed by the item id. The adapter item
         // is cast to the bean type.
         String url = "https://api.shop.example/gds/goods-sqrs/" + ((BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX) adapter.getItem(position)).getId();
         RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);

    }


    class CustomViewHolder extends BaseViewHolder {
       private ImageView image;
       private TextView title,country,price,discount_price;

        public CustomViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.overseas_item_image);
            title =  itemView.findViewById(R.id.overseas_item_title);
            country = itemView.findViewById(R.id.overseas_item_country);
            discount_price = itemView.findViewById(R.id.overseas_item_discount_price);
            price = itemView.findViewById(R.id.overseas_item_price);
            // Set once per holder, so the strikethrough stays on for every row later bound to it.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //文字添加删除线
        }
    }

    private void setImageView(CustomViewHolder helper){
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.image.getLayoutParams();
        int mScreenWidth = SHelper.getScrrenW((Activity) mContext);
        params.width = mScreenWidth / 2;
        // Example: a 1080 px screen gives width 540, and if dp2px(20) yields 60 the height is 480,
        // so the image is slightly wider than tall.
        params.height = params.width - SHelper.dp2px(mContext,20);
        helper.image.setLayoutParams(params);
    }
}
