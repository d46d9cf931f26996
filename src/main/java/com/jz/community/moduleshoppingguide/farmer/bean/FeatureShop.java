/*
 * Paged goods list: _embedded wraps ContentBeanX entries with title, icon, two prices, a ShopBean
 * holding only a district, and a LinksInfo; page gives totalPages. Prices sit on each goods, not
 * per sku as in FeatureSearchBean. Nothing is computed; values come back as set.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * Paged goods of one feature museum.
 */
public class FeatureShop extends BaseResponseInfo {

    /**
     * Separate from the same-named nested classes in Farmer and FeatureSearchBean; an instance of
     * one cannot be used as another.
     */
    private EmbeddedBeanXX _embedded;
    private PageBean page;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class EmbeddedBeanXX {

        /**
         * Null when unset; callers must check it and its size before reading entries.
         */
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
             * Both are strings, so picking or comparing them needs parsing; as text "9.9" sorts
             * after "10.0".
             */
            private String price;
            private String discountPrice;
            /**
             * May be null, so reading district needs a check.
             */
            private ShopBean shop;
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

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }

            public static class ShopBean {

                private String district;

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }
            }
        }
    }

    public static class PageBean {

        /**
         * Reads 0 when the page block is missing, the same as having no pages.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
