/*
 * Extends BaseResponseInfo with two counts, amount and pageview. Both are held as strings, so
 * callers must parse them before doing arithmetic.
 */
package com.jz.community.basecomm.bean;

public class NoteCount extends BaseResponseInfo {

    private String amount;
    private String pageview;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPageview() {
        return pageview;
    }

    public void setPageview(String pageview) {
        this.pageview = pageview;
    }


}
