/*
 * Plain data holder for one record with an id, an integer status, an amount of money and a parent
 * name.
 */
package com.jz.community.basecomm.bean;

/**
 * 当前用户的推手信息
 */
public class PushHand {
    private String id;
    /**
     * Defaults to 0 if never set.
     */
    private int dataStatus;
    /**
     * The amount is a string, so it needs parsing before any arithmetic.
     */
    private String money;
    private String parentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
