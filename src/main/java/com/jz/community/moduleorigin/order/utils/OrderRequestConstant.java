/*
 * Integer codes that tag the order flow's requests and results; each name has its own value from 3
 * to 12, so a handler comparing codes can tell every case apart, and a new constant needs an
 * unused number.
 */
package com.jz.community.moduleorigin.order.utils;

public class OrderRequestConstant {
    public static final int REQUEST_ADD_ADDRESS_CODE = 4;//去添加地址
    public static final int REQUEST_ORDER_PLA_COUPON_CODE = 5;//平台优惠券
    public static final int REQUEST_ORDER_SHOP_COUPON_CODE = 6;//店铺优惠券
    public static final int REQUEST_SELF_ADDRESS_CODE = 3;//本人编辑
    public static final int REQUEST_CARD_ORDER_PHONE_CODE = 7;//卡的号码充值
    public static final int REQUEST_COUPON_CANCEL_RESULT_CODE=8;//优惠券取消
    public static final int REQUEST_ORDER_DEFAULT_RESULT_CODE=9;//默认状态
    public static final int REQUEST_INVOICE_CODE=10;//发票回传
    public static final int REQUEST_ID_CARD_CODE = 11;//身份证
    public static final int REQUEST_UPDATE_CONSIGNEE_CODE=12;//编辑收货人
}
