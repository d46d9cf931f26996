/*
 * Enum tying each constant to a status number (200, 500, 503, 409); the public setter changes that
 * number for every user of the constant.
 */
package com.jz.community.basecomm.net.retrofit.eventType;

public enum ErrorCode {
    /**
     * 0-成功
     * 1-服务器出错
     * 2-超时
     */
    CODE_0(200),CODE_1(500),CODE_2(503),CODE_3(409);
    private int showCodeType;

    public int getShowCodeType() {
        return showCodeType;
    }

    public void setShowCodeType(int showCodeType) {
        this.showCodeType = showCodeType;
    }

    ErrorCode(int showCodeType){
        this.showCodeType=showCodeType;
    }
}
