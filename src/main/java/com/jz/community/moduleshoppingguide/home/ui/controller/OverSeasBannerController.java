/*
 * Loads banner content for the current region through GetOverSeasBannerTask and shows it in a
 * Banner supplied by the caller, routing taps by each entry's type. loadBannerData hides the
 * parent layout when the result or its embedded object is empty; otherwise it calls setBannerData.
 * That method configures the banner, sets one image per content entry, installs the click handler
 * and finally resizes the banner. The context must be an Activity, as it is cast for the task and
 * for reading the screen width.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.banner.listener.OnBannerListener;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasBanner;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasBannerTask;
import com.jz.community.moduleshoppingguide.home.utils.HomeBannerGlideImageLoader;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  banner位
 */

public class OverSeasBannerController {
    private Context context;
    private RelativeLayout parentLayout;
    private Banner banner;

    /**
     * The views are supplied by the caller, not looked up here, so the controller works with
     * whatever layout passes them in.
     */
    public OverSeasBannerController(Context context, RelativeLayout parentLayout, Banner banner) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.banner = banner;
    }

    public void loadBannerData() {
        //banner位数据
        new GetOverSeasBannerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                OverSeasBanner overSeasBanner = (OverSeasBanner) result;
                // Only the result and the embedded object are tested. An embedded object with an
                // empty content list still shows the layout and reaches setBannerData, which then
                // sets no images.
                if (Preconditions.isNullOrEmpty(overSeasBanner)||Preconditions.isNullOrEmpty(overSeasBanner.get_embedded())){
                    SHelper.gone(parentLayout);
                }else {
                    SHelper.vis(parentLayout);
                    setBannerData(overSeasBanner);
                }
            }
        }).execute(BaseSpUtils.getInstance().getRegion(context).getId());
    }

    private void setBannerData(OverSeasBanner item){
        List<String> srcUrl = new ArrayList<>();

        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // item is never empty when this is called from loadBannerData, so the background fallback
        // is not taken from there.
        if (Preconditions.isNullOrEmpty(item)) {
            banner.setBackgroundResource(R.mipmap.farmer_banner_home_bg);
        } else if (!Preconditions.isNullOrEmpty(item.get_embedded().getContent())&&item.get_embedded().getContent().size() > 0) {
            // Image order follows content order, which lets a click position select the matching
            // entry.
            for(int i = 0 ; i<item.get_embedded().getContent().size();i++) {
                srcUrl.add(item.get_embedded().getContent().get(i).getImage());
            }
            banner.setImages(srcUrl);
            banner.start();
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                OverSeasBanner.EmbeddedBean.ContentBean bean = item.get_embedded().getContent().get(position);
                // Type 1, and any value without a case, does nothing.
                int type = ConverterUtils.toInt(bean.getType());
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        //h5网页，可带分享
                        if (!Preconditions.isNullOrEmpty(bean) && "0".equals(bean.getShare())) {
                            context.startActivity(new Intent(context,
                                    com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity.class).putExtra("isWebTitle", true)
                                    .putExtra("canShare", 1)
                                    .putExtra("url", bean.getUrl())
                                    .putExtra("activityId", bean.getId())
                                    .putExtra("share_url", bean.getShareLink())
                                    .putExtra("share_title", bean.getShareTitle())
                                    .putExtra("share_img", bean.getShareImage())
                                    .putExtra("share_desc", bean.getShareDescribe())
                            );
                        } else {
                            context.startActivity(new Intent(context,
                                    com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity.class).putExtra("isWebTitle", true)
                                    .putExtra("url", bean.getUrl()));
                        }
                        break;
                    case 3:
                        //门店
                        context.startActivity(new Intent(context, NearShopActivity.class));
                        break;
                    case 4:
                        //商品详情
                        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",item.get_embedded().getContent().get(position).getGoodsLink());
                        break;

                    // Type 5 opens the shop home route through ARouter, passing the entry's
                    // shopId.
                    case 5:
                        //旗舰店
                        ARouter.getInstance()
                                .build("/moduleShopping/Shop_home")
                                .withString("shopId",item.get_embedded().getContent().get(position).getShopId())
                                .navigation();
                        break;
                    case 6:
                        //小程序
                        new WXLaunchMiniProgramUtils(context).launchMiniProgram(item.get_embedded().getContent().get(position).getUrl(), true);

                        break;
                    case 7:
                        //小程序
                        new WXLaunchMiniProgramUtils(context).launchMiniProgram(item.get_embedded().getContent().get(position).getUrl(), false);

                        break;
                }
            }
        });
        // Sizing runs last, after the images and the click handler are in place.
        setLayoutParams(banner);
    }
    private void setLayoutParams(Banner banner){

        // Both MATCH_PARENT values are overwritten right after, so only the computed width and
        // height take effect.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = SHelper.getScrrenWidth((Activity) context);
        // The height is half the width minus the page margin, using integer division. For a screen
        // 1080 wide and a margin of 40, the banner is 1080 wide and 540 - 40 = 500 high.
        layoutParams.height = layoutParams.width/2-banner.getPageMargin();
        banner.setLayoutParams(layoutParams);
    }
}
