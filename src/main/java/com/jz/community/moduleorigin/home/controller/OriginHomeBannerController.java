/*
 * Builds the home banner header and fills it from GetHomeBannerTask. getView inflates the header,
 * finds the container and the Banner and sizes the banner from the screen width. loadData must be
 * called after getView, because its callback uses those views. On a reply with an embedded part,
 * the container is shown and setBannerData sets up the banner, gives it the image URLs and
 * installs a click handler that routes by the item's link type. Depending on that type, a tap
 * opens a web page, the goods detail screen or a WeChat mini program, each optionally gated behind
 * a login dialog.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.utils.HomeBannerGlideImageLoader;
import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.bean.OriginHomeBanner;
import com.jz.community.moduleorigin.home.task.GetHomeBannerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner层的控制
 */

public class OriginHomeBannerController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    /**
     * Set by getView and null until it runs.
     */
    private Banner banner;

    public OriginHomeBannerController(Context context) {
        this.context = context;
    }

    /**
     * The header container, made visible only when a usable reply arrives. It is set by getView.
     */
    private FrameLayout origin_banner_layout;

    public void loadData() {
        new GetHomeBannerTask((Activity) context, result -> {
            OriginHomeBanner banner = (OriginHomeBanner) result;
            // Only the embedded part is checked here. An empty content list still reaches
            // setBannerData, which then falls back to the default image.
            if (!Preconditions.isNullOrEmpty(banner) && !Preconditions.isNullOrEmpty(banner.get_embedded())) {
                SHelper.vis(origin_banner_layout);
                setBannerData(banner.get_embedded().getContent());
            }
        }).execute();
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_origin_header_banner, null);
        origin_banner_layout = view.findViewById(R.id.origin_banner_layout);
        banner = view.findViewById(R.id.origin_banner);
        setLayoutParams(banner);
        return view;
    }

    private void setLayoutParams(Banner banner) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.width = SHelper.getScrrenWidth((Activity) context);
        // The height is half the width minus the page margin and 20dp. For example, with a width
        // of 1080px, a 30px margin and 20dp equal to 60px, the height is 540 - 30 - 60 = 450px.
        params.height = params.width / 2 - banner.getPageMargin() - SHelper.dp2px(context, 20);
        banner.setLayoutParams(params);
    }

    private void setBannerData(List<OriginHomeBanner.EmbeddedBean.ContentBean> contents) {
        List<String> images = new ArrayList<>();
        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        banner.setPageMargin();
        // With auto-play on, each page waits 5000 before advancing.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);

        // With no contents, no images are set and only the default background is painted, but the
        // click handler below is still installed.
        if (Preconditions.isNullOrEmpty(contents)) {
            //默认图
            banner.setBackgroundResource(R.mipmap.default_img_2_1);
        } else if (!Preconditions.isNullOrEmpty(contents)) {
            for (int i = 0; i < contents.size(); i++) {
                images.add(contents.get(i).getImage());
            }

            banner.setImages(images);
            banner.start();
        }

        banner.setOnBannerListener(position -> {
            // position indexes contents directly, which works because images was built from
            // contents in the same order.
            OriginHomeBanner.EmbeddedBean.ContentBean contentBean = contents.get(position);
            //跳转类型
            int linkType = contentBean.getLinkType();
            // Link types other than 1, 2 and 3 match no case, so the tap does nothing.
            switch (linkType) {
                //链接跳转
                case 1:
                    //判断地址
                    if (Preconditions.isNullOrEmpty(contentBean.getActivityLink())) {
                        // With an empty link, a toast is shown and no screen is opened.
                        WpToast.l(context, "活动地址是空的");
                        return;
                    }
                    //判断该链接是否需要登录
                    if (contentBean.isNeedLogin()) {
                        //需要登录
                        if (BaseUserUtils.showIsLoginDialog(context)) {
                            //普通链接跳转普通界面
                            context.startActivity(new Intent(context, BaseX5WebActivity.class).putExtra("url", contentBean.getActivityLink()));
                        }
                    } else {
                        //普通链接跳转普通界面
                        context.startActivity(new Intent(context, BaseX5WebActivity.class).putExtra("url", contentBean.getActivityLink()));
                    }
                    break;
                //商品跳转
                case 2:
                    // With no goods id, a toast is shown and the detail screen is not opened.
                    if (Preconditions.isNullOrEmpty(contentBean.getGoodsId())) {
                        //判断商品id是否为空
                        WpToast.l(context, "找不到商品id");
                        return;
                    }
                    //判断该链接是否需要登录
                    if (contentBean.isNeedLogin()) {
                        //需要登录
                        if (BaseUserUtils.showIsLoginDialog(context)) {
                            // In every gated case, the screen opens only when showIsLoginDialog
                            // returns true.
                            context.startActivity(new Intent(context, OriginGoodsDetailActivity.class).putExtra("goodsId",contentBean.getGoodsId()));
                        }
                    } else {
                        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class).putExtra("goodsId",contentBean.getGoodsId()));
                    }
                    break;
                //mina活动跳转
                case 3:
                    //判断该链接是否需要登录
                    if (contentBean.isNeedLogin()) {
                        //需要登录
                        if (BaseUserUtils.showIsLoginDialog(context)) {
                            // The mini program is launched with an empty string and true, whatever
                            // the banner item holds.
                            new WXLaunchMiniProgramUtils(context).launchMiniProgram("", true);
                        }
                    } else {
                        new WXLaunchMiniProgramUtils(context).launchMiniProgram("", true);
                    }
                    break;

            }
        });
        // The size is applied again because the height depends on getPageMargin, and setPageMargin
        // was called above.
        setLayoutParams(banner);
    }

    /**
     * This is required by the interface, but banner taps are handled by the banner listener
     * instead.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
