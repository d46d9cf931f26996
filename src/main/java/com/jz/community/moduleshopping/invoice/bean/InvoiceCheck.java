/*
 * Response bean that adds two boolean flags, sumCheck and timeCheck, to the fields inherited from
 * BaseResponseInfo; GetInvoiceCheckTask parses the check endpoint's JSON into it.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class InvoiceCheck extends BaseResponseInfo {

    private boolean sumCheck;
    private boolean timeCheck;

    public boolean isTimeCheck() {
        return timeCheck;
    }

    public void setTimeCheck(boolean timeCheck) {
        this.timeCheck = timeCheck;
    }

    public boolean isSumCheck() {
        return sumCheck;
    }

    public void setSumCheck(boolean sumCheck) {
        this.sumCheck = sumCheck;
    }
}
