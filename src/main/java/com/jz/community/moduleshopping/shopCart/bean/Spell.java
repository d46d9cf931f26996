/*
 * Groups cart goods under one shop ID as a plain bean. A Spell holds the shop ID and a list of
 * GoodsListBean entries, each giving a SKU, goods ID, category, quantity and price.
 */
package com.jz.community.moduleshopping.shopCart.bean;

import java.util.List;

public class Spell {
    private String shopId;
    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object; it is null until set.
     */
    private List<GoodsListBean> goodsVoList;

    public String getShopId(){
        return shopId;
    }



    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<GoodsListBean> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsListBean> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    /**
     * Static nested, so entries can be built without an enclosing Spell.
     */
    public static class GoodsListBean {
        private String skuId;

        /**
         * The category is a String, so the codes in the comment must be compared as "3" or "1".
         */
        private String goodsCategoriesId;//商品分类(3 普通商品,1 套餐)

        public String getGoodsCategoriesId() {
            return goodsCategoriesId;
        }

        public void setGoodsCategoriesId(String goodsCategoriesId) {
            this.goodsCategoriesId = goodsCategoriesId;
        }

        /**
         * Quantity defaults to 0 when not set.
         */
        private int sum;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * The price is kept as text and must be parsed before any arithmetic.
         */
        private String goodsPrice;

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        private String goodsId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

}
