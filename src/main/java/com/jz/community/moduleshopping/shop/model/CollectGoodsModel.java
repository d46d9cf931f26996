/*
 * Wraps one page of CollectGoodsBean items in an _embedded object to match the nesting of the
 * incoming data; it has no logic.
 */
package com.jz.community.moduleshopping.shop.model;

import com.jz.community.moduleshopping.shop.bean.CollectGoodsBean;
import java.util.List;

/**
 * One page of favourite goods (_embedded.content).
 */
public class CollectGoodsModel {
    /**
     * Null until set, so get_embedded().getContent() needs a null check at both steps.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<CollectGoodsBean> content;

        public List<CollectGoodsBean> getContent() {
            return content;
        }

        public void setContent(List<CollectGoodsBean> content) {
            this.content = content;
        }
    }
}
