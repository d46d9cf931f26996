/*
 * Contract between the purchase screen and its presenter: the presenter loads an existing purchase
 * record or submits a new one and reports through the View callbacks, where noPurchaseData means
 * no record exists yet.
 */
package com.jz.community.modulemine.money.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;

public interface MoneyPurchaseView extends MVPContract {
    interface View extends MVPContract.View{
        void initPurchaseDataSuccess(PurchaseInfoBean bean);
        void initPurchaseDataFail(String msg);
        void noPurchaseData();
        void purchaseMoneySuccess(PurchaseInfoBean bean);
        void purchaseMoneyFail(String msg);
    }

    interface Presenter extends MVPContract.Presenter<MoneyPurchaseView.View>{
        void initPurchaseData();
        void purchaseMoney(String company, String count, String contact, String phone, String address, String email);
    }
}
