/*
 * Forwards the balance and balance-log requests of the money detail screen to MoneyModel and hands
 * each result to the view. A success goes to the matching setter, and a failure passes only its
 * message to showError, dropping the status.
 */
package com.jz.community.modulemine.money.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.model.MoneyModel;
import com.jz.community.modulemine.money.model.MoneyModelImp;
import com.jz.community.modulemine.money.ui.MoneyDetailView;

public class MoneyDetailPresenter extends BaseLifeCyclePresent<MoneyDetailView.View> implements MoneyDetailView.Presenter {

    private MoneyModel moneyModel;
    private MoneyDetailView.View view;

    public MoneyDetailPresenter(MoneyDetailView.View view) {
        this.view = view;
        // The model is built from the view's context, so the view must already return a usable
        // context when the presenter is constructed.
        moneyModel = new MoneyModelImp(view.getContext());
    }

    @Override
    public void initMoneyData() {
        moneyModel.initMoneyData(new OnLoadListener<MoneyInfoBean>() {
            @Override
            public void onSuccess(MoneyInfoBean moneyInfoBean) {
                view.setMoneyData(moneyInfoBean);
            }

            @Override
            public void onFail(String message, int status) {
                view.showError(message);
            }
        });
    }

    @Override
    public void initMoneyDetailList(int page, int size, int pushHandFromType) {
        // page, size and pushHandFromType are passed through unchanged. The caller keeps the page
        // counter and decides whether a result replaces its list or extends it.
        moneyModel.initMoneyDetailData(page, size, pushHandFromType, new OnLoadListener<MoneyDetailBean>() {
            @Override
            public void onSuccess(MoneyDetailBean moneyDetailBean) {
                view.setMoneyDetailData(moneyDetailBean);
            }

            @Override
            public void onFail(String message, int status) {
                view.showError(message);
            }
        });
    }

}
