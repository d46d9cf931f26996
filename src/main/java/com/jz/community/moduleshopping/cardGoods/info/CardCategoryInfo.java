/*
 * Holds one page of category goods. _embedded.content lists LinkedHashMapsBean goods, each with
 * icon, title, _links and a list of SkuInfosBean, and page carries the shared PageInfo. Only
 * getters and setters are present, so callers walk _embedded, content and skuInfos themselves and
 * check each for null.
 */
package com.jz.community.moduleshopping.cardGoods.info;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of a card category's goods.
 */
public class CardCategoryInfo {
    private EmbeddedBeanXX _embedded;
    /**
     * page sits beside _embedded rather than inside it, so paging state is read from the top
     * level.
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

    /**
     * Distinct from the same-named EmbeddedBeanXX classes in CardBrandInfo and CardHomeInfo.
     */
    public static class EmbeddedBeanXX {
        private List<LinkedHashMapsBean> content;

        public List<LinkedHashMapsBean> getContent() {
            return content;
        }

        public void setContent(List<LinkedHashMapsBean> content) {
            this.content = content;
        }

        /**
         * LinkedHashMapsBean is an ordinary class with fields and accessors; it does not extend
         * any map type.
         */
        public static class LinkedHashMapsBean {
            private String icon;
            private String title;
            private List<SkuInfosBean> skuInfos;
            private LinksInfo _links;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public static class SkuInfosBean {
                /**
                 * Prices are Strings; parse them before arithmetic, since in text order "10" comes
                 * before "9".
                 */
                private String price;
                private String discountPrice;
                /**
                 * Stock is kept per SKU here, unlike CardBrandInfo where it sits on the goods; an
                 * unset value reads 0 and cannot be told apart from a real 0.
                 */
                private int stock;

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

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }
            }
        }
    }
}
