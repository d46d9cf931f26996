/*
 * Wraps a page of goods as an embedded holder, a content list and entries with an id, a title, an
 * icon and a String price. The first entry is read as get_embedded().getContent().get(0). That
 * call throws IndexOutOfBoundsException on an empty list and NullPointerException when the holder
 * or the list is null, so a caller must check both first.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Goods of a category (the first one is shown in the goods detail sheet).
 */
public class GoodsInfo extends BaseResponseInfo {

    private EmbeddedBeanXX _embedded;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBeanXX {

        private List<ContentBeanX> content;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        /**
         * Each goods entry has one String price, unlike the preferential entries, whose prices sit
         * in a per-SKU list.
         */
        public static class ContentBeanX {

            private String id;
            private String title;
            private String icon;
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
