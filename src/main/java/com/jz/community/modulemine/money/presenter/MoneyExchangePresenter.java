/*
 * Drives the exchange-code flow through MoneyModel: initExchangeInfo looks up what a code grants
 * and exchangeMoney redeems it, each outcome going to its own view callback. Nothing here orders
 * the two calls, so the view decides whether a lookup comes before redemption.
 */
package com.jz.community.modulemine.money.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;
import com.jz.community.modulemine.money.model.MoneyModel;
import com.jz.community.modulemine.money.model.MoneyModelImp;
import com.jz.community.modulemine.money.ui.MoneyExchangeView;

public class MoneyExchangePresenter extends BaseLifeCyclePresent<MoneyExchangeView.View> implements MoneyExchangeView.Presenter {

    private MoneyModel moneyModel;
    private MoneyExchangeView.View view;

    public MoneyExchangePresenter(MoneyExchangeView.View view) {
        this.view = view;
        // The model takes the view's context, so the view must be ready to supply one at
        // construction.
        moneyModel = new MoneyModelImp(view.getContext());
    }

    @Override
    public void initExchangeInfo(String password) {
        moneyModel.initCodeInfo(password, new OnLoadListener<MoneyExchangeCodeBean>() {
            @Override
            public void onSuccess(MoneyExchangeCodeBean moneyExchangeCodeBean) {
                view.getCodeSuccess(moneyExchangeCodeBean);
            }

            @Override
            public void onFail(String message, int status) {
                view.getCodeFail(message);
            }
        });
    }

    @Override
    public void exchangeMoney(String pwd) {
        moneyModel.exchangeMoney(pwd, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo infoBean) {
                // The response body is discarded; the view only learns that redemption succeeded.
                view.exchangeSuccess();
            }

            @Override
            public void onFail(String message, int status) {
                // Unlike the lookup failure, this passes the status along with the message, so the
                // view can react differently per status.
                view.exchangeFail(status, message);
            }
        });
    }
}
