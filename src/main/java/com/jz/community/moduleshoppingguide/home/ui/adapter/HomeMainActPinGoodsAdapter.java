/*
 * Binds one goods cell in the horizontal group-buy strip. Each cell is a square image sized to
 * take 4/13 of the usable screen width, followed by a title and prices. When a discount price is
 * present it is shown as the main price and the original price is struck through beside it;
 * otherwise only the original price is shown.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.List;

/**
 * 功能描述: 拼团商品列表
 */

public class HomeMainActPinGoodsAdapter extends BaseQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.ActivityGoodsBean,
        BaseViewHolder> {


    public HomeMainActPinGoodsAdapter(int layoutResId, @Nullable List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.ActivityGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.ActivityGoodsBean entity) {
        LinearLayout layout = helper.getView(R.id.home_act_pin_parent);
        XCRoundRectImageView imageView = helper.getView(R.id.home_act_pin_img);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        //宽度: 屏幕宽度减去边距后分成 13 份, 每项占 4 份
        int scrrenWidth = (SHelper.getScrrenWidth((Activity) mContext)- SHelper.dp2px(mContext, 45))/13*4;
        // Integer division truncates before the multiply; for example, 1080px less 135px gives
        // 945, then 945/13 = 72, and 72*4 = 288px per cell.
        layoutParams.width =scrrenWidth ;
        layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        layoutParams2.width =scrrenWidth;
        // The image uses the cell width for both sides, so it stays square whatever the screen
        // size.
        layoutParams2.height = scrrenWidth;
        imageView.setLayoutParams(layoutParams2);

        //图片
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, entity.getImages());
        //商品名称
        helper.setText(R.id.home_act_pin_name,entity.getTitle());
        //原价
        String Price=entity.getPrice();
        //参团
        TextView redTextview = helper.getView(R.id.home_act_pin_red);
        String discountPrice=entity.getDiscountPrice();
        TextView grayTextview = helper.getView(R.id.home_act_pin_gray);
        // An empty or null discount price hides the gray view and shows the original price in red;
        // this else branch must stay, or recycled cells would keep an old struck-through price.
        if(!TextUtils.isEmpty(discountPrice)){
            grayTextview.setVisibility(View.VISIBLE);
            redTextview.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(Price)))
                    .setStrikethrough()
                    .into(grayTextview);
        }else {
            grayTextview.setVisibility(View.GONE);
            redTextview.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(Price)));
        }
    }
}
