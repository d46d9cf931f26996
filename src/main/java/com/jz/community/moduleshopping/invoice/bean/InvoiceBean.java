/*
 * Holds one page of a user's saved invoice headers. The entries sit in a list inside the _embedded
 * wrapper, with paging data beside it in page, so callers reach a header through
 * get_embedded().getUserInvoices(). Each entry is marked Serializable on its own, so a single
 * header can be handled apart from the page that carried it.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户发票抬头分页列表
 */
public class InvoiceBean extends BaseResponseInfo {

    /**
     * Wrapper for the header list. It is null until set, so get_embedded() can return null and
     * callers must check it before reaching the list.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging data for this page of headers, in the shared PageInfo type.
     */
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    /**
     * Static nested class that only carries the userInvoices list, so it can be created without an
     * InvoiceBean instance.
     */
    public static class EmbeddedBean {

        /**
         * May be null or empty when no headers were set; nothing here replaces null with an empty
         * list, so iterate only after a null check.
         */
        private List<UserInvoicesBean> userInvoices;

        public List<UserInvoicesBean> getUserInvoices() {
            return userInvoices;
        }

        public void setUserInvoices(List<UserInvoicesBean> userInvoices) {
            this.userInvoices = userInvoices;
        }

        /**
         * 发票抬头，invoiceTitle 0：个人，1：单位
         */
        public static class UserInvoicesBean extends BaseResponseInfo implements Serializable {

            /**
             * Identifier of this saved header, kept as a string with no format check.
             */
            private String id;
            /**
             * Primitive int, so a header whose value was never set reads as 0, the same as the
             * personal case in the class comment, not as a missing value.
             */
            private int invoiceTitle;
            /**
             * Holder contact fields are plain strings with no checks; any of them may be null.
             */
            private String username;
            private String userPhone;
            private String userEmail;
            /**
             * Company details sit on the same object as the personal fields, and nothing here
             * requires them when invoiceTitle marks a personal header, so they may be null.
             */
            private String corporationName;
            private String taxpayerCode;
            private String bankName;
            private String bankAccount;
            private String corporationPhone;
            private String corporationAddress;
            /**
             * Free-text field kept alongside whatever BaseResponseInfo holds; nothing in this
             * class sets or reads it.
             */
            private String msg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getInvoiceTitle() {
                return invoiceTitle;
            }

            public void setInvoiceTitle(int invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserEmail() {
                return userEmail;
            }

            public void setUserEmail(String userEmail) {
                this.userEmail = userEmail;
            }

            public String getCorporationName() {
                return corporationName;
            }

            public void setCorporationName(String corporationName) {
                this.corporationName = corporationName;
            }

            public String getTaxpayerCode() {
                return taxpayerCode;
            }

            public void setTaxpayerCode(String taxpayerCode) {
                this.taxpayerCode = taxpayerCode;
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

            public String getCorporationAddress() {
                return corporationAddress;
            }

            public void setCorporationAddress(String corporationAddress) {
                this.corporationAddress = corporationAddress;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
