/*
 * Binds search-result goods into rows whose look depends on the span count of a GridLayoutManager
 * shared with the RecyclerView. Each item layout holds both a list container and a grid container.
 * convert shows one container, hides the other, and fills in the image, title, sold count and
 * price; handleGoodsPrice picks the price text from the first SKU. The span count is read at bind
 * time, so a switch between list and grid only affects rows bound after it.
 */
package com.jz.community.moduleshoppingguide.search.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

/**
 * Description: 搜索商品列表适配器
 */
public class SearchGoodsListAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {

    /**
     * Owned by the caller and also attached to the RecyclerView; this adapter only reads its span
     * count.
     */
    private GridLayoutManager gridLayoutManager;

    public SearchGoodsListAdapter(int itemLayoutId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data,GridLayoutManager gridLayoutManager) {
        super(itemLayoutId, data);
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        //列数为1时是列表类型，否则为网格类型
        int spanCount = gridLayoutManager.getSpanCount();
        RelativeLayout farmerGridLl = holder.getView(R.id.farmer_grid_ll);
        RelativeLayout farmerLinearLl = holder.getView(R.id.farmer_linear_ll);
        // A span count of 1 selects the list layout; any other value, for example 2, selects the
        // grid layout.
        if(spanCount == 1){
            //列表类型
            SHelper.vis(farmerLinearLl);
            // The other container is hidden on every bind because a recycled holder may have last
            // been shown in the other mode.
            SHelper.gone(farmerGridLl);
            ImageView farmerLinearIv = holder.getView(R.id.farmer_linear_iv);
            BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, farmerLinearIv, item.getIcon());
            //商品名
            holder.setText(R.id.farmer_linear_name, item.getTitle());
            //描述
            holder.setText(R.id.farmer_linear_description, item.getTitle());
            //多少人已购买
            holder.setText(R.id.farmer_linear_persons, item.getSaleCount() + "位邻居已购买");
            //隐藏已售件数
            SHelper.gone(holder.getView(R.id.farmer_linear_persons));
            //商品价格
            TextView farmerLinearProductPrice = holder.getView(R.id.farmer_linear_price);
             // The grid branch below puts the same data into views with grid ids.
             handleGoodsPrice(farmerLinearProductPrice, item);
        }else{
            //网格类型
            SHelper.vis(farmerGridLl);
            SHelper.gone(farmerLinearLl);
            ImageView farmerGridIv = holder.getView(R.id.farmer_grid_iv);
            BaseImageLoaderUtils.getInstance().loadRamdomImage(mContext, farmerGridIv, item.getIcon());
            //多少人已购买
            holder.setText(R.id.farmer_grid_persons, item.getSaleCount() + "位邻居已购买");
            //隐藏已售件数
            SHelper.gone(holder.getView(R.id.farmer_grid_persons));
            //商品价格
            TextView farmerGridPrice = holder.getView(R.id.farmer_grid_price);
            handleGoodsPrice(farmerGridPrice, item);
            //商品名
            holder.setText(R.id.farmer_grid_name, item.getTitle());
        }
    }
    /**
     * The first SKU's discount price decides whether the discount or the list price is shown,
     * rounded by roundByGoodPrice. With null or empty SKUs the price text is cleared.
     */
    private void handleGoodsPrice(TextView priceTv, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        // Only the first SKU is consulted, even when the item has several.
        if (!Preconditions.isNullOrEmpty(item.getSkuInfos())){
            if (!Preconditions.isNullOrEmpty(item.getSkuInfos().get(0).getDiscountPrice())){
                priceTv.setText(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSkuInfos().get(0).getDiscountPrice())));
            }else {
                priceTv.setText(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            }
        } else {
            // Clearing is needed because holders are recycled: without it, a row with no SKUs
            // would keep the previous item's price.
            priceTv.setText("");
        }
    }
}
