/*
 * Holds a total bounty string and three nested groups, each pairing a stroke count with a money
 * amount, all as strings. The outer object only stores references to the nested beans through
 * getters and setters, so each stays null until a setter or deserializer fills it. The nested
 * classes are static, so each can be built on its own without an outer instance. No field is
 * parsed, summed or checked here, so callers must convert the strings themselves.
 */
package com.jz.community.modulemine.push_hand.bean;

public class Reword {

    private HasBeenRewardedBean hasBeenRewarded;
    private PullNewMoneyAndStrokeBean pullNewMoneyAndStroke;
    private ToRewardBean toReward;
    private String countBounty;

    public HasBeenRewardedBean getHasBeenRewarded() {
        return hasBeenRewarded;
    }

    public void setHasBeenRewarded(HasBeenRewardedBean hasBeenRewarded) {
        this.hasBeenRewarded = hasBeenRewarded;
    }

    public PullNewMoneyAndStrokeBean getPullNewMoneyAndStroke() {
        return pullNewMoneyAndStroke;
    }

    public void setPullNewMoneyAndStroke(PullNewMoneyAndStrokeBean pullNewMoneyAndStroke) {
        this.pullNewMoneyAndStroke = pullNewMoneyAndStroke;
    }

    public ToRewardBean getToReward() {
        return toReward;
    }

    public void setToReward(ToRewardBean toReward) {
        this.toReward = toReward;
    }

    public String getCountBounty() {
        return countBounty;
    }

    public void setCountBounty(String countBounty) {
        this.countBounty = countBounty;
    }

    /**
     * Static bean for the hasBeenRewarded group, with countStroke and countMoney as plain strings.
     */
    public static class HasBeenRewardedBean {

        private String countStroke;
        private String countMoney;

        public String getCountStroke() {
            return countStroke;
        }

        public void setCountStroke(String countStroke) {
            this.countStroke = countStroke;
        }

        public String getCountMoney() {
            return countMoney;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }
    }

    /**
     * Same shape as the other two nested beans but declares countMoney first; field order changes
     * no getter or setter.
     */
    public static class PullNewMoneyAndStrokeBean {

        private String countMoney;
        private String countStroke;

        public String getCountMoney() {
            return countMoney;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }

        public String getCountStroke() {
            return countStroke;
        }

        public void setCountStroke(String countStroke) {
            this.countStroke = countStroke;
        }
    }

    /**
     * Static bean for the toReward group, with the same two string fields as the others.
     */
    public static class ToRewardBean {

        private String countStroke;
        private String countMoney;

        public String getCountStroke() {
            return countStroke;
        }

        public void setCountStroke(String countStroke) {
            this.countStroke = countStroke;
        }

        public String getCountMoney() {
            return countMoney;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }
    }
}
