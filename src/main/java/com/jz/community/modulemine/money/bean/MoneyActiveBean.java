/*
 * Describes one recharge bonus activity by its name, threshold price and bonus offerPrice; both
 * money values are kept as text.
 */
package com.jz.community.modulemine.money.bean;

/**
 * 充值赠送活动（chn/chunnel-card-activities）：isOpen 为 0 时活动可用，充满 price 赠送 offerPrice
 */
public class MoneyActiveBean {

    /**
     * isOpen defaults to 0 if it is never set, which is the same as the open value.
     */
    private int isOpen;
    private String name;
    private String price;
    private String offerPrice;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }
}
