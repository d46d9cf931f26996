/*
 * Holds both the result of checking whether an exchange is allowed and the result of carrying it
 * out, in four independent fields with plain accessors.
 */
package com.jz.community.moduleshopping.integralGoods.bean;

/**
 * Answer of the points exchange check (isExchange, message) and of the exchange itself (resultCode 0 is success, resultMessage).
 */
public class IntegralConfirmResultInfo {
    private boolean isExchange;
    private String message;
    /**
     * As an int this reads 0 when never set, which is the success value, so a missing code looks
     * like success.
     */
    private int resultCode;
    private String resultMessage;

    /**
     * Returns false when the field was never set, the Java default for boolean.
     */
    public boolean isIsExchange() {
        return isExchange;
    }

    public void setIsExchange(boolean isExchange) {
        this.isExchange = isExchange;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
