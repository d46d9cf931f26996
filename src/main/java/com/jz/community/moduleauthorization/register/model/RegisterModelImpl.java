/*
 * Serves login and SMS-code requests through callback tasks and serves registration through an Rx
 * pipeline. A null task result is reported as onFail with code 0. An Rx error is converted by
 * ApiException into a message and a code. The stored Context is cast to Activity for the tasks and
 * to RxFragmentActivity for registration, so the caller must pass an RxFragmentActivity or those
 * casts throw ClassCastException.
 */
package com.jz.community.moduleauthorization.register.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.GetSmsCodeTask;
import com.jz.community.moduleauthorization.login.task.GetLoginPwdTask;
import com.jz.community.moduleauthorization.register.bean.RegisterInfo;
import com.jz.community.moduleauthorization.register.net.RegisterApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RegisterModelImpl implements RegisterModel {

    /**
     * The casts below require this to be an RxFragmentActivity for requestRegisterInfo and at
     * least an Activity for the other two methods.
     */
    private Context mContext;

    public RegisterModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestLoginInfo(String phone, String
            code, String isCodeLogin, String title, String shareFlag, String mac, OnLoadListener<LoginInfo> onLoadListener) {
        // The task receives the six values in the same order as this method's parameters.
        new GetLoginPwdTask((Activity) mContext, result -> {
            // A null result (no answer, or an error status) goes to onFail with an empty message.
            if (result == null) {
                onLoadListener.onFail("", 0);
                return;
            }
            // A non-null result is cast to LoginInfo, so a result of any other type would throw
            // here.
            onLoadListener.onSuccess((LoginInfo) result);
        }).execute(phone, code, isCodeLogin, title, shareFlag, mac);
    }


    @Override
    public void requestGetSmsCode(String type, String phone, OnLoadListener<LoginInfo> onLoadListener) {
        new GetSmsCodeTask((Activity) mContext, true, result -> {
            // A null result (the request failed) goes to onFail with an empty message.
            if (result == null) {
                onLoadListener.onFail("", 0);
                return;
            }
            onLoadListener.onSuccess((LoginInfo) result);
        }).execute("2", phone);
    }


    @Override
    public void requestRegisterInfo(HashMap<String, String> param, OnLoadListener<RegisterInfo> onLoadListener) {
        // The parameter map is wrapped in a JsonBody as the request body, and the call is bound to
        // the activity through HttpRxObservable.
        Observable observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, RegisterApi.class).getRegisterInfo(new JsonBody(param)));

        new RxLoadingWrapper(mContext, false).
                execute(observable).subscribe(new Consumer<RegisterInfo>() {
            @Override
            public void accept(RegisterInfo info) throws Exception {
                // The parsed RegisterInfo goes to the listener unchanged; nothing here checks its
                // content.
                onLoadListener.onSuccess(info);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // handleException is called twice on the same throwable, once for the message and
                // once for the code.
                onLoadListener.onFail(ApiException.handleException(throwable).message,ApiException.handleException(throwable).code);
            }
        });

    }

}
