/*
 * Binds one goods entry from a search result into a grid cell: brand country label, image, title,
 * current price and, when there is a discount, the regular price struck through. BaseQuickAdapter
 * calls convert for each row it shows. A tap on the cell routes to the goods detail page with the
 * item's self link.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class SearchHatAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, BaseViewHolder> {
    /**
     * The layout passed here must contain every view id that convert looks up; data may be null.
     */
    public SearchHatAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {

        ImageView mImageView = helper.getView(R.id.shopping_guide_grid_iv);
        TextView mGridName = helper.getView(R.id.shopping_guide_grid_name);
        TextView  mGridPerson= helper.getView(R.id.shopping_guide_grid_persons);
        TextView mGridPrice = helper.getView(R.id.shopping_guide_grid_price);
        TextView mGridCostPrice = helper.getView(R.id.shopping_guide_grid_cost_price);
        TextView mZip = helper.getView(R.id.district_tv);

        //地区
        if(!Preconditions.isNullOrEmpty(item.getBrandCountry())){
            SHelper.vis(mZip);
            mZip.setText(item.getBrandCountry());
        }else{
            SHelper.gone(mZip);
        }


        //商品已购买
        mGridPerson.setText(item.getSaleCount()+"位邻居已购买");
        SHelper.gone(mGridPerson);

        // With a discount, the main price shows the discount and the cost-price view shows the
        // currency string plus the regular price, struck through. For example, discount "9.9" and
        // price "19.9" give a main price from 9.9 and a struck 19.9 line. Without a discount, the
        // regular price becomes the main price and the cost-price view is passed to SHelper.gone.
        if(!TextUtils.isEmpty(item.getDiscountPrice())){
        //商品当前价格
            mGridPrice.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            SHelper.vis(mGridCostPrice);

        //商品历史价格,带删除线
            RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())))
                    .setStrikethrough()
                    .into(mGridCostPrice);
        }else{
            //商品当前价格
            mGridPrice.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            SHelper.gone(mGridCostPrice);
        }

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,mImageView, item.getIcon());


        //商品名称
        mGridName.setText(item.getTitle());

        RelativeLayout layout = helper.getView(R.id.rl_shopping_guide_item);
        // The listener captures this row's item, so each rebind replaces it. The detail route
        // receives the item's self href under the key url.
        layout.setOnClickListener(v ->{
            ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url",item.get_links().getSelf().getHref()).navigation();

        });
    }
}
