/*
 * Each constant carries one fixed int code, set by the constructor and read through getCodeType;
 * nothing changes it later.
 */
package com.jz.community.basecomm.bean.enums;

/**
 * 支付结果码：RECODE_1 为支付回调的成功码（0），RECODE_4 为接口返回的成功码（200）
 */
public enum CodeType {
    RECODE_1(0),
    RECODE_4(200);

    private int codeType;

    CodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeType() {
        return codeType;
    }
}
