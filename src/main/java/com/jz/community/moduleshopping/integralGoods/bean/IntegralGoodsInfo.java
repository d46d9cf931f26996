/*
 * Describes one page of goods sold for points. The outer object pairs a PageInfo with an
 * EmbeddedBeanXX, whose content list holds ContentBeanX items. Each item has a title, an icon, a
 * links object and a list of SkuInfosBean price pairs. The accessors only hold values, so paging
 * and price logic belong to callers, which read getPage() for the page data and
 * get_embedded().getContent() for the items.
 */
package com.jz.community.moduleshopping.integralGoods.bean;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of goods sold for points (_embedded.content).
 */
public class IntegralGoodsInfo {
    private EmbeddedBeanXX _embedded;
    /**
     * Kept beside _embedded so one object carries both the items and their page data; null when
     * never set.
     */
    private PageInfo page;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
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
            private String title;
            private String icon;
            /**
             * One item can hold several SKUs, each with its own pair of prices; the list is null
             * when never set.
             */
            private List<SkuInfosBean> skuInfos;
            private LinksInfo links;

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

            public List<SkuInfosBean> getSkuInfos() {
                return skuInfos;
            }

            public void setSkuInfos(List<SkuInfosBean> skuInfos) {
                this.skuInfos = skuInfos;
            }

            public LinksInfo getLinks() {
                return links;
            }

            public void setLinks(LinksInfo links) {
                this.links = links;
            }

            /**
             * discountPrice is the points price, price the money price.
             */
            public static class SkuInfosBean {
                /**
                 * Both prices are strings, so a total must be parsed before it is computed; for
                 * example, 2 units at a discountPrice of "100" come to 200 points.
                 */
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
