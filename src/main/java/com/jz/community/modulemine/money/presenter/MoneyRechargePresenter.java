/*
 * Loads recharge activities and starts a recharge through MoneyModel, forwarding success beans and
 * failure messages to the view's matching callbacks. Status codes are dropped on both failure
 * paths.
 */
package com.jz.community.modulemine.money.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;
import com.jz.community.modulemine.money.model.MoneyModel;
import com.jz.community.modulemine.money.model.MoneyModelImp;
import com.jz.community.modulemine.money.ui.MoneyRechargeView;

public class MoneyRechargePresenter extends BaseLifeCyclePresent<MoneyRechargeView.View> implements MoneyRechargeView.Presenter {

    private MoneyModel moneyModel;
    private MoneyRechargeView.View view;

    public MoneyRechargePresenter(MoneyRechargeView.View view) {
        this.view = view;
        // The view's context must be available at construction because the model is built from it.
        moneyModel = new MoneyModelImp(view.getContext());
    }

    @Override
    public void initMoneyActive() {
        moneyModel.initMoneyActive(new OnLoadListener<MoneyActiveBean>() {
            @Override
            public void onSuccess(MoneyActiveBean moneyActiveBean) {
                view.setActiveData(moneyActiveBean);
            }

            @Override
            public void onFail(String message, int status) {
                view.setActiveFail(message);
            }
        });
    }

    @Override
    public void rechargeMoney(String channel, double amount) {
        // channel and amount reach the model unchanged, and the recharge bean returned on success
        // goes straight to rechargeSuccess without inspection.
        moneyModel.reChargeMoney(channel, amount, new OnLoadListener<MoneyRechargeBean>() {
            @Override
            public void onSuccess(MoneyRechargeBean moneyRechargeBean) {
                view.rechargeSuccess(moneyRechargeBean);
            }

            @Override
            public void onFail(String message, int status) {
                view.rechargeFail(message);
            }
        });
    }
}
