/*
 * Holds a free-postage threshold and a list of postage rules, each with a single postage amount.
 */
package com.jz.community.moduleorigin.order.info;

import java.util.List;

/**
 * Delivery rule of a supermarket: postage and the order price from which it is free.
 */
public class SingePostageInfo {

    /**
     * A double that defaults to 0.0 when absent; nothing here compares it with an order total.
     */
    private double freeMailPrice;
    private List<PostageRuleBean> postageRule;

    public double getFreeMailPrice() {
        return freeMailPrice;
    }

    public void setFreeMailPrice(double freeMailPrice) {
        this.freeMailPrice = freeMailPrice;
    }

    public List<PostageRuleBean> getPostageRule() {
        return postageRule;
    }

    public void setPostageRule(List<PostageRuleBean> postageRule) {
        this.postageRule = postageRule;
    }

    public static class PostageRuleBean {
        /**
         * Postage as a double, 0.0 if absent; rules keep the order in which they were stored.
         */
        private double postage;

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }
    }
}
