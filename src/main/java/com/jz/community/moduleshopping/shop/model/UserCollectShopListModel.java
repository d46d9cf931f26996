/*
 * Wraps one page of CollectShopBean items in an _embedded object so it matches the incoming
 * nesting; it only stores the list.
 */
package com.jz.community.moduleshopping.shop.model;

import com.jz.community.moduleshopping.shop.bean.CollectShopBean;
import java.util.List;

/**
 * One page of favourite shops (_embedded.content).
 */
public class UserCollectShopListModel {
    /**
     * Null until set; check it and the inner content list before iterating the shops.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<CollectShopBean> content;

        public List<CollectShopBean> getContent() {
            return content;
        }

        public void setContent(List<CollectShopBean> content) {
            this.content = content;
        }
    }
}
