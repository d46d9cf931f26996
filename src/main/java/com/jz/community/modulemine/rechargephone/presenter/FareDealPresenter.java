/*
 * Presenter for the recharge records screen: it builds a PhoneModel from the view's context,
 * passes the view's two numbers to the model unchanged, and forwards the resulting bean or error
 * message back to the view, dropping the error code.
 */
package com.jz.community.modulemine.rechargephone.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;
import com.jz.community.modulemine.rechargephone.model.PhoneModel;
import com.jz.community.modulemine.rechargephone.model.PhoneModelImp;
import com.jz.community.modulemine.rechargephone.ui.FareDealView;

/**
 * 充值记录
 */
public class FareDealPresenter extends BaseLifeCyclePresent<FareDealView.View> implements FareDealView.Presenter {

    private FareDealView.View view;
    private PhoneModel phoneModel;

    /**
     * The model is created here, so the view must already return a usable context when the
     * presenter is built.
     */
    public FareDealPresenter(FareDealView.View view) {
        this.view = view;
        phoneModel = new PhoneModelImp(view.getContext());
    }

    @Override
    public void initPhoneFare(int rows, int pageNumber) {
        phoneModel.initPhoneFare(rows, pageNumber, new OnLoadListener<FareDealBean>() {
            @Override
            public void onSuccess(FareDealBean bean) {
                view.setPhoneFareData(bean);
            }

            @Override
            public void onFail(String error, int errCode) {
                view.phoneFareFail(error);
            }
        });
    }
}
