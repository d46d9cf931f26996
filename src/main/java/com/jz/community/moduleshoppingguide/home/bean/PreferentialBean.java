/*
 * Wraps a page of preferential goods as an embedded holder, a content list and items. Each item
 * carries a title, an icon, a sale count, a list of SKU prices and a links object. An item has no
 * single price field, because its prices sit in skuInfos; showing one price means choosing an
 * entry there, and an empty or null list leaves none. Every count and price is a String, and every
 * reference starts null.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * Paged goods of the preferential zone.
 */
public class PreferentialBean extends BaseResponseInfo {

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

        public static class ContentBeanX {

            private String title;
            private String icon;
            /**
             * Text rather than a number, so sorting by sales needs parsing; as plain strings "100"
             * sorts before "99".
             */
            private String saleCount;
            private List<SkuInfosBean> skuInfos;
            /**
             * Because of the leading underscore, the accessors are get_links and set_links.
             */
            private LinksInfo _links;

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

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public List<SkuInfosBean> getSkuInfos() {
                return skuInfos;
            }

            public void setSkuInfos(List<SkuInfosBean> skuInfos) {
                this.skuInfos = skuInfos;
            }

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }

            /**
             * One price pair per SKU, both Strings, with no reference back to the goods item that
             * holds it.
             */
            public static class SkuInfosBean {

                private String price;
                private String discountPrice;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }
            }
        }
    }
}
