package com.jz.community.moduleshopping.integralGoods.bean;

/**
 * Today's sign-in state: status "0" or "1" when signed in.
 */
public class SignDataBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
