/*
 * Fetches one start-up advertisement for the user's stored region and reports it to a listener.
 * requestStartUpAdv reads the region from preferences and builds the Retrofit call with the region
 * code and app type "1". It passes that call with the activity to HttpRxObservable, runs it
 * through RxLoadingWrapper, and maps the outcome to onSuccess or onFail.
 */
package cn.talrator.communityPeople.startup.model;

import android.content.Context;

import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;
import cn.talrator.communityPeople.startup.net.StartUpApi;

import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class StartUpModelImpl implements StartUpModel {

    /**
     * Must be an RxFragmentActivity, since requestStartUpAdv casts it to one.
     */
    private Context mContext;

    public StartUpModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void requestStartUpAdv(final OnLoadListener<StartUpAdvInfo> onLoadListener) {

        RegionsBean.EmbeddedBean.ContentBean regionsBean = BaseSpUtils.getInstance().getRegion(mContext);

        Observable<StartUpAdvInfo> startUpAdvInfoObservable =
                HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                        ApiUtils.getApi(mContext, StartUpApi.class).getStartUpAdvInfo(regionsBean.getCode(), "1"));
        new RxLoadingWrapper<StartUpAdvInfo>(mContext, false)
                .execute(startUpAdvInfoObservable)
                .subscribe(info -> {
                    // A null result calls neither listener method.
                    if (info == null) return;
                    onLoadListener.onSuccess(info);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable's text goes out as the message, and ApiException supplies
                        // the numeric code.
                        onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                    }
                });

    }
}
