/*
 * Builds the farmer banner carousel and fills it from GetFarmerBannerTask for the page key given
 * at construction. getView inflates the layout and starts the first load; refreshData reloads into
 * that same view, so getView has to be called first. When the task returns nothing, the banner
 * shows a fixed background image; otherwise it shows each entry's image. Each click is dispatched
 * by the entry's numeric type to a web page, goods detail, shop home or mini program launch.
 * Heights are then set as a ratio of the screen width.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.banner.listener.OnBannerListener;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.BannerBean;
import com.jz.community.moduleshoppingguide.farmer.task.GetFarmerBannerTask;
import com.jz.community.moduleshoppingguide.home.utils.HomeBannerGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FarmerBannerUtils {
    /**
     * Key sent to the banner task on every load.
     */
    private String page = null;
    private Context context=null;
    /**
     * Set by getView and reused by every later load; all lookups in setBannerData go through it.
     */
    private View bannerView = null;

    public FarmerBannerUtils(Context context, String page) {
        this.context = context;
        this.page = page;
    }

    public View getView() {
        bannerView = LayoutInflater.from(context).inflate(R.layout.layout_farmer_banner, null);
        loadBannerData();
        return bannerView;
    }

    public void refreshData() {
        loadBannerData();
    }

    // banner
    private void loadBannerData() {
        new GetFarmerBannerTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mData) {
                // A null response or one without embedded data becomes null, so setBannerData
                // takes its background-image path.
                if (Preconditions.isNullOrEmpty((BannerBean) mData) || Preconditions.isNullOrEmpty(((BannerBean) mData).get_embedded())) {
                    setBannerData(null);
                } else {
                    setBannerData((BannerBean)mData);
                }
            }
        }).execute(page);
    }

    // banner data
    private void setBannerData(final BannerBean item) {
        // The banner settings below are applied on every load, including the empty case.
        List<String> bannerImgList = new ArrayList<>();
        Banner banner = bannerView.findViewById(R.id.home_main_banner);
        CardView banner_cardView = bannerView.findViewById(R.id.home_banner_cardView);
        RelativeLayout home_banner_layout = bannerView.findViewById(R.id.home_banner_layout);
        banner.setPageMargin();
        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);

        if (Preconditions.isNullOrEmpty(item)) {
            banner.setBackgroundResource(R.mipmap.farmer_banner_home_bg);
        } else {
            // With no entries, no images are set and start is not called, so the banner keeps
            // whatever it showed before.
            if (!Preconditions.isNullOrEmpty(item.get_embedded().getHelpFarmerses())
                    && item.get_embedded().getHelpFarmerses().size() > 0) {
                for (int i = 0; i < item.get_embedded().getHelpFarmerses().size(); i++) {
                    bannerImgList.add(item.get_embedded().getHelpFarmerses().get(i).getImage());
                }
                banner.setImages(bannerImgList);
                banner.start();
            }
        }

        // 点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // position indexes the same helpFarmerses list the images were built from, so a click
            // maps to the entry whose image was shown.
            @Override
            public void OnBannerClick(int position) {
                switch (ConverterUtils.toInt(item.get_embedded().getHelpFarmerses().get(position).getType())) {
                    // Type 1 and any type not listed, such as 4, do nothing on click.
                    case 1:

                        break;
                    // Opens the in-app web page with the entry's url under the extra key url.
                    case 2:
                        context
                                .startActivity(new Intent(context, BaseX5WebActivity.class)
                                        .putExtra("url", item.get_embedded().getHelpFarmerses().get(position).getUrl()));
                        break;
                    // Goods detail gets the entry's goods link as its url parameter, not the
                    // entry's url field.
                    case 3:
                          RouterCommonUtils
                                .startParameterActivity("/moduleShopping/goodsDetail", "url", item.get_embedded().getHelpFarmerses().get(position).getGoodsLink());
                        break;
                    case 5:
                        ARouter.getInstance().build("/moduleShopping/Shop_home")
                                .withString("shopId", item.get_embedded().getHelpFarmerses().get(position).getShopId()).navigation();
                        break;
                    // Types 6 and 7 both launch a mini program from the entry's url and differ
                    // only in the flag passed to launchMiniProgram.
                    case 6:
                        new WXLaunchMiniProgramUtils(context)
                                .launchMiniProgram(item.get_embedded().getHelpFarmerses().get(position).getUrl(), true);
                        break;
                    case 7:
                        new WXLaunchMiniProgramUtils(context)
                                .launchMiniProgram(item.get_embedded().getHelpFarmerses().get(position).getUrl(), false);
                        break;
                }

            }
        });

        // 根据图片等比例设置banner和阴影高度
        setAdvImageRadio(banner, banner, home_banner_layout, banner_cardView);
    }

    // 根据图片等比例设置banner和阴影高度
    private void setAdvImageRadio(Banner mBanner, Banner banner_view, RelativeLayout home_banner_layout, CardView banner_cardView) {
        // The first branch sizes only the banner; the second also gives the wrapper layout and the
        // card the same height, so the card's shadow matches the image.
        if (Preconditions.isNullOrEmpty(banner_view) || !Preconditions.isNullOrEmpty(banner_view.getTop())) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
            // Height is the screen width divided by 2.5337837, truncated to int; for a
            // 1080-pixel-wide screen that is about 426.2, so 426.
            layoutParams.height = (int) (SHelper.getScrrenW((Activity) context) / (2.5337837f));
            mBanner.setLayoutParams(layoutParams);
        } else {
            int height = (int) (SHelper.getScrrenW((Activity) context) / (2.5337837f));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
            layoutParams.height = height;
            mBanner.setLayoutParams(layoutParams);

            // These casts succeed only when the wrapper and the card sit inside RelativeLayout
            // parents in the layout file.
            RelativeLayout.LayoutParams mBannerLayoutParams = (RelativeLayout.LayoutParams) home_banner_layout.getLayoutParams();
            mBannerLayoutParams.height = height;
            home_banner_layout.setLayoutParams(mBannerLayoutParams);

            RelativeLayout.LayoutParams mCardViewLayoutParams = (RelativeLayout.LayoutParams) banner_cardView.getLayoutParams();
            mCardViewLayoutParams.height = height;
            banner_cardView.setLayoutParams(mCardViewLayoutParams);
        }
    }

}
