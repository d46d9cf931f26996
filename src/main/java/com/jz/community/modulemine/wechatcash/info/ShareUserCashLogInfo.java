/*
 * Result of a withdrawal request: GeUserCashTask parses the server's JSON reply into this class,
 * which adds an amount, an error code, an error message and an integer status to the common fields
 * of BaseResponseInfo. The amount and error fields are strings, and cashStatus reads 0 until set.
 */
package com.jz.community.modulemine.wechatcash.info;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class ShareUserCashLogInfo extends BaseResponseInfo {

    private String cashAmount;
    private String cashErrorCode;
    private String cashErrorMessage;
    private int cashStatus;

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashErrorCode() {
        return cashErrorCode;
    }

    public void setCashErrorCode(String cashErrorCode) {
        this.cashErrorCode = cashErrorCode;
    }

    public String getCashErrorMessage() {
        return cashErrorMessage;
    }

    public void setCashErrorMessage(String cashErrorMessage) {
        this.cashErrorMessage = cashErrorMessage;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }
}
