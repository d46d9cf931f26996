/*
 * Loads near-shop data. Each network method gets its API interface from ApiUtils, turns the call
 * into an Observable with HttpRxObservable, runs it through RxLoadingWrapper and subscribes. A
 * successful non-null result goes to the listener's onSuccess. A null result reaches neither
 * callback. An error goes to onFail with the throwable's text and the code from
 * ApiException.handleException. showShopCategorys works differently: it runs a
 * GetShopCategoriesTask and only ever calls onSuccess.
 */
package com.jz.community.moduleshoppingguide.nearshop.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.FloorGoodsInfoesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;
import com.jz.community.moduleshoppingguide.nearshop.net.NearShopNetApi;
import com.jz.community.moduleshoppingguide.nearshop.task.GetShopCategoriesTask;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NearShopModelImp implements NearShopModel {
    /**
     * The context from the constructor is used by every call. Two methods also cast it, to
     * Activity and to RxFragmentActivity, so a context of another kind throws ClassCastException
     * there.
     */
    private Context mContext;

    public NearShopModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void showShopCategorys(String catId, OnLoadListener<CategoriesBean> io) {
        // The callback casts the task's result to CategoriesBean, so the task must deliver that
        // type or null.
        GetShopCategoriesTask getShopCategoriesTask = new GetShopCategoriesTask(((Activity) mContext), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                CategoriesBean infos = (CategoriesBean) result;
                // A null result stops here. The listener hears neither success nor failure,
                // because this callback path has no onFail call.
                if (infos == null) {
                    return;
                }
                io.onSuccess(infos);
            }
        });
        // catId is the single argument passed to the task's execute.
        getShopCategoriesTask.execute(catId);
    }

    /**
     * The eight query values go to the API call in exactly the order they arrive here.
     */
    @Override
    public void showShopDownStairs(int pageNum, int pageSize, String department,
                                   String materialgroups, String maxStorageDate,
                                   String minStorageDate, String maxSuggestedPrice,
                                   int hasStock,
                                   OnLoadListener<ShopDownStairsBean> listener) {

        // bound to the activity's lifecycle
        Observable<ShopDownStairsBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, NearShopNetApi.class).showShopDownStairs(
                        pageNum, pageSize, department, materialgroups, maxStorageDate, minStorageDate, maxSuggestedPrice,
                        hasStock));
        // Subscribing starts the request. The first lambda drops null results, and the second
        // lambda turns the error into a code and passes it on with the throwable's text.
        new RxLoadingWrapper<ShopDownStairsBean>(mContext, false).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    listener.onSuccess(info);
                }, throwable -> {
                    listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                });
    }

    @Override
    public void floorGoodsInfoes(String department, String createdate, OnLoadListener<FloorGoodsInfoesBean> listener) {
        // Uses the getObservable overload without an activity argument, unlike showShopDownStairs.
        Observable<FloorGoodsInfoesBean> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, NearShopNetApi.class).floorGoodsInfoes(department, createdate));

        new RxLoadingWrapper<FloorGoodsInfoesBean>(mContext, false).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    listener.onSuccess(info);
                }, throwable -> {
                    listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                });
    }


    @Override
    public void nearShopInfoes(String department, OnLoadListener<ShopInfoBean> listener) {
        // Same pattern as floorGoodsInfoes, with department as the only query value.
        Observable<ShopInfoBean> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, NearShopNetApi.class).nearShopInfoes(department));

        new RxLoadingWrapper<ShopInfoBean>(mContext, false).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    listener.onSuccess(info);
                }, throwable -> {
                    listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                });
    }

    @Override
    public void deleteCartGoodsInfo(Long[] deletecartids, OnLoadListener<BaseResponseInfo> listener) {
        Observable<BaseResponseInfo> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, NearShopNetApi.class).getDeleteCartGoods(deletecartids));
        // Uses the one-argument RxLoadingWrapper constructor, as nearShopCategory does, while the
        // other calls pass false as a second argument.
        new RxLoadingWrapper<BaseResponseInfo>(mContext).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    listener.onSuccess(info);
                }, throwable -> {
                    listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                });
    }


    @Override
    public void getNearShopGoods(int pageNum, int pageSize, String department, OnLoadListener<BaseGoodsInfo> io) {
        Observable<BaseGoodsInfo> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, NearShopNetApi.class).getNearShopGoods(pageNum, pageSize, department));

        new RxLoadingWrapper<BaseGoodsInfo>(mContext, false).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    io.onSuccess(info);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        io.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                    }
                });
    }

    @Override
    public void nearShopCategory(String enterpriseId, OnLoadListener<List<NearShopCategoryBean>> listener) {
        Observable<List<NearShopCategoryBean>> observable = HttpRxObservable.getObservable(ApiUtils.getApi(mContext, NearShopNetApi.class).nearShopCategory(enterpriseId));

        new RxLoadingWrapper<List<NearShopCategoryBean>>(mContext).execute(observable)
                .subscribe(info -> {
                    if (info == null) {
                        return;
                    }
                    // An empty list is still passed on to the listener. Only null is dropped.
                    listener.onSuccess(info);
                }, throwable -> {
                    listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                });
    }
}
