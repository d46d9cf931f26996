/*
 * Data holder for a cart response. It has a valid list of CartShopInfo entries, an invalid list of
 * CartGoodInfo entries, an id, an int total and one nested subtract promotion rule. The getters
 * and setters read and write the fields with no checks or conversion. Fields that are never set
 * stay null, and total stays 0.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import java.util.List;

public class NewCartListInfo {

    /**
     * The setter keeps the caller's list reference and the getter returns that same object. Edits
     * made to the list elsewhere therefore show up here.
     */
    private List<CartShopInfo> validGoods;
    private List<CartGoodInfo> invalidGoods;
    private String id;
    /**
     * This is a primitive int, so a missing value reads as 0 instead of null.
     */
    private int total;
    private PromotionSubtractRuleVOBean promotionSubtractRuleVO;

    public List<CartShopInfo> getValidGoods() {
        return validGoods;
    }

    public void setValidGoods(List<CartShopInfo> validGoods) {
        this.validGoods = validGoods;
    }

    public List<CartGoodInfo> getInvalidGoods() {
        return invalidGoods;
    }

    public void setInvalidGoods(List<CartGoodInfo> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public PromotionSubtractRuleVOBean getPromotionSubtractRuleVO() {
        return promotionSubtractRuleVO;
    }

    public void setPromotionSubtractRuleVO(PromotionSubtractRuleVOBean promotionSubtractRuleVO) {
        this.promotionSubtractRuleVO = promotionSubtractRuleVO;
    }

    /**
     * Nested promotion rule. Its amounts are held as Strings, so any arithmetic on them needs
     * parsing, and parsing fails on text that is not a number.
     */
    public static class PromotionSubtractRuleVOBean {

        private String id;
        private String ruleType;
        private String levelAmount;
        private String subtractAmount;
        private String promotionId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getLevelAmount() {
            return levelAmount;
        }

        public void setLevelAmount(String levelAmount) {
            this.levelAmount = levelAmount;
        }

        public String getSubtractAmount() {
            return subtractAmount;
        }

        public void setSubtractAmount(String subtractAmount) {
            this.subtractAmount = subtractAmount;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }
    }
}
