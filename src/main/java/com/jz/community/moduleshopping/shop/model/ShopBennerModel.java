/*
 * Mirrors a response whose _embedded object holds a content list of ShopBannerBean;
 * GetShopBannerTask parses the banner reply into it, and either level stays null until set, so
 * readers must check both before using content.
 */
package com.jz.community.moduleshopping.shop.model;

import com.jz.community.moduleshopping.shop.bean.ShopBannerBean;

import java.util.List;

public class ShopBennerModel {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<ShopBannerBean> content;

        public List<ShopBannerBean> getContent() {
            return content;
        }

        public void setContent(List<ShopBannerBean> content) {
            this.content = content;
        }
    }
}
