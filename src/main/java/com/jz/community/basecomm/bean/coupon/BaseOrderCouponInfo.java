/*
 * Holds one coupon as applied to an order: the coupon's definition, its scope entries, and
 * per-order values such as postage, price gap and the deducted amount. It is a plain data holder.
 * Every field is read and written through a getter and setter with no checks or conversion, so
 * values stay exactly as set and any rule linking fields is left to callers. Scope entries sit in
 * a list of the nested CouponItemListBean, each holding shop, goods and category ids, links and
 * names. Numeric amounts are mostly kept as Strings, so arithmetic on them needs parsing by the
 * caller.
 */
package com.jz.community.basecomm.bean.coupon;

import java.util.List;

/**
 * Subclass of ShopPostageInfo; no method here reads or overrides anything inherited, so the
 * members added below sit beside the inherited ones.
 */
public class BaseOrderCouponInfo extends ShopPostageInfo {
    private String id  ;//优惠券id
    private int appCode ;
    private int couponLimitShop ;
    private String shopId ;
    private String shopLink ;//商家LINK(若为平台优惠券，则字段赋值0)
    private int couponLimitGoods ;
    private String couponName ;//优惠券标题
    /**
     * Nothing here ties couponType to couponAmount or couponDiscount: both strings are stored
     * whatever the type holds, so callers must choose which one to read by checking couponType
     * themselves.
     */
    private int couponType ;//优惠券类型(1:满减  2:折扣  3:满送)
    private String couponAmount ;//coupon_type=1---满减类型时的减额
    private String couponDiscount ;//coupon_type=2---折扣类型时的折扣额
    /**
     * Every date here is a raw String that is never parsed, so any check such as "is today between
     * useStartDate and useEndDate" must parse these in the sender's format.
     */
    private String couponStartDate ;//优惠券创建开始日期
    private String couponEndDate ;//优惠券创建结束日期
    private String useStartDate ;//优惠券使用开始日期
    private String useEndDate ;//优惠券使用截止日期
    /**
     * This threshold is a double while couponAmount, couponDiscount, minIntegral and sendMinAmount
     * are Strings. For a threshold of 100.0 and couponAmount "10", the caller must parse "10"
     * before applying it against an order total.
     */
    private double minFullAmount ;//优惠券起用金额
    private int giveNumber ;//赠送数量
    private int giveMethod ;//获取方式(0-任务领取 1-注册赠送 2-直接领取)
    private String minIntegral ;//单次最小转赠积分
    private int isGrant ;//是否允许转赠(0-允许转赠 1-不允许转赠)
    private String sendMinAmount ;//赠送最小积分金额
    private String createDate ;//创建时间
    private String operatId ;//操作员id
    private String operatLink ;//操作员link
    /**
     * Unset int flags keep Java's default of 0. By the codes noted on these fields, that reads as
     * not deleted, new-user coupon, valid and, for isGrant, transfer allowed, so set them
     * explicitly when the source lacks a value.
     */
    private int isDel ;//是否删除 (0-正常 1-删除)
    private int isNewUser ;//是否是新人券 (0-新人券 1-普通用户也可以领取)
    private int status ;//优惠券状态(0-有效 1-失效)
    /**
     * Null until setCouponItemList is called. The getter returns the same list reference that was
     * set, so adding or removing entries through it changes this object.
     */
    private List<CouponItemListBean> couponItemList ;

    private String shopName;

    /**
     * Starts as "N", so an instance whose setter is never called reports "N" rather than null. The
     * setter accepts any string, including null.
     */
    private String changed="N";
    private double postage;
    /**
     * Stored as Strings exactly as received. Nothing in this class computes priceGap or
     * freePostage from postage, minFullAmount or the coupon amount.
     */
    private String priceGap;
    private String freePostage;

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getPriceGap() {
        return priceGap;
    }

    public void setPriceGap(String priceGap) {
        this.priceGap = priceGap;
    }

    public String getFreePostage() {
        return freePostage;
    }

