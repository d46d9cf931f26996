/*
 * Paged goods result. _embedded wraps a list of ContentBeanX, each with text prices, a nested
 * ShopBean, a list of SkuInfosBean and a LinksInfo; page carries only totalPages. Getting one
 * goods' district takes three hops (_embedded, content, shop), and any of them may be null.
 * Nothing is derived, and all values come back as set.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * Paged help-farmers goods: the goods sit in _embedded.content, the paging data in page.
 */
public class Farmer extends BaseResponseInfo {

    /**
     * The nested types are declared per outer class: this EmbeddedBeanXX is distinct from the one
     * in FeatureSearchBean and FeatureShop, so an instance of one cannot be passed where another
     * is expected, even though the fields look alike.
     */
    private EmbeddedBeanXX _embedded;
    /**
     * Only totalPages is exposed; with no page block it reads 0.
     */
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

        private List<ContentBeanX> content;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        public static class ContentBeanX {

            private String id;
            private String title;
            private String icon;
            /**
             * Both prices are strings, so choosing the lower one needs parsing. Compared as text,
             * "9.9" sorts after "10.0" because '9' > '1'.
             */
            private String price;
            private String discountPrice;
            private ShopBean shop;
            /**
             * May be null or empty, so reading the first sku's spStrVal needs a size check.
             */
            private List<SkuInfosBean> skuInfos;
            private LinksInfo _links;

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
             * Holds only a name and a district for the goods' shop; it is null when the goods has
             * no shop set.
             */
            public static class ShopBean {

                private String name;
                private String district;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }
            }

            public static class SkuInfosBean {

                private String spStrVal;

                public String getSpStrVal() {
                    return spStrVal;
                }

                public void setSpStrVal(String spStrVal) {
                    this.spStrVal = spStrVal;
                }
            }
        }
    }

    public static class PageBean {

        /**
         * 0 when unset, which reads the same as having no pages.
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
