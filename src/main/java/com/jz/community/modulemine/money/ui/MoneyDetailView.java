/*
 * Declares an MVP contract for a money detail screen: the view receives money info, a detail
 * result or an error text, and the presenter loads the info and paged detail rows by movement
 * type.
 */
package com.jz.community.modulemine.money.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;

public interface MoneyDetailView extends MVPContract {

    interface View extends MVPContract.View {
        void setMoneyData(MoneyInfoBean moneyInfoBean);

        void setMoneyDetailData(MoneyDetailBean moneyDetailBean);

        void showError(String error);
    }

    interface Presenter extends MVPContract.Presenter<MoneyDetailView.View> {
        void initMoneyData();

        void initMoneyDetailList(int movementType,int pageNum, int pageSize);
    }
}
