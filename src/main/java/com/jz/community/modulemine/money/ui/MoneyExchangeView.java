package com.jz.community.modulemine.money.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.money.bean.MoneyExchangeCodeBean;

/**
 * @moduleName: 我的钱包
 * @className: MoneyExchangeView
 * @packageName: com.jz.community.modulemine.money.ui
 * @description: E卡兑换View层
 */
public interface MoneyExchangeView extends MVPContract {
    /**
     * Callbacks the presenter drives on the page: the lookup result or failure, and redemption
     * success or failure.
     */
    interface View extends MVPContract.View{
        /**
         * 获取兑换码后的面值信息
         * @param codeBean
         */
        void getCodeSuccess(MoneyExchangeCodeBean codeBean);
        /**
         * 兑换成功
         *
         */
        void exchangeSuccess();

        /**
         * 查询兑换码失败
         * @param errorMessage 错误信息
         */
        void getCodeFail(String errorMessage);

        /**
         * 兑换失败
         * @param code 错误码
         * @param errorMessage 错误信息
         */
        void exchangeFail(int code, String errorMessage);
    }

    /**
     * initExchangeInfo only queries a code's face value. exchangeMoney performs the redemption.
     */
    interface Presenter extends MVPContract.Presenter<View>{
        /**
         * 查询兑换码的信息
         * @param code
         */
        void initExchangeInfo(String code);

        /**
         * 使用兑换码兑换E卡
         * @param eCard
         */
        void exchangeMoney(String eCard);

    }

}
