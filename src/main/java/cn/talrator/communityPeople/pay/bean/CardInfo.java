/*
 * Holds the balance as a String exactly as received, with no parsing or rounding.
 */
package cn.talrator.communityPeople.pay.bean;

/**
 * 当前登录人的卡信息（余额）
 */
public class CardInfo {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
