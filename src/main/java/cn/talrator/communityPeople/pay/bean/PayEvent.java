/*
 * Mutable holder for one payment outcome: a result code, a method name and a result value, all set
 * through unchecked setters; the ints default to 0 and the method to null.
 */
package cn.talrator.communityPeople.pay.bean;

/**
 * 支付结果事件（经 RxBus 发出）
 */
public class PayEvent {
    private int resultCode;
    private String payMethod;
    private int payResult;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}
