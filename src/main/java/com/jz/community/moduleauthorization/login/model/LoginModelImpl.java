/*
 * Runs the login requests against the Context given at construction. Login and SMS code go through
 * task objects whose callback result is null-checked and cast to LoginInfo. Password reset and
 * push binding build an Rx observable from the LoginResetPwdApi client and run it through
 * RxLoadingWrapper, and the binding ignores both outcome paths.
 */
package com.jz.community.moduleauthorization.login.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.GetSmsCodeTask;
import com.jz.community.moduleauthorization.login.net.LoginResetPwdApi;
import com.jz.community.moduleauthorization.login.task.GetLoginPwdTask;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginModelImpl implements LoginModel {

    /**
     * Every method casts this Context: the tasks need an Activity and the observables an
     * RxFragmentActivity, so any other Context type throws ClassCastException when a request
     * starts.
     */
    private Context mContext;

    public LoginModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestLoginInfo(String username, String password, String loginType, String deviceId, String deviceName, String vercode, OnLoadListener<LoginInfo> onLoadListener) {
        new GetLoginPwdTask((Activity) mContext, result -> {
            // A null result is reported as a failure with an empty message and code 0.
            if (result == null) {
                onLoadListener.onFail("", 0);
                return;
            }
            onLoadListener.onSuccess((LoginInfo) result);
        }).execute(username, password, loginType, deviceId, deviceName, vercode);
    }

    @Override
    public void requestGetSmsCode(String type, String phone, OnLoadListener<LoginInfo> onLoadListener) {
        new GetSmsCodeTask((Activity) mContext, true, result -> {
            if (result == null) {
                onLoadListener.onFail("", 0);
                return;
            }
            // Null handling is the same as for login; a non-null result is cast to LoginInfo to
            // match the listener's type.
            onLoadListener.onSuccess((LoginInfo) result);
        }).execute(type, phone);
    }

    @Override
    public void requestGetResetPwd(HashMap<String, Object> param, OnLoadListener<BaseResponseInfo> onLoadListener) {
        // A key missing from param gives a null argument, and a value that is not a String throws
        // ClassCastException at the cast.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LoginResetPwdApi.class)
                .getResetInfo((String) param.get("username"), (String) param.get("password"), (String) param.get("vCode")));
        // ApiException.handleException turns any error into the message and code passed to onFail.
        new RxLoadingWrapper<BaseResponseInfo>(mContext, false).execute(observable)
                .subscribe(info -> onLoadListener.onSuccess(info),
                        throwable -> onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code));
    }

    @Override
    public void requestBindJupsh(HashMap<String, Object> param) {
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, LoginResetPwdApi.class)
                .getBindJupsh(param));
        // Both subscriber callbacks are empty, so success and failure are discarded and the caller
        // cannot see the outcome.
        new RxLoadingWrapper<String>(mContext, false).execute(observable)
                .subscribe(result -> {
                }, throwable -> {
                });
    }
}
