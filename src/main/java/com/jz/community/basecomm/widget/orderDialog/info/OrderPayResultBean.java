/*
 * Plain data holder for an order or payment response, with one getter and setter per field and no
 * logic of its own.
 */
package com.jz.community.basecomm.widget.orderDialog.info;

/**
 * 下单/支付接口的返回：data 为交给支付 SDK 的支付串
 */
public class OrderPayResultBean {

    private int code;
    /**
     * msg and message are separate fields kept as received; nothing here picks one over the other.
     */
    private String msg;
    private String message;
    private String data;
    /**
     * orderId and orderNumber are stored independently, and neither is derived from the other.
     */
    private String orderId;
    private String orderNumber;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
