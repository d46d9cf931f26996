/*
 * Four counts, one per order state, held as Integer so that an absent count can be told apart from
 * zero.
 */
package com.jz.community.modulemine.bean;

/**
 * 各状态订单数量（ods/orders/num-tag）；没有返回的数量为 null
 */
public class OrderNumInfo {

    /**
     * Auto-unboxing a null count into an int throws NullPointerException, so check each getter
     * before arithmetic or comparison.
     */
    private Integer waitPay;
    private Integer waitSend;
    private Integer waitReceive;
    private Integer wait_evaluat;

    public Integer getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(Integer waitPay) {
        this.waitPay = waitPay;
    }

    public Integer getWaitSend() {
        return waitSend;
    }

    public void setWaitSend(Integer waitSend) {
        this.waitSend = waitSend;
    }

    public Integer getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(Integer waitReceive) {
        this.waitReceive = waitReceive;
    }

    public Integer getWait_evaluat() {
        return wait_evaluat;
    }

    public void setWait_evaluat(Integer wait_evaluat) {
        this.wait_evaluat = wait_evaluat;
    }
}
