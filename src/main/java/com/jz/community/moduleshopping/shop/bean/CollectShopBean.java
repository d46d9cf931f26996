/*
 * Plain holder for one favourite shop: id, name, logo, type code, status, grade, favourite count
 * and a choose flag, each behind a getter and setter.
 */
package com.jz.community.moduleshopping.shop.bean;

/**
 * One favourite shop; status 1 is open, shopTypeCode "1002" is a downstairs shop.
 */
public class CollectShopBean {
    private String id;
    private String name;
    private String logo;
    /**
     * Compared as a string, so "1002".equals(shopTypeCode) is the test, and a null code fails it.
     */
    private String shopTypeCode;
    /**
     * Reads 0 when not set, which is not the open code 1.
     */
    private int status;
    /**
     * Grade is text, not a number; parse it before comparing grades.
     */
    private String grade;
    private int favorateSum;
    /**
     * Selection state, false until set.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getFavorateSum() {
        return favorateSum;
    }

    public void setFavorateSum(int favorateSum) {
        this.favorateSum = favorateSum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
