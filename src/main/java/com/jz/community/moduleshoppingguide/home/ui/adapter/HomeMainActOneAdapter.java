/*
 * Binds featured home banners: each row shows a background image, an optional label strip and two
 * subtitle lines, and sizes itself from the screen width. A click on the image routes by the
 * entry's jump type to a web page, goods detail, a shop home or a nearby-shop goods screen. It
 * then records a tracking entry keyed by the position id found in a string-array resource at the
 * clicked row's index. mContext must be an Activity, because it is cast to one to read the screen
 * width.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.List;

public class HomeMainActOneAdapter extends BaseQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean, BaseViewHolder> {

    /**
     * Written inside the click handler and read only there, to index the position-id array.
     */
    private int position;
    public HomeMainActOneAdapter(int layoutResId, @Nullable List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean entity) {
        ImageView ivBg = helper.getView(R.id.home_main_one_iv);
        //加载广告图
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,ivBg, entity.getImage());
        // A missing label hides the whole subject layout instead of leaving an empty title.
        if (!Preconditions.isNullOrEmpty(entity.getLabel())){
            SHelper.vis(helper.getView(R.id.home_subject_layout));
            helper.setText(R.id.home_main_one_title,entity.getLabel());
        }else {
            SHelper.gone(helper.getView(R.id.home_subject_layout));
        }
        helper.setText(R.id.home_main_one_title_son,entity.getFtitle());
        helper.setText(R.id.home_main_one_title_describe,entity.getZtitle());

        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.home_main_one_parent);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        int width;
        // When there are several banners each is the screen width minus 48dp; a lone banner is the
        // width minus 30dp. For example, a 1080px screen at density 3 gives 1080-144=936px, or
        // 1080-90=990px alone.
        if (getItemCount()>1){
            width=SHelper.getScrrenWidth((Activity) mContext)-RxImageTool.dp2px(48);
        }else {
            width=SHelper.getScrrenWidth((Activity) mContext)-RxImageTool.dp2px(30);
        }
        layoutParams.width=width;
        linearLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams iconParams = ivBg.getLayoutParams();
        iconParams.width=width;
        // The image is half as tall as it is wide, so 936px wide gives 468px high.
        iconParams.height=width/2;
        ivBg.setLayoutParams(iconParams);


        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when clicked rather than when bound, so the index matches the row's current
                // place in the adapter.
                position=helper.getAdapterPosition();
                //广告点击处理
                if ("1".equals(entity.getJumpType())){

                    // Opens the web screen, passing the jump parameter as the url and the entry's
                    // url title as the title.
                    mContext.startActivity(new Intent(mContext, BaseX5WebActivity.class)
                            .putExtra("url",entity.getJumpParameter())
                            .putExtra("title",entity.getUrlTitle()));

                }else if ("3".equals(entity.getJumpType() )){
                    ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url",entity.getGoodsLink()).navigation();
                }else if ("4".equals(entity.getJumpType() )){
                    RouterCommonUtils.startParameterActivity("/moduleShopping/Shop_home", "shopId", entity.getJumpShopId());
                }else if ("5".equals(entity.getJumpType())){
                    ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity").withString("shopId",entity.getJumpShopId()).navigation();
                }



                //home
                String[] stringArray = mContext.getResources().getStringArray(R.array.home_special_position_id);
                // Tracking is sent only for rows whose index has an entry in the position-id
                // array. With four ids, for example, clicks on the fifth banner and later ones are
                // not recorded.
                if (stringArray.length>position){
                    CollectionUtils.with(mContext)
                            .setPositionId(stringArray[position])
                            .setGoodsId(entity.getGoodsId())
                            .setShopId(entity.getShopId())
                            .setChunnelId(entity.getChunnelEntranceId())
                            .setCategoryId(entity.getGoodsCategoryId())
                            .setChunnelId(entity.getId())
                            .setName(entity.getName())
                            .commit();
                }

            }
        });
    }
}
