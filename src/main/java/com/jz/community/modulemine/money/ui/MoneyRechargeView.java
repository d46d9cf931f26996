/*
 * Contract between the recharge screen and its presenter: the presenter loads the gift rule and
 * starts a recharge from a channel string and an amount, and the view gets each outcome through
 * four callbacks.
 */
package com.jz.community.modulemine.money.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;

public interface MoneyRechargeView extends MVPContract {

    interface View extends MVPContract.View{
        void setActiveData(MoneyActiveBean activeBean);

        void rechargeSuccess(MoneyRechargeBean bean);

        void setActiveFail(String s);

        void rechargeFail(String s);
    }

    interface Presenter extends MVPContract.Presenter<View>{
        void initMoneyActive();

        void rechargeMoney(String type,double money);
    }
}
