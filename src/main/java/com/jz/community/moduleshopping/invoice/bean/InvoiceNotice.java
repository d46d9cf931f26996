/*
 * Carries the invoicing notice as a single content string on top of BaseResponseInfo, null until
 * set.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 开票须知
 */
public class InvoiceNotice extends BaseResponseInfo {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
