/*
 * Contract for the recharge records screen: the presenter loads records from two numbers, and the
 * view shows them or an error message.
 */
package com.jz.community.modulemine.rechargephone.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;

public interface FareDealView {
    interface View extends MVPContract.View{

        //加载充值记录
        void setPhoneFareData(FareDealBean dealBean);

        void phoneFareFail(String error);

    }

    interface Presenter extends MVPContract.Presenter<FareDealView.View>{

        //查询充值记录
        void initPhoneFare(int rows, int pageNumber);

    }
}
