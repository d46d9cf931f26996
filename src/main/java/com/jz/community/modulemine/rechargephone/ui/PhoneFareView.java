/*
 * Contract for the phone top-up screen, pairing each presenter request with one success and one
 * failure callback on the view: top-up price options, the wallet card balance and the outcome of
 * placing a top-up order. Failures reach the view only as a message string.
 */
package com.jz.community.modulemine.rechargephone.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;

public interface PhoneFareView extends MVPContract {

    interface View extends MVPContract.View{

        //加载话费金额
        void setPhoneData(PhonePriceBean phonePriceBean);

        void phoneDataFail(String error);

        //获取余额储值卡数据
        void setMoneyData(MoneyInfoBean moneyInfoBean);

        void MoneyDataFail(String error);

        //话费充值下单成功
        void PhoneFareSuccess(PhoneFareBean fareBean);

        void PhoneFareFail(String error);

    }

    interface Presenter extends MVPContract.Presenter<PhoneFareView.View>{

        //加载话费金额
        void initPhoneData(int pageNumber, int rowsNumber);

        //获取余额储值卡数据
        void initMoneyData();

        //话费下单
        void rechargePhone(String phone, int purchaseWay, String num);

    }
}
