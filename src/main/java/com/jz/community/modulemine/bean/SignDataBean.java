/*
 * Plain data holder for the sign-in screen, with getters and setters only. The counters and state
 * codes are strings and the user field is untyped. The nested AwardBean describes each listed
 * prize with int type codes and string amounts.
 */
package com.jz.community.modulemine.bean;

import java.util.List;

/**
 * 会员签到数据（GET sgn/sign）：status 0 未签到、1 已签到；boxStatus 0 可开宝箱、1 已开
 */
public class SignDataBean {

    /**
     * Typed Object, so callers must cast it before use; this class gives it no shape.
     */
    private Object user;
    /**
     * A string, so parse it before arithmetic, for example Integer.parseInt(signCount), which
     * throws on null or non-numeric text.
     */
    private String signCount;
    /**
     * The codes are strings, so compare them with equals, for example "1".equals(status), and not
     * with ==.
     */
    private String status;
    private String boxStatus;
    /**
     * Null until set, so check before iterating.
     */
    private List<AwardBean> awardVoList;

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public List<AwardBean> getAwardVoList() {
        return awardVoList;
    }

    public void setAwardVoList(List<AwardBean> awardVoList) {
        this.awardVoList = awardVoList;
    }

    /**
     * 奖品：type 0 优惠券（couponType 1 代金券，其他折扣券），其他为积分
     */
    public static class AwardBean {

        private int realAward;
        /**
         * int fields default to 0 when never set, so a missing type reads as a coupon.
         */
        private int type;
        private int couponType;
        /**
         * Amounts stay strings, exactly as received.
         */
        private String couponAmount;
        private String couponDiscount;
        private String couponName;
        private String award;

        public int getRealAward() {
            return realAward;
        }

        public void setRealAward(int realAward) {
            this.realAward = realAward;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(String couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }
    }
}
