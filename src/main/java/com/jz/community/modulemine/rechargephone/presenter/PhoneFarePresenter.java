/*
 * Presenter for the phone top-up screen, joining PhoneFareView to a PhoneModel made from the
 * view's context. Each of its three operations starts one model request with an OnLoadListener
 * that sends the success bean to one view method and the error message to a paired failure method.
 * The error code is always dropped. No state is shared between the requests beyond the view and
 * the model.
 */
package com.jz.community.modulemine.rechargephone.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;
import com.jz.community.modulemine.rechargephone.model.PhoneModel;
import com.jz.community.modulemine.rechargephone.model.PhoneModelImp;
import com.jz.community.modulemine.rechargephone.ui.PhoneFareView;

/**
 * 话费
 */
public class PhoneFarePresenter extends BaseLifeCyclePresent<PhoneFareView.View> implements PhoneFareView.Presenter {

    private PhoneFareView.View view;
    private PhoneModel phoneModel;

    /**
     * Keeps its own reference to the view beside the base class, and builds the model at once, so
     * the view's context must be ready when the presenter is made.
     */
    public PhoneFarePresenter(PhoneFareView.View view) {
        this.view = view;
        phoneModel = new PhoneModelImp(view.getContext());
    }

    @Override
    public void initPhoneData(int pageNumber, int rowsNumber) {
        phoneModel.initPhoneData(pageNumber, rowsNumber, new OnLoadListener<PhonePriceBean>() {
            @Override
            public void onSuccess(PhonePriceBean bean) {
                view.setPhoneData(bean);
            }

            @Override
            public void onFail(String error, int errCode) {
                view.phoneDataFail(error);
            }
        });
    }

    @Override
    public void initMoneyData() {
        phoneModel.initMyMoneyData(new OnLoadListener<MoneyInfoBean>() {
            @Override
            public void onSuccess(MoneyInfoBean bean) {
                view.setMoneyData(bean);
            }

            @Override
            public void onFail(String error, int errCode) {
                view.MoneyDataFail(error);
            }
        });
    }

    @Override
    public void rechargePhone(String phone, int purchaseWay, String num) {
        // Phone number, purchase way and amount go to the model unchanged; this presenter checks
        // none of them, so empty or badly formed input is left to the model.
        phoneModel.rechargePhone(phone, purchaseWay, num, new OnLoadListener<PhoneFareBean>() {
            @Override
            public void onSuccess(PhoneFareBean bean) {
                view.PhoneFareSuccess(bean);
            }

            @Override
            public void onFail(String error, int errCode) {
                view.PhoneFareFail(error);
            }
        });
    }

}
