/*
 * Serializable data holder for one parcel, with getters and setters only; the courier company sits
 * in a nested CompanyBean that holds a name and an icon.
 */
package com.jz.community.moduleexpress.express.info;

import java.io.Serializable;

/**
 * 一件快递包裹：运单号、快递公司、提货码、签收状态、代收点、到件时间
 */
public class ExpressInfoBean implements Serializable {

    private String id;
    private String code;
    private String sign_code;
    /**
     * Kept as a string; this class gives its values no meaning.
     */
    private String is_sign;
    private String spu_name;
    /**
     * Stored unparsed, so any date handling falls to the caller.
     */
    private String add_time;
    /**
     * Null until set, so check it before reading the company's name or icon.
     */
    private CompanyBean company;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSign_code() {
        return sign_code;
    }

    public void setSign_code(String sign_code) {
        this.sign_code = sign_code;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Also Serializable, because serializing ExpressInfoBean writes this field too, and a
     * non-serializable type here would throw NotSerializableException.
     */
    public static class CompanyBean implements Serializable {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
