/*
 * Loads the purchase data and submits a purchase through MoneyModel, routing each result to the
 * view. A load failure with status 404 is treated as having no data, so the view shows its empty
 * state instead of an error message.
 */
package com.jz.community.modulemine.money.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;
import com.jz.community.modulemine.money.model.MoneyModel;
import com.jz.community.modulemine.money.model.MoneyModelImp;
import com.jz.community.modulemine.money.ui.MoneyPurchaseView;

public class MoneyPurchasePresenter extends BaseLifeCyclePresent<MoneyPurchaseView.View> implements MoneyPurchaseView.Presenter {

    private MoneyModel moneyModel;
    private MoneyPurchaseView.View view;

    public MoneyPurchasePresenter(MoneyPurchaseView.View view) {
        this.view = view;
        // The model is created from the view's context, which must be available when this
        // constructor runs.
        moneyModel = new MoneyModelImp(view.getContext());
    }

    @Override
    public void initPurchaseData() {
        moneyModel.initPurchaseInfo(new OnLoadListener<PurchaseInfoBean>() {
            @Override
            public void onSuccess(PurchaseInfoBean purchaseInfoBean) {
                view.initPurchaseDataSuccess(purchaseInfoBean);
            }

            @Override
            public void onFail(String message, int status) {
                // For example, status 404 calls noPurchaseData without the message, while status
                // 500 calls initPurchaseDataFail with it.
                if (status == 404) {
                    view.noPurchaseData();
                } else {
                    view.initPurchaseDataFail(message);
                }
            }
        });
    }

    @Override
    public void purchaseMoney(String value1, String value2, String value3, String value4, String value5, String value6) {
        // The six values are handed to the model in the same order they arrive. How they are
        // packed into the request body is decided there.
        moneyModel.purchaseMoney(value1, value2, value3, value4, value5, value6, new OnLoadListener<PurchaseInfoBean>() {
            @Override
            public void onSuccess(PurchaseInfoBean purchaseInfoBean) {
                view.purchaseMoneySuccess(purchaseInfoBean);
            }

            @Override
            public void onFail(String message, int status) {
                // Purchase failures are not split by status; even a 404 here only shows the
                // message.
                view.purchaseMoneyFail(message);
            }
        });
    }
}
