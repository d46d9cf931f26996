/*
 * One selectable refund reason, made of an int id, its text, and a check flag that list code can
 * toggle. The flag is false until set.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

/**
 * 退款原因
 */
public class OrderReFundReason {

    private int id;
    private String reason;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
