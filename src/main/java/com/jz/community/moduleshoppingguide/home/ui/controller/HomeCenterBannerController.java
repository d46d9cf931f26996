/*
 * Fills the center banner of a home list item. The views come from the item's BaseViewHolder, and
 * loadBannerData fetches banner content for the current region. setBannerData configures the
 * Banner, loads one image per content entry and routes each tap by that entry's type. The layout
 * is shown only when the result, its embedded object and its content list are all non-empty. The
 * context must be an Activity, since it is cast for the task.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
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
import com.jz.community.moduleshoppingguide.home.ui.bean.HomeCenterBanner;
import com.jz.community.moduleshoppingguide.home.ui.task.GetHomeCenterBannerTask;
import com.jz.community.moduleshoppingguide.home.utils.HomeBannerGlideImageLoader;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeCenterBannerController {
    private Context context;
    private RelativeLayout bannerLayout;
    private Banner banner;

    /**
     * Looks up the layout and the banner by id inside the holder, so the item layout must contain
     * both.
     */
    public HomeCenterBannerController(Context context, BaseViewHolder holder) {
        this.context = context;
        bannerLayout = holder.getView(R.id.home_center_banner_layout);
        banner = holder.getView(R.id.home_center_banner);
    }

    public void loadBannerData() {
        //banner位数据
        new GetHomeCenterBannerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                HomeCenterBanner homeCenterBanner = (HomeCenterBanner) result;
                // Three-stage check: a missing result or embedded object hides the layout, then a
                // null or empty content list hides it too. Only real content reaches
                // setBannerData.
                if (Preconditions.isNullOrEmpty(homeCenterBanner)||Preconditions.isNullOrEmpty(homeCenterBanner.get_embedded())){
                    SHelper.gone(bannerLayout);
                }else if (Preconditions.isNullOrEmpty(homeCenterBanner.get_embedded().getContent())||
                        homeCenterBanner.get_embedded().getContent().size()<=0){
                    SHelper.gone(bannerLayout);
                }else {
                    SHelper.vis(bannerLayout);
                    setBannerData(homeCenterBanner);
                }
            }
        }).execute(BaseSpUtils.getInstance().getRegion(context).getId());
    }
    /**
     * loadBannerData calls this only with non-empty content, so from there the image branch runs
     * and the background fallback is not reached.
     */
    private void setBannerData(HomeCenterBanner item){
        List<String> srcUrl = new ArrayList<>();
        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        if (Preconditions.isNullOrEmpty(item)) {
            banner.setBackgroundResource(R.mipmap.farmer_banner_home_bg);
        } else if (!Preconditions.isNullOrEmpty(item.get_embedded().getContent())&&item.get_embedded().getContent().size() > 0) {
            // Images are added in content order, so a click position indexes straight back into
            // the same content list.
            for(int i = 0 ; i<item.get_embedded().getContent().size();i++) {
                srcUrl.add(item.get_embedded().getContent().get(i).getImage());
            }
            banner.setImages(srcUrl);
            banner.start();
        }
        // On each click the listener reads item's content list at the position the banner reports.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeCenterBanner.EmbeddedBean.ContentBean bean = item.get_embedded().getContent().get(position);
                // Type 1, and any value without a case, does nothing.
                int type = ConverterUtils.toInt(bean.getType());
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        //h5网页，可带分享
                        if (!Preconditions.isNullOrEmpty(bean) && "0".equals(bean.getShare())) {
                            context.startActivity(new Intent(context,
                                    ShareWebActivity.class).putExtra("isWebTitle", true)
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
                                    ShareWebActivity.class).putExtra("isWebTitle", true)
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
                    case 6:
                        //小程序
                        new WXLaunchMiniProgramUtils(context).launchMiniProgram(bean.getUrl(), true);
                        break;
                    case 7:
                        //小程序
                        new WXLaunchMiniProgramUtils(context).launchMiniProgram(bean.getUrl(), false);
                        break;
                }
            }
        });
        banner.setPageMargin();
    }
}
