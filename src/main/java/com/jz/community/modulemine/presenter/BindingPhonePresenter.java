/*
 * Connects the phone-binding screen to the mine model. The constructor builds the model from the
 * view's context, so the view must already be attached to one. Each method sends the model one
 * request: asking for an SMS code, or checking whether a mobile number is registered for Wi-Fi. It
 * then passes the successful result straight to the matching view method.
 */
package com.jz.community.modulemine.presenter;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.model.MineModel;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.modulemine.ui.BindingPhoneView;

public class BindingPhonePresenter extends BaseLifeCyclePresent<BindingPhoneView.View> implements BindingPhoneView.Presenter {
    private BindingPhoneView.View view;
    private MineModel mineModel;

    public BindingPhonePresenter(BindingPhoneView.View view) {
        this.view = view;
        // The view must be non-null here, because the model is built from its context.
        mineModel = new MineModelImp(view.getContext());
    }

    @Override
    public void getSmsCode(String buyerTel, String isImgCode) {
        // The second argument is passed to the model as given; on success the LoginInfo reaches
        // the view unchanged.
        mineModel.getSmsCode(buyerTel, isImgCode, new OnLoadListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                view.showSmsCode(loginInfo);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    @Override
    public void checkWifiRegister(String mobile) {
        // The BaseResponseText is handed to the view as-is, so any judgement of its contents
        // happens in the view.
        mineModel.checkWifiRegister(mobile, new OnLoadListener<BaseResponseText>() {
            @Override
            public void onSuccess(BaseResponseText baseResponseText) {
                view.showCheckWifiRegister(baseResponseText);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }
}
