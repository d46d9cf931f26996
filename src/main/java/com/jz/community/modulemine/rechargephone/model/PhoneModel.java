/*
 * Declares the recharge screen's data calls: a paged denomination list, balance info, placing a
 * recharge order and a paged recharge history. None returns a value; each reports through the
 * OnLoadListener it receives.
 */
package com.jz.community.modulemine.rechargephone.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.rechargephone.bean.FareDealBean;
import com.jz.community.modulemine.rechargephone.bean.PhoneFareBean;
import com.jz.community.modulemine.rechargephone.bean.PhonePriceBean;

public interface PhoneModel {
    public void initPhoneData(int curPage, int pageSize, OnLoadListener<PhonePriceBean> onLoadListener);
    public void initMyMoneyData(OnLoadListener<MoneyInfoBean> onLoadListener);
    /**
     * In the implementation, type 1, 2 and 4 select the MicroMessenger, Alipay and Ecard pay
     * types; any other type sends an empty pay type.
     */
    public void rechargePhone(String phoneNum,int type,String id,OnLoadListener<PhoneFareBean> onLoadListener);
    public void initPhoneFare(int curPage, int pageSize, OnLoadListener<FareDealBean> onLoadListener);
}
