/*
 * Shared keys for the pay flow: the WeChat result broadcast action, the result codes 0 success, 1
 * cancel and 2 error, the method and medium strings that the pay code matches, and the UnionPay
 * request code.
 */
package cn.talrator.communityPeople.pay.constants;

public interface CommUnityPayConstants {
    /**
     * 微信Intent Action
     */
    String WEIXIN_PAY_INTENT_ACTION = "XIU_PAY_WEIXIN_RESULT_INTENT";

    /**
     * 支付结果
     */
    int PAY_RESULT_SUCCESS = 0;
    int PAY_RESULT_CANCEL = 1;
    int PAY_RESULT_ERROR = 2;

    /**
     * 支付方式：余额支付
     */
    String PAY_METHOD_BALANCE = "balance";

    /**
     * 支付方式：微信
     */
    String PAY_METHOD_WECHAT = "WeChat";

    /**
     * 支付方式：支付宝
     */
    String PAY_METHOD_ALIPAY_SDK = "ALIPAY_WIRE_APP";
    /**
     * 支付方式：银联
     */
    String PAY_METHOD_UNIONPAY = "CHINAPAY_MOBILE_APP";

    /**
     * 调用银联支付插件
     */
    int REQUEST_CODE_SUCCESS = 0x0A;
    /**
     * 支付中介：app
     */
    String PAY_MEDIUM_APP = "app";

    /**
     * isSurportPay accepts only these two methods.
     */
    String[] SURPORT_PAY_METHOD_LIST = {PAY_METHOD_ALIPAY_SDK, PAY_METHOD_WECHAT};
}
