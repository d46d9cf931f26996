/*
 * Loads the data behind a goods detail page and fills the views it is given. loadData fetches the
 * goods by id, finishes the pull-to-refresh, shows or hides the square image banner and the
 * outline text, then passes the result to the load listener. loadCollection and loadExplain fetch
 * the favourite state and the explanation text and report success or failure to their own
 * listeners. setGoodsCollection posts a favourite change, and on success calls loadCollection so
 * the listener receives the current state. A result that arrives while its listener is null is
 * dropped, and the context must be an Activity because the tasks and screen-size lookups cast it.
 */
package com.jz.community.moduleorigin.goods_detail.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.utils.HomeBannerGlideImageLoader;
import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.bean.GoodsCollection;
import com.jz.community.moduleorigin.goods_detail.bean.GoodsExplain;
import com.jz.community.moduleorigin.goods_detail.net.OriginGoodsDetailApi;
import com.jz.community.moduleorigin.goods_detail.task.GetCollectionTask;
import com.jz.community.moduleorigin.goods_detail.task.GetGoodsExplainTask;
import com.jz.community.moduleorigin.home.bean.OriginGoodsDetail;
import com.jz.community.moduleorigin.home.task.GetGoodsIdDetailTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OriginDetailController {

    private Context context;
    private String goodsId;
    private OnLoadListener onLoadListener;
    private RelativeLayout origin_banner_layout;
    private Banner banner;
    private TextView origin_detail_outLine;
    private OnCollectionListener onCollectionListener;
    private SmartRefreshLayout smartRefreshLayout;
    private OnExplainListener onExplainListener;

    public OriginDetailController(Context context, String goodsId, SmartRefreshLayout smartRefreshLayout, RelativeLayout origin_banner_layout, Banner banner, TextView origin_detail_outLine) {
        this.context = context;
        this.goodsId = goodsId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.origin_banner_layout = origin_banner_layout;
        this.origin_detail_outLine = origin_detail_outLine;
        this.banner = banner;

        // The banner is made square at full screen width from construction, before any images
        // arrive; setBannerData applies the same size again.
        setLayoutParams(banner);
    }

    public void loadData() {
        new GetGoodsIdDetailTask((Activity) context, result -> {
            OriginGoodsDetail detail = (OriginGoodsDetail) result;
            // The refresh is finished before the null check, so the indicator stops on failure as
            // well as success.
            smartRefreshLayout.finishRefresh();
            if (Preconditions.isNullOrEmpty(detail)) {
                // Like the success path below, the callback is skipped when no listener is set.
                if (!Preconditions.isNullOrEmpty(onLoadListener)) {
                    onLoadListener.onLoadFail();
                }
                return;
            }

            List<String> image = detail.getImage();

            // The image list is read without a null check; an empty list hides the whole banner
            // block, so setBannerData is only reached here with at least one image.
            if (image.size() > 0) {
                SHelper.vis(origin_banner_layout);
                setBannerData(image);
            } else {
                SHelper.gone(origin_banner_layout);
            }

            // An empty outline hides its text view rather than showing blank text.
            if (Preconditions.isNullOrEmpty(detail.getOutline())) {
                SHelper.gone(origin_detail_outLine);
            } else {
                SHelper.vis(origin_detail_outLine);
                origin_detail_outLine.setText(detail.getOutline());
            }

            if (Preconditions.isNullOrEmpty(onLoadListener)) {
                return;
            }

            onLoadListener.onLoadSuccess(detail);
        }).execute(goodsId);
    }

    public void loadCollection() {
        new GetCollectionTask((Activity) context, result -> {
            ShopCollectBean data = (ShopCollectBean) result;

            // The listener is checked before the data, so without a listener neither the success
            // nor the failure callback runs.
            if (Preconditions.isNullOrEmpty(onCollectionListener)) {
                return;
            }

            if (Preconditions.isNullOrEmpty(data)) {
                onCollectionListener.onCollectionFail();
            } else {
                onCollectionListener.onCollectionSuccess(data);
            }
        }).execute(goodsId);
    }

    public void loadExplain() {
        // Unlike the other two loads, this task runs with no arguments, so the request does not
        // carry goodsId.
        new GetGoodsExplainTask((Activity) context, result -> {
            GoodsExplain data = (GoodsExplain) result;

            if (Preconditions.isNullOrEmpty(onExplainListener)) {
                return;
            }

            if (Preconditions.isNullOrEmpty(data)) {
                onExplainListener.onExplainFail();
            } else {
                onExplainListener.onExplainSuccess(data);
            }
        }).execute();
    }

    /**
     * Copies the URLs into a fresh list, configures the banner to auto-play every 5000 ms, and
     * starts it only when there are images; an empty or null list instead sets the square
     * placeholder as its background.
     */
    private void setBannerData(List<String> banners) {
        List imagelist = new ArrayList<>();

        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        banner.setPageMargin();
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(7);

        if (Preconditions.isNullOrEmpty(banners)) {
            banner.setBackgroundResource(R.mipmap.default_img_1_1);
        } else if (!Preconditions.isNullOrEmpty(banners)) {
            for (int i = 0; i < banners.size(); i++) {
                imagelist.add(banners.get(i));
            }
            banner.setImages(imagelist);
            banner.start();
        }

        banner.setOnBannerListener(position -> {

        });

        setLayoutParams(banner);
    }

    @SuppressLint("CheckResult")
    public void setGoodsCollection(int requestCode, String goodsId) {
        GoodsCollection goodsCollection = new GoodsCollection();
        goodsCollection.setGoodsId(goodsId);
        goodsCollection.setPlatformId("121");

        Observable mObservable = HttpRxObservable.getObservable(ApiUtils.getApi(context, OriginGoodsDetailApi.class)
                .goodsCollection(requestCode, new JsonBody(goodsCollection)));

        // Success reloads the favourite state from the server instead of updating it locally;
        // failure shows the message ApiException extracts from the error as a toast.
        new RxLoadingWrapper<>(context, false).execute(mObservable).subscribe(o -> {
            loadCollection();
        }, throwable -> {
            WpToast.l(context, ApiException.handleException(throwable).message);
        });
    }

    /**
     * New MATCH_PARENT params are created and then overridden, so the banner ends up square with
     * both sides equal to the screen width.
     */
    private void setLayoutParams(Banner banner) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = layoutParams.height = SHelper.getScrrenWidth((Activity) context);
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Receives the loaded goods, or a failure when the task returns an empty result.
     */
    public interface OnLoadListener {
        void onLoadSuccess(OriginGoodsDetail detail);

        void onLoadFail();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnCollectionListener {
        void onCollectionSuccess(ShopCollectBean detail);

        void onCollectionFail();
    }

    public void setOnCollectionListener(OnCollectionListener onCollectionListener) {
        this.onCollectionListener = onCollectionListener;
    }

    public interface OnExplainListener {
        void onExplainSuccess(GoodsExplain detail);

        void onExplainFail();
    }

    public void setOnExplainListener(OnExplainListener onExplainListener) {
        this.onExplainListener = onExplainListener;
    }

}
