/*
 * Fetches the region's banner entries and drives a carousel from them, calling SHelper.gone on the
 * parent layout when the response has no entries. loadBannerData runs GetHealthyBannerTask with
 * the stored region id. Its callback calls setBannerData, which configures the Banner, feeds it
 * the image urls, attaches a click handler chosen by each entry's type, and finally sizes it. The
 * context is cast to Activity for the task and for the screen width, so it must be one.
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
import com.jz.community.moduleshoppingguide.home.ui.task.GetHealthyBannerTask;
import com.jz.community.moduleshoppingguide.home.utils.HomeBannerGlideImageLoader;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthyBannerController {
    private Context context;
    private RelativeLayout parentLayout;
    private Banner banner;

    public HealthyBannerController(Context context, RelativeLayout parentLayout, Banner banner) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.banner = banner;
    }

    /**
     * The result arrives asynchronously in doTaskComplete. A null response, a null embedded part
     * and an empty content list are all handled alike, by calling SHelper.gone on the parent
     * layout. Only a non-empty content list makes the section visible and fills the banner.
     */
    public void loadBannerData() {
        new GetHealthyBannerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                OverSeasBanner item = (OverSeasBanner) result;
                if (Preconditions.isNullOrEmpty(item) || Preconditions.isNullOrEmpty(item.get_embedded())
                        || Preconditions.isNullOrEmpty(item.get_embedded().getContent())) {
                    SHelper.gone(parentLayout);
                } else if(item.get_embedded().getContent().size()>0){
                    SHelper.vis(parentLayout);
                    setBannerData(item);
                }else {
                    SHelper.gone(parentLayout);
                }
            }
        }).execute(BaseSpUtils.getInstance().getRegion(context).getId());
    }

    //设置banner数据
    private void setBannerData(OverSeasBanner item) {
        // Image urls are kept in the same order as the content entries, so one banner position
        // indexes both lists.
        List<String> list = new ArrayList<>();

        banner.setPageMargin();
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        // Auto-play advances every 5000 ms, which is five seconds per page.
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);

        if (Preconditions.isNullOrEmpty(item)) {
            banner.setBackgroundResource(R.mipmap.farmer_banner_home_bg);
        } else if (!Preconditions.isNullOrEmpty(item.get_embedded().getContent()) && item.get_embedded().getContent().size() > 0) {
            // Copies each entry's image url in order; three entries yield three banner pages.
            for (int i = 0; i < item.get_embedded().getContent().size(); i++) {
                list.add(item.get_embedded().getContent().get(i).getImage());
            }
            banner.setImages(list);
            banner.start();
        }
        // The clicked position is used directly as an index into the content list. This relies on
        // the images having been built from that same list in the same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                OverSeasBanner.EmbeddedBean.ContentBean bean = item.get_embedded().getContent().get(position);
                // The entry's type string is converted to an int to pick the target. For example,
                // type "4" opens goods detail with the entry's goods link. Types other than 2 to 7
                // match no case, so the click does nothing.
                switch (ConverterUtils.toInt(bean.getType())) {
                    case 2:
                        //外部网页
                        //分享
                        if (!Preconditions.isNullOrEmpty(bean) && "0".equals(bean.getShare())) {
                            context.startActivity(new Intent(context, ShareWebActivity.class)
                                    .putExtra("isWebTitle", true)
                                    .putExtra("canShare", 1)
                                    .putExtra("url", bean.getUrl())
                                    .putExtra("activityId", bean.getId())
                                    .putExtra("share_url", bean.getShareLink())
                                    .putExtra("share_title", bean.getShareTitle())
                                    .putExtra("share_img", bean.getShareImage())
                                    .putExtra("share_desc", bean.getShareDescribe()));
                        } else {
                            context.startActivity(new Intent(context, ShareWebActivity.class)
                                    .putExtra("isWebTitle", true)
                                    .putExtra("url", bean.getUrl()));
                        }
                        break;
                    case 3:
                        //附近的商店
                        context.startActivity(new Intent(context, NearShopActivity.class));
                        break;
                    case 4:
                        //商品详情
                        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url",
                                item.get_embedded().getContent().get(position).getGoodsLink());
                        break;
                    case 5:
                        //店铺
                        ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", item.get_embedded().getContent().get(position).getShopId()).navigation();
                        break;
                    case 6:
                        //小程序内部渠道
                        WXLaunchMiniProgramUtils launchMiniProgramUtils = new WXLaunchMiniProgramUtils(context);
                        launchMiniProgramUtils.launchMiniProgram(item.get_embedded().getContent().get(position).getUrl(), true);
                        break;
                    case 7:
                        //小程序外部渠道
                        WXLaunchMiniProgramUtils launchMiniProgramUtils2 = new WXLaunchMiniProgramUtils(context);
                        launchMiniProgramUtils2.launchMiniProgram(item.get_embedded().getContent().get(position).getUrl(), false);
                        break;
                }
            }
        });

        // Sizing runs at the end of every setBannerData call, so the height follows the current
        // page margin.
        setLayoutParams(banner);
    }

    //设置banner宽高
    private void setLayoutParams(Banner banner) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = SHelper.getScrrenWidth((Activity) context);
        // The height is half the screen width minus the page margin. For a 1080 px wide screen and
        // a 20 px margin, the banner is 1080 by 520.
        params.height = params.width / 2 - banner.getPageMargin();

        banner.setLayoutParams(params);
    }
}
