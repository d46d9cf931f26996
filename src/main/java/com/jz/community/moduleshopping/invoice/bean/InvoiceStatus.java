/*
 * Holds an order's invoice state together with the header details it was issued under, as flat
 * fields rather than a nested header object.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 订单的开票状态与抬头信息，invoiceStatus 为 6 时已开票
 */
public class InvoiceStatus extends BaseResponseInfo {

    /**
     * Primitive int, so an absent value reads as 0, which is not the issued value named in the
     * class comment.
     */
    private int invoiceStatus;
    /**
     * Address of the invoice PDF as a plain string with no checks; null if never set.
     */
    private String pdfUrl;
    /**
     * Header kind as an int, reading 0 when absent.
     */
    private int invoiceTitle;
    /**
     * Kept apart from invoiceTitle; both are plain ints and nothing here ties them together.
     */
    private int type;
    /**
     * Only some names match InvoiceBean's header entries: this class uses userRealName,
     * corporationSite and userMail where that one uses username, corporationAddress and userEmail.
     * Copying between the two types therefore needs a field-by-field mapping.
     */
    private String userRealName;
    private String corporationName;
    private String bankName;
    private String bankAccount;
    private String corporationPhone;
    private String corporationSite;
    private String userMail;
    private String userPhone;

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(int invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getCorporationSite() {
        return corporationSite;
    }

    public void setCorporationSite(String corporationSite) {
        this.corporationSite = corporationSite;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