    public void setFreePostage(String freePostage) {
        this.freePostage = freePostage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    /**
     * No codes for this int are defined in this class, and an instance that was never set reads 0.
     */
    private int platformOrMerchant;

    public int getPlatformOrMerchant() {
        return platformOrMerchant;
    }

    public void setPlatformOrMerchant(int platformOrMerchant) {
        this.platformOrMerchant = platformOrMerchant;
    }

    /**
     * Like platformOrMerchant, this has no codes defined here and defaults to 0.
     */
    private int historyStatus;

    public int getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(int historyStatus) {
        this.historyStatus = historyStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public int getCouponLimitShop() {
        return couponLimitShop;
    }

    public void setCouponLimitShop(int couponLimitShop) {
        this.couponLimitShop = couponLimitShop;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLink() {
        return shopLink;
    }

    public void setShopLink(String shopLink) {
        this.shopLink = shopLink;
    }

    public int getCouponLimitGoods() {
        return couponLimitGoods;
    }

    public void setCouponLimitGoods(int couponLimitGoods) {
        this.couponLimitGoods = couponLimitGoods;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public double getMinFullAmount() {
        return minFullAmount;
    }

    public void setMinFullAmount(double minFullAmount) {
        this.minFullAmount = minFullAmount;
    }

    public int getGiveNumber() {
        return giveNumber;
    }

    public void setGiveNumber(int giveNumber) {
        this.giveNumber = giveNumber;
    }

    public int getGiveMethod() {
        return giveMethod;
    }

    public void setGiveMethod(int giveMethod) {
        this.giveMethod = giveMethod;
    }

    public String getMinIntegral() {
        return minIntegral;
    }

    public void setMinIntegral(String minIntegral) {
        this.minIntegral = minIntegral;
    }

    public int getIsGrant() {
        return isGrant;
    }

    public void setIsGrant(int isGrant) {
        this.isGrant = isGrant;
    }

    public String getSendMinAmount() {
        return sendMinAmount;
    }

    public void setSendMinAmount(String sendMinAmount) {
        this.sendMinAmount = sendMinAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOperatId() {
        return operatId;
    }

    public void setOperatId(String operatId) {
        this.operatId = operatId;
    }

    public String getOperatLink() {
        return operatLink;
    }

    public void setOperatLink(String operatLink) {
        this.operatLink = operatLink;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubMoney() {
        return subMoney;
    }

    public void setSubMoney(String subMoney) {
        this.subMoney = subMoney;
    }


    /**
     * Declared after its accessors, which has no effect in Java. Like the other String fields it
     * is null until set.
     */
    private String subMoney ;

    public List<CouponItemListBean> getCouponItemList() {
        return couponItemList;
    }

    public void setCouponItemList(List<CouponItemListBean> couponItemList) {
        this.couponItemList = couponItemList;
    }

    /**
     * Static nested bean, so an entry can be created and filled without an enclosing coupon. All
     * its fields are Strings that stay null until set.
     */
    public static class CouponItemListBean {

        private String id ;//应用范围数据id
        private String shopId ;//商家id(全部商品时为0)
        private String shopLink ;//商家LINK(全部商品时为0)
        /**
         * Each name is set on its own and is not derived from the id or link beside it, so a
         * caller that changes an id must update the matching name as well.
         */
        private String shopName;
        private String goodsId ;//商品id
        private String goodsLink ;//商品LINK
        private String goodsName;

        private String goodsCategoriesId ;//商品分类id
        private String goodsCategoriesLink ;//商品分类LINK
        private String goodsCategoriesName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLink() {
            return shopLink;
        }

        public void setShopLink(String shopLink) {
            this.shopLink = shopLink;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsLink() {
            return goodsLink;
        }

        public void setGoodsLink(String goodsLink) {
            this.goodsLink = goodsLink;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCategoriesId() {
            return goodsCategoriesId;
        }

        public void setGoodsCategoriesId(String goodsCategoriesId) {
            this.goodsCategoriesId = goodsCategoriesId;
        }

        public String getGoodsCategoriesLink() {
            return goodsCategoriesLink;
        }

        public void setGoodsCategoriesLink(String goodsCategoriesLink) {
            this.goodsCategoriesLink = goodsCategoriesLink;
        }

        public String getGoodsCategoriesName() {
            return goodsCategoriesName;
        }

        public void setGoodsCategoriesName(String goodsCategoriesName) {
            this.goodsCategoriesName = goodsCategoriesName;
        }
    }
}
