/*
 * Holds a shop id nested two levels deep, read as get_embedded().getShopInfo().getId(). Each step
 * can return null when the level was never set, so callers must check every step before going
 * further.
 */
package com.jz.community.basecomm.bean.coupon;

/**
 * 包邮券所属店铺
 */
public class ShopPostageInfo {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private ShopInfoBean shopInfo;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        /**
         * The innermost level carries only the id.
         */
        public static class ShopInfoBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
