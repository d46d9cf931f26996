/*
 * Holds one enterprise purchase request: the contact and company details as text, plus a status
 * code. Every field is a plain value with no checks.
 */
package com.jz.community.modulemine.money.bean;

/**
 * 企业采购记录（wlt/ent）：status 1 审核中，2、3 审核通过，4 兑换码已发放，5 审核未通过
 */
public class PurchaseInfoBean {

    private String company;
    /**
     * count is text, so a quantity check needs parsing, and both "" and null must be handled.
     */
    private String count;
    private String name;
    private String phone;
    private String address;
    private String email;
    /**
     * status defaults to 0 when never set, which matches none of the listed codes, so display code
     * needs a case for it.
     */
    private int status;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
