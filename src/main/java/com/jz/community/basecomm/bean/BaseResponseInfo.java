/*
 * Holds the common envelope fields of an API response; LoginInfo, NearMarket and ShopCollectBean
 * extend it and add their own payload fields beside these.
 */
package com.jz.community.basecomm.bean;

/**
 * 接口返回的公共字段：code、message、result、success
 */
public class BaseResponseInfo<T> {
    private int code;
    private String message;
    /**
     * Kept as a raw string; LoginInfo.isResult treats the exact text "true" as success.
     */
    private String result;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
