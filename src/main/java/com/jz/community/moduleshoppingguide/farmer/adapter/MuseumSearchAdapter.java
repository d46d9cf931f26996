/*
 * Binds search results (FeatureSearchBean content entries) into one of two cell styles held in the
 * same item layout, chosen by the type field. Type 0 shows the default grid cell and type 1 the
 * compact cell; each fills its own image, title, district label and price views from the entry's
 * first SKU. Tapping either cell routes to the goods-detail page with the entry's self link. type
 * can be changed through setType, but it is read at bind time, so rows already on screen keep
 * their style until rebound. clearAllData empties the list handed to the constructor.
 */
package com.jz.community.moduleshoppingguide.farmer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MuseumSearchAdapter extends BaseQuickAdapter<FeatureSearchBean.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    /**
     * Holds the constructor's context; inside this class it is the mContext that convert and the
     * image loader use.
     */
    private Context mContext;

    private List<FeatureSearchBean.EmbeddedBeanXX.ContentBeanX> data;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type picks the cell style from the first bind onward; data is kept for clearAllData.
     */
    public MuseumSearchAdapter(Context context, int layoutResId, @Nullable List<FeatureSearchBean.EmbeddedBeanXX.ContentBeanX> data, int type) {
        super(layoutResId, data);
        mContext = context;
        this.data = data;

        this.type = type;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeatureSearchBean.EmbeddedBeanXX.ContentBeanX item) {
        LinearLayout ll_item_litter = helper.getView(R.id.ll_item_litter);
        RelativeLayout ll_item_default = helper.getView(R.id.rl_item_grid_default);
        // Both cell roots exist in every item view, so each branch shows one and hides the other;
        // a type other than 0 or 1 changes neither visibility and binds no data.
        if (type == 0) {
            ll_item_default.setVisibility(View.VISIBLE);
            ll_item_litter.setVisibility(View.GONE);
            XCRoundRectImageView mIvGoodsImage = helper.getView(R.id.iv_goods_image);
            // The default cell loads the icon through loadCornerImage with 4 and four true flags,
            // while the compact cell uses loadDefaltImage.
            BaseImageLoaderUtils.getInstance().loadCornerImage(mContext, mIvGoodsImage, item.getIcon(), 4, true, true, true, true);
            TextView tv_goods_name = helper.getView(R.id.tv_goods_title_default);
            TextView tv_goods_special = helper.getView(R.id.tv_goods_special);
            TextView tv_goods_price = helper.getView(R.id.tv_default_price);
            TextView tv_goods_already_price = helper.getView(R.id.tv_already_price);
            //原价删除线
            tv_goods_already_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!Preconditions.isNullOrEmpty(item.getTitle())) {
                tv_goods_name.setText(item.getTitle()
                        .toString());
            } else {
                // An empty title is written as "" explicitly so a recycled holder does not keep
                // the previous entry's title.
                tv_goods_name.setText("");
            }
            // Only the first two characters of the district are shown; a shorter district is shown
            // whole.
            tv_goods_special.setText(item.getShop().getDistrict().substring(0, Math.min(2, item.getShop().getDistrict().length())) + "特产");
            if (Preconditions.isNullOrEmpty(item.getSkuInfos())) {
                SHelper.gone(tv_goods_price);
                SHelper.gone(tv_goods_already_price);
            } else {
                // Visibility is restored here because the view may have been hidden while showing
                // an earlier entry that had no SKUs.
                SHelper.vis(tv_goods_price);
                String price = item.getSkuInfos().get(0).getPrice();
                String discountPrice = item.getSkuInfos().get(0).getDiscountPrice();
                if (!Preconditions.isNullOrEmpty(discountPrice)) {
                    SHelper.vis(tv_goods_already_price);
                    tv_goods_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
                    tv_goods_already_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
                } else {
                    SHelper.gone(tv_goods_already_price);
                    tv_goods_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
                }
            }
            helper.getView(R.id.rl_item_grid_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods-detail route, passing the entry's self href as the "url"
                    // parameter.
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", item.get_links().getSelf().getHref());
                }
            });
        } else if (type == 1) {
            ll_item_litter.setVisibility(View.VISIBLE);
            ll_item_default.setVisibility(View.GONE);
            ImageView mIvGoodsImage = helper.getView(R.id.iv_goods_image_litter);
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, mIvGoodsImage, item.getIcon());
            TextView tv_goods_name = helper.getView(R.id.tv_grid_litter_name);
            TextView tv_goods_special = helper.getView(R.id.tv_special_label_litter);
            TextView tv_goods_price = helper.getView(R.id.tv_grid_litter_price);
            TextView tv_goods_already_price = helper.getView(R.id.tv_grid_discount_price);
            //原价删除线
            tv_goods_already_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!Preconditions.isNullOrEmpty(item.getTitle())) {
                tv_goods_name.setText(item.getTitle()
                        .toString());
            } else {
                tv_goods_name.setText("");
            }
            // Same two-character district rule as the default cell: a shorter district is shown
            // whole.
            tv_goods_special.setText(item.getShop().getDistrict().substring(0, Math.min(2, item.getShop().getDistrict().length())) + "特产");
            // The same first-SKU pricing rules as the default cell, applied to the compact cell's
            // views.
            if (Preconditions.isNullOrEmpty(item.getSkuInfos())) {
                SHelper.gone(tv_goods_price);
                SHelper.gone(tv_goods_already_price);
            } else {
                SHelper.vis(tv_goods_price);
                String price = item.getSkuInfos().get(0).getPrice();
                String discountPrice = item.getSkuInfos().get(0).getDiscountPrice();
                if (!Preconditions.isNullOrEmpty(discountPrice)) {
                    SHelper.vis(tv_goods_already_price);
                    tv_goods_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
                    tv_goods_already_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
                } else {
                    SHelper.gone(tv_goods_already_price);
                    tv_goods_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
                }
            }
            // The compact cell's tap goes to the same goods-detail route as the default cell.
            helper.getView(R.id.ll_item_litter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", item.get_links().getSelf().getHref());
                }
            });
        }
    }

    /**
     * Clears the constructor's list and refreshes only when it holds entries; a null or already
     * empty list leaves the adapter untouched and sends no notification.
     */
    public void clearAllData() {
        if (data != null) {
            if (data.size() > 0) {
                data.clear();
                notifyDataSetChanged();
            }
        }
    }
}
