/*
 * Holds a list of premium entries tied to goods, nested as _embedded.content. Each ContentBean
 * pairs goods and SKU identifiers with a premium item's image, title, price and SKU, plus three
 * int counts. These classes only store values and enforce no rule between them, so every check on
 * stock or counts is the caller's job.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import java.util.List;

public class GoodsPremiumInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Because the class is static, it can be created without an EmbeddedBean instance.
         */
        public static class ContentBean {

            /**
             * The identifier fields are Strings and stay null when never set.
             */
            private String goodsId;
            /**
             * The int fields default to 0 when never set, unlike the String fields, which stay
             * null.
             */
            private int premiumStock;
            private String goodsSkuId;
            private String premiumImage;
            private String premiumTitle;
            /**
             * The price is kept as a String, so any comparison or sum needs parsing first, and the
             * text is returned exactly as set.
             */
            private String premiumPrice;
            private String premiumGoodsSku;
            private String goodsSku;
            /**
             * premiumStock, premiumCount and userPurchaseCount are separate values. Nothing in
             * this class keeps one below another, so any purchase limit must be checked by the
             * caller.
             */
            private int premiumCount;
            private int userPurchaseCount;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getPremiumStock() {
                return premiumStock;
            }

            public void setPremiumStock(int premiumStock) {
                this.premiumStock = premiumStock;
            }

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public void setGoodsSkuId(String goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public String getPremiumImage() {
                return premiumImage;
            }

            public void setPremiumImage(String premiumImage) {
                this.premiumImage = premiumImage;
            }

            public String getPremiumTitle() {
                return premiumTitle;
            }

            public void setPremiumTitle(String premiumTitle) {
                this.premiumTitle = premiumTitle;
            }

            public String getPremiumPrice() {
                return premiumPrice;
            }

            public void setPremiumPrice(String premiumPrice) {
                this.premiumPrice = premiumPrice;
            }

            public String getPremiumGoodsSku() {
                return premiumGoodsSku;
            }

            public void setPremiumGoodsSku(String premiumGoodsSku) {
                this.premiumGoodsSku = premiumGoodsSku;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public int getPremiumCount() {
                return premiumCount;
            }

            public void setPremiumCount(int premiumCount) {
                this.premiumCount = premiumCount;
            }

            public int getUserPurchaseCount() {
                return userPurchaseCount;
            }

            public void setUserPurchaseCount(int userPurchaseCount) {
                this.userPurchaseCount = userPurchaseCount;
            }
        }
    }
}
