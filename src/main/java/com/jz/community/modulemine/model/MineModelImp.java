/*
 * Implements the account requests by calling MineNetApi endpoints, except getSmsCode, which runs a
 * GetSmsCodeTask. Each network method builds the Retrofit call from ApiUtils.getApi, wraps it with
 * HttpRxObservable and the stored context, runs it through RxLoadingWrapper and subscribes. A
 * non-null result goes to onSuccess, and an error goes to onFail with a code from
 * ApiException.handleException. The only shared state is the context given to the constructor,
 * which every method casts to an activity type.
 */
package com.jz.community.modulemine.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.GetSmsCodeTask;
import com.jz.community.modulemine.bean.ShareBean;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;
import com.jz.community.modulemine.bean.UserChangeOtherBean;
import com.jz.community.modulemine.bean.VersionBean;
import com.jz.community.modulemine.net.MineNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state besides the context, so one instance can serve many calls, each with its own
 * listener.
 */
public class MineModelImp implements MineModel {

    /**
     * Must be an RxFragmentActivity for the network methods and an Activity for getSmsCode; a
     * plain Context throws ClassCastException when a request starts, not at construction.
     */
    private Context mContext;

    public MineModelImp(Context context) {
        this.mContext = context;
    }

    @Override
    public void getSmsCode(String mParam1, String mParam2, OnLoadListener<LoginInfo> listener) {
        // A null result (the request failed) goes to onFail with an empty message.
        GetSmsCodeTask task = new GetSmsCodeTask((Activity) mContext, false, o -> {
            if(o==null){
                listener.onFail("", 0);
                return;
            }
            LoginInfo loginInfo = (LoginInfo) o;
            listener.onSuccess(loginInfo);
        });
        // The task receives mParam2 first and mParam1 second, the reverse of this method's
        // parameter order.
        task.execute(mParam2, mParam1);
    }

    @Override
    public void checkWifiRegister(String wifiInfo, OnLoadListener<BaseResponseText> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext,MineNetApi.class)
                .checkWifiRegister(wifiInfo));
        // This method and memberLoginOut use the one-argument RxLoadingWrapper constructor, while
        // the other calls pass false as a second argument. On failure the message is the
        // throwable's toString and the code comes from ApiException.handleException.
        new RxLoadingWrapper<BaseResponseText>(mContext)
                .execute(observable)
                .subscribe(baseResponseText -> {
                            // A null emission returns without calling the listener, so neither
                            // onSuccess nor onFail fires; every method below does the same.
                            if(baseResponseText ==null){
                                return;
                            }
                            listener.onSuccess(baseResponseText);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void initSignData(OnLoadListener<SignDataBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .memberSignData());
        new RxLoadingWrapper<SignDataBean>(mContext, false).execute(observable)
                .subscribe(signDataBean -> {
                            if(signDataBean==null){
                                return;
                            }
                            listener.onSuccess(signDataBean);
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                            }
                        });
    }

    @Override
    public void clickSign(String userID, OnLoadListener<SignResultBean> listener) {
        // The request body is a JSON map with a fixed platformId string and the given userId,
        // wrapped in JsonBody.
        Map<String, Object> params = new HashMap<>();
        params.put("platformId", "101");
        params.put("userId", userID);

        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .clcikSign(new JsonBody(params)));
        new RxLoadingWrapper<SignResultBean>(mContext, false).execute(observable)
                .subscribe(signResultBean -> {
                            if(signResultBean ==null){
                                return;
                            }
                            listener.onSuccess(signResultBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void signAward(OnLoadListener<SignAwardBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .SignAward());
        // Unlike most methods here, a failure reports the handled exception's message instead of
        // toString, and handleException runs twice, once for the message and once for the code.
        new RxLoadingWrapper<SignAwardBean>(mContext, false).execute(observable)
                .subscribe(signAwardBean -> {
                            if(signAwardBean ==null){
                                return;
                            }
                            listener.onSuccess(signAwardBean);
                        },
                        throwable -> listener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code));
    }

    @Override
    public void updateVersion(String version, OnLoadListener<VersionBean> listener) {
        // Two fixed arguments of 1 are sent ahead of the version string.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .updateVersion(1, 1, version));
        new RxLoadingWrapper<VersionBean>(mContext, false).execute(observable)
                .subscribe(versionBean -> {
                            if(versionBean ==null){
                                return;
                            }
                            listener.onSuccess(versionBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void memberLoginOut(String sessionid, OnLoadListener<BaseResponseText> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .memberLoginOut(sessionid));
        // Like checkWifiRegister, logout uses the one-argument wrapper, and it sends only the
        // session id.
        new RxLoadingWrapper<BaseResponseText>(mContext).execute(observable)
                .subscribe(baseResponseText -> {
                            if(baseResponseText ==null){
                                return;
                            }
                            listener.onSuccess(baseResponseText);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void changePassword(String OldPassword, String newPassWord, String mobile, OnLoadListener<UserChangeOtherBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .changePassword(OldPassword, newPassWord, mobile));
        // Like signAward, a failed password change reports the handled exception's message rather
        // than the throwable's toString.
        new RxLoadingWrapper<UserChangeOtherBean>(mContext, false).execute(observable)
                .subscribe(userChangeOtherBean -> {
                            if(userChangeOtherBean ==null){
                                return;
                            }
                            listener.onSuccess(userChangeOtherBean);
                        },
                        throwable -> listener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code));
    }

    @Override
    public void unreadCount(String memberId, OnLoadListener<Integer> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .unreadCount(memberId));
        // Because the count is boxed, a missing value is null and is dropped here, while a count
        // of 0 still reaches onSuccess.
        new RxLoadingWrapper<Integer>(mContext, false).execute(observable)
                .subscribe(integer -> {
                            if(integer ==null){
                                return;
                            }
                            listener.onSuccess(integer);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }

    @Override
    public void initShareGift(OnLoadListener<ShareBean> listener) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, MineNetApi.class)
                .initShareGift());
        // The share gift request takes no arguments, and its bean is passed on unchanged.
        new RxLoadingWrapper<ShareBean>(mContext, false).execute(observable)
                .subscribe(shareBean -> {
                            if(shareBean ==null){
                                return;
                            }
                            listener.onSuccess(shareBean);
                        },
                        throwable -> listener.onFail(throwable.toString(), ApiException.handleException(throwable).code));
    }
}
