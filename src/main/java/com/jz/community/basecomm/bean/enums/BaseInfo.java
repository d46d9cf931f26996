/*
 * Response bean that adds a single raw string field, re_result, to what it inherits from
 * BaseResponseInfo.
 */
package com.jz.community.basecomm.bean.enums;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class BaseInfo extends BaseResponseInfo {
    private String re_result;

    public String getRe_result() {
        return re_result;
    }

    public void setRe_result(String re_result) {
        this.re_result = re_result;
    }
}
