/*
 * Builds the version request from MainApi, binds it to the hosting activity's lifecycle through
 * HttpRxObservable, runs it through RxLoadingWrapper and reports the outcome to the listener.
 */
package cn.talrator.communityPeople.home.model;

import android.content.Context;

import cn.talrator.communityPeople.home.bean.VersionBean;
import cn.talrator.communityPeople.home.net.MainApi;

import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

public class MainModelImpl implements MainModel {

    private Context mContext;

    public MainModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void updateVersion(String version, final OnLoadListener<VersionBean> onLoadListener) {
        // The context must be an RxFragmentActivity, because this cast is what ties the request to
        // that activity; any other context throws ClassCastException.
        Observable<VersionBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, MainApi.class).updateVersion(1, 1, version));
        new RxLoadingWrapper<VersionBean>(mContext, false)
                .execute(observable)
                .subscribe(bean -> {
                    // A null body reaches neither onSuccess nor onFail, so the caller hears
                    // nothing back.
                    if (bean == null) return;
                    onLoadListener.onSuccess(bean);
                }, throwable -> onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }
}
