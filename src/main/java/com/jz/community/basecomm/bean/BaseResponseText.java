/*
 * Extends BaseResponseInfo with one string result field, re_result, and its accessors.
 */
package com.jz.community.basecomm.bean;

public class BaseResponseText extends BaseResponseInfo {

    private String re_result;

    public String getRe_result() {
        return re_result;
    }

    public void setRe_result(String re_result) {
        this.re_result = re_result;
    }
}
