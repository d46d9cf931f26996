/*
 * Mirrors a response whose _embedded object holds a content list of RecommendGoodBean, filled when
 * GetShopGoodsListTask parses a goods page; either level stays null until set, so check both
 * before reading content.
 */
package com.jz.community.moduleshopping.shop.model;

import com.jz.community.moduleshopping.shop.bean.RecommendGoodBean;

import java.util.List;

public class ShopGoodsListModel {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<RecommendGoodBean> content;

        public List<RecommendGoodBean> getContent() {
            return content;
        }

        public void setContent(List<RecommendGoodBean> content) {
            this.content = content;
        }
    }
}
