/*
 * Carries the coupon state returned for a cart: a platform-level flag with its coupon list, plus a
 * list of ResponseShopsBean entries. Each entry holds a shop ID, that shop's coupon flag, a claim
 * mark, a single coupon and a coupon list. ShopCartApi.postCartGoodsSpell emits this type, and
 * ShopCartPresenter passes it to the view's showSpellShoppingInfo.
 */
package com.jz.community.moduleshopping.shopCart.bean;

import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;

import java.util.List;

public class SpellCartCouponInfo {

    private int platformFlag;//平台优惠券标志 （ 0 :暂无优惠券 1：有平台优惠券）
    private List<BaseOrderCouponInfo> platformCouponInfos;//平台优惠券信息
    /**
     * These are the per-shop coupon entries; the list is null until set.
     */
    private List<ResponseShopsBean> responseShops;

    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }

    public List<BaseOrderCouponInfo> getPlatformCouponInfos() {
        return platformCouponInfos;
    }

    public void setPlatformCouponInfos(List<BaseOrderCouponInfo> platformCouponInfos) {
        this.platformCouponInfos = platformCouponInfos;
    }

    public List<ResponseShopsBean> getResponseShops() {
        return responseShops;
    }

    public void setResponseShops(List<ResponseShopsBean> responseShops) {
        this.responseShops = responseShops;
    }

    /**
     * Static nested, so it can be created and filled on its own.
     */
    public static class ResponseShopsBean {

        private String shopId;

        private int shopFlag;//店铺优惠券标志 （ 0 :暂无优惠券 1：有可领取优惠券 2：有已领取优惠券）

        private int receiveFlag;//领取标记 0代表不可领，1代表可领

        public int getReceiveFlag() {
            return receiveFlag;
        }

        public void setReceiveFlag(int receiveFlag) {
            this.receiveFlag = receiveFlag;
        }

        /**
         * The single coupon and the list below are stored independently, and nothing here keeps
         * them in step with each other.
         */
        private BaseOrderCouponInfo couponInfo;

        public BaseOrderCouponInfo getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(BaseOrderCouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getShopFlag() {
            return shopFlag;
        }

        public void setShopFlag(int shopFlag) {
            this.shopFlag = shopFlag;
        }

        private List<BaseOrderCouponInfo> shopCouponInfos;

        public List<BaseOrderCouponInfo> getShopCouponInfos() {
            return shopCouponInfos;
        }

        public void setShopCouponInfos(List<BaseOrderCouponInfo> shopCouponInfos) {
            this.shopCouponInfos = shopCouponInfos;
        }

    }
}
