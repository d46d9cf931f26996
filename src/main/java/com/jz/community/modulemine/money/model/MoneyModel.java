/*
 * Declares the wallet requests of the mine module: balance, paged details, active offers,
 * recharge, exchange code lookup and redemption, and purchase info and submission. Every method
 * returns nothing and reports through the given OnLoadListener.
 */
package com.jz.community.modulemine.money.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.money.bean.MoneyActiveBean;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.bean.MoneyRechargeBean;
import com.jz.community.modulemine.money.bean.PurchaseInfoBean;

public interface MoneyModel {

    void initMoneyData(OnLoadListener<MoneyInfoBean> listener);

    /**
     * pageNum and pageSize select the page, and a detailType of 1 switches to a different detail
     * endpoint in the implementation.
     */
    void initMoneyDetailData(int pageNum, int pageSize,int detailType,OnLoadListener<MoneyDetailBean> listener);

    void initMoneyActive(OnLoadListener<MoneyActiveBean> listener);

    void reChargeMoney(String rechargeType,double money, OnLoadListener<MoneyRechargeBean> listener);

    void initCodeInfo(String alipayName,OnLoadListener<MoneyExchangeCodeBean> listener);

    void exchangeMoney(String code,OnLoadListener<BaseResponseInfo> listener);

    void initPurchaseInfo(OnLoadListener<PurchaseInfoBean> listener);

    /**
     * All purchase fields are passed as strings, count included.
     */
    void purchaseMoney(String company, String count, String name, String phone, String address, String email, OnLoadListener<PurchaseInfoBean> listener);
}
