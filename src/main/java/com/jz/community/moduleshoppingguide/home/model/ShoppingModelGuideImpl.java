/*
 * Implements ShoppingGuideModel over network calls in two styles. Most methods build an observable
 * from ShoppingGuideReqApi through ApiUtils and HttpRxObservable, run it through RxLoadingWrapper
 * and forward the result to the listener. Three methods instead run task classes whose
 * doTaskComplete callback does the forwarding. In the observable methods a null result is dropped
 * without any callback, and an error becomes onFail carrying the throwable's text and a code from
 * ApiException.
 */
package com.jz.community.moduleshoppingguide.home.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;
import com.jz.community.moduleshoppingguide.home.bean.ShareBean;
import com.jz.community.moduleshoppingguide.home.net.GetChnnelHomeTask;
import com.jz.community.moduleshoppingguide.home.net.GetHomeCategoriesTask;
import com.jz.community.moduleshoppingguide.home.net.GetHomeRecommenedTask;
import com.jz.community.moduleshoppingguide.home.net.ShoppingGuideReqApi;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ShoppingModelGuideImpl implements ShoppingGuideModel {
    /**
     * The one context every request uses. All methods but showCategoriesGoodsInfoes cast it to
     * RxFragmentActivity or Activity, so any other kind of context makes them throw
     * ClassCastException before a request starts.
     */
    private Context mContext;

    public ShoppingModelGuideImpl(Context context) {
        mContext = context;
    }

    @Override
    public void showCategoriesGoodsInfoes(String categorieId, int pageNumber, int pageSize, OnLoadListener<GoodsInfo> onLoadListener) {
        // This is the only request that passes no activity to HttpRxObservable.getObservable. It
        // makes no cast and so accepts any Context. The interface names the first argument
        // goodsId, while here it is categorieId.
        Observable<GoodsInfo> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                showGoodsInfo(categorieId, pageNumber, pageSize));

        // The error handler passes e.toString() as the message, not ApiException's message,
        // together with the code that ApiException.handleException derives from the same
        // throwable.
        new RxLoadingWrapper<GoodsInfo>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            // A null result returns quietly, so the listener hears neither
                            // onSuccess nor onFail for this request.
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }

    @Override
    public void getChannelCategories(String regoinId, String channelId, OnLoadListener<List<OverSeasCategoryBean>> onLoadListener) {

        // The cast requires mContext to be an RxFragmentActivity. The fixed "101" third argument
        // is the same one that getChannelNewborn and getHomeRecommend send.
        Observable<List<OverSeasCategoryBean>> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                getChunnelCategories(regoinId, channelId, "101"));

        new RxLoadingWrapper<List<OverSeasCategoryBean>>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }

    @Override
    public void getChannelCategoriesHome(String cId, OnLoadListener<List<ChunnelCategoriesBean>> onLoadListener) {

        // Runs GetHomeCategoriesTask with the channel id instead of an observable. The result
        // arrives untyped in doTaskComplete, and mContext must be an Activity for the cast.
        new GetHomeCategoriesTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object response) {
                // This is an unchecked cast: a response of another type throws ClassCastException
                // here, while a null response passes through to the emptiness check.
                List<ChunnelCategoriesBean> listBean = (List<ChunnelCategoriesBean>) response;

                // A null or empty list is reported as onFail with an empty message and code 0. The
                // observable methods differ: they stay silent on null.
                if (!Preconditions.isNullOrEmpty(listBean)) {
                    onLoadListener.onSuccess(listBean);
                }
                else {
                    onLoadListener.onFail("", 0);
                }
            }
        }).execute(cId);
    }

    @Override
    public void getChannelOutGoods(String cId, String categoriId, String salTypeId, int pageNum, int pageSize, OnLoadListener<CategoriesGoodsBean> onLoadListener) {

        // The region id is looked up through BaseSpUtils while the request is built, before
        // anything is sent, and it goes between the channel id and the category id. The
        // interface's orderBy argument arrives here as salTypeId and is passed on unchanged after
        // the category id.
        Observable<CategoriesGoodsBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                channelOutCategories(cId,
                        BaseSpUtils.getInstance().getRegion(mContext).getId(),
                        categoriId, salTypeId, pageNum, pageSize));

        new RxLoadingWrapper<CategoriesGoodsBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code);
                            }
                        });
    }

    @Override
    public void getChannelHomePage(String cId, OnLoadListener<HomeFindBean> onLoadListener) {
        // Follows the same task pattern as getChannelCategoriesHome, keyed by the channel id, with
        // the response cast to HomeFindBean.
        new GetChnnelHomeTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object response) {
                HomeFindBean homeFindBean = (HomeFindBean) response;
                // Preconditions.isNullOrEmpty decides whether the bean counts as empty. When it
                // does, the listener gets onFail with an empty message and code 0 instead of
                // onSuccess.
                if (Preconditions.isNullOrEmpty(homeFindBean)) {
                    onLoadListener.onFail("", 0);
                }
                else {
                    onLoadListener.onSuccess(homeFindBean);
                }
            }
        }).execute(cId);
    }

    @Override
    public void getHomeRecommend(int pageNum, int pageSize, OnLoadListener<HomeRecommendBean> onLoadListener) {
        // The task takes string arguments only, so pageNum and pageSize are turned into strings
        // with ConverterUtils and passed in that order, followed by the fixed "101".
        new GetHomeRecommenedTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object response) {
                HomeRecommendBean homeRecommendBean = (HomeRecommendBean) response;
                if (Preconditions.isNullOrEmpty(homeRecommendBean)) {
                    onLoadListener.onFail("", 0);
                }
                else {
                    onLoadListener.onSuccess(homeRecommendBean);
                }
            }
        }).execute(ConverterUtils.toString(pageNum), ConverterUtils.toString(pageSize), "101");
    }

    @Override
    public void getChannelNewborn(int pageNum, int pageSize, OnLoadListener<ChunnelNewbornBean> onLoadListener) {

        // Unlike getHomeRecommend, which sends its paging through a task, this goes through the
        // observable path with integer page values, so a null result is dropped instead of
        // reported.
        Observable<ChunnelNewbornBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                getChunnelNewborn(pageNum, pageSize, "101"));

        new RxLoadingWrapper<ChunnelNewbornBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code);
                            }
                        });
    }

    @Override
    public void channelShowCategories(String id, int pageNumber, int pageSize, OnLoadListener<CategoriesGoodsBean> onLoadListener) {
        // As in getChannelOutGoods, the region id comes from BaseSpUtils while the call is built
        // and goes second, here followed directly by the paging values.
        Observable<CategoriesGoodsBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                chunnelShowCategories(id,
                        BaseSpUtils.getInstance().getRegion(mContext).getId(),
                        pageNumber, pageSize));

        new RxLoadingWrapper<CategoriesGoodsBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }

    @Override
    public void preferentialArea(int pageNum, int pageSize,String supplyOneId,String supplyTwoId, OnLoadListener<PreferentialBean> onLoadListener) {
        // The interface's firstId and secondId arrive as supplyOneId and supplyTwoId and follow
        // the paging values in the request.
        Observable<PreferentialBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                preferentialArea(pageNum, pageSize,supplyOneId,supplyTwoId));

        new RxLoadingWrapper<PreferentialBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }

    @Override
    public void initGoodsData(String channelId, String orderBy, String regionId, int pageNum, int pageSize, OnLoadListener<LimitGoodsBean> onLoadListener) {
        Observable<LimitGoodsBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                initGoodsData(channelId));

        new RxLoadingWrapper<LimitGoodsBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code);
                            }
                        });
    }

    @Override
    public void unreadCount(String userId, OnLoadListener<Integer> onLoadListener) {
        // The interface calls this argument type; here it is passed as userId. A count of zero is
        // a non-null Integer and still reaches onSuccess, because only a null is dropped.
        Observable<Integer> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
                unreadCount(userId));

        new RxLoadingWrapper<Integer>(mContext, false).
                execute(observable).
                subscribe(integer -> {
                            if ((integer == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(integer);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }

    @Override
    public void initShareGift(OnLoadListener<ShareBean> onLoadListener){
        // Sends no request arguments. The resulting ShareBean goes to the listener as it is,
        // unless it is null.
        Observable<ShareBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, ShoppingGuideReqApi.class).
        initShareGift());

        new RxLoadingWrapper<ShareBean>(mContext, false).
                execute(observable).
                subscribe(bean -> {
                            if ((bean == null)) {
                                return;
                            }
                            onLoadListener.onSuccess(bean);
                        },
                        (Throwable e) ->
                                onLoadListener.onFail(e.toString(), ApiException.handleException(e).code));
    }
}
