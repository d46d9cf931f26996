/*
 * Sends one collection record to the server through a fluent builder. The required order is
 * with(context), then any setters that fill the AppCollection, then commit(). commit() posts the
 * record through PostCollectionApi using the context for both the API lookup and the loading
 * wrapper, and reports the outcome through an optional OnLoadListener. Fields that are never set
 * are posted as they were left in the new AppCollection.
 */
package com.jz.community.basecomm.bean.position;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Builder state lives in each Listener. Each call to with() returns a Listener with its own
 * context and collection, so its setters and commit act only on that instance.
 */
public class CollectionUtils {

    /**
     * Called with true when the post yields a non-null response and with false when the request
     * fails.
     */
    public interface OnLoadListener {
        void onLoad(boolean isSuccess);
    }

    /**
     * The context is held by the returned Listener.
     */
    public static Listener with(Context con) {
        // A fresh Listener per call means two records built in parallel never share fields.
        Listener listener = new Listener();
        listener.context = con;
        return listener;
    }

    public static class Listener {

        OnLoadListener onLoadListener;
        /**
         * Created once per Listener, so every setter writes into this one object and commit()
         * sends all values accumulated so far.
         */
        private AppCollection appCollection = new AppCollection();
        private Context context;

        public Listener setOnLoadListener(OnLoadListener onLoadListener) {
            this.onLoadListener = onLoadListener;
            return this;
        }

        public Listener setCategoryId(String categoryId) {
            appCollection.setCategoryId(categoryId);
            return this;
        }

        public Listener setChunnelId(String chunnelId) {
            appCollection.setChunnelId(chunnelId);
            return this;
        }

        public Listener setName(String name) {
            appCollection.setName(name);
            return this;
        }

        public Listener setPositionId(String positionId) {
            appCollection.setPositionId(positionId);
            return this;
        }

        public Listener setReportId(String reportId) {
            appCollection.setReportId(reportId);
            return this;
        }

        public Listener setShopId(String shopId) {
            appCollection.setShopId(shopId);
            return this;
        }

        public Listener setGoodsId(String goodsId) {
            appCollection.setGoodsId(goodsId);
            return this;
        }

        public Listener setGoodsImage(String goodsImage) {
            appCollection.setGoodsImage(goodsImage);
            return this;
        }

        public Listener setGoodsName(String goodsName) {
            appCollection.setGoodsName(goodsName);
            return this;
        }

        public Listener setShopName(String shopName) {
            appCollection.setShopName(shopName);
            return this;
        }

        @SuppressLint("CheckResult")
        public Listener commit(){
            Observable<AppCollection> requestObservable = HttpRxObservable.<AppCollection>getObservable(ApiUtils.getApi(context, PostCollectionApi.class).postAppCollectionInfo(new JsonBody(appCollection)));
            new RxLoadingWrapper<AppCollection>(context, false).execute(requestObservable).subscribe(new Consumer<AppCollection>() {
                @Override
                public void accept(AppCollection appCollection) throws Exception {
                    // A null response ends here without calling the listener, so in that case the
                    // caller gets neither true nor false.
                    if(appCollection==null)return;
                    if (onLoadListener!=null)onLoadListener.onLoad(true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors are passed on only as false; the Throwable itself is not given to the
                    // listener.
                    if (onLoadListener!=null)onLoadListener.onLoad(false);
                }
            });
            return this;
        }
    }
}
