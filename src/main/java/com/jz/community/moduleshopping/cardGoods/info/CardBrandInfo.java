/*
 * Holds a card-brand response in three nested levels: CardBrandInfo wraps EmbeddedBeanXXX, whose
 * content lists brands (ContentBeanXX). Each brand wraps its own EmbeddedBeanXX listing goods
 * (ContentBeanX), and each goods holds a list of SkuInfosBean price pairs. The classes only get
 * and set fields, so callers walk _embedded.content, then each brand's _embedded.content, then
 * skuInfos. Every list and wrapper must be checked for null, because nothing here fills a default.
 */
package com.jz.community.moduleshopping.cardGoods.info;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * Card brands, each with its goods under its own _embedded.content.
 */
public class CardBrandInfo {
    /**
     * Null until set; check it before reading content.
     */
    private EmbeddedBeanXXX _embedded;

    public EmbeddedBeanXXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXXX _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBeanXXX {
        private List<ContentBeanXX> content;

        public List<ContentBeanXX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanXX> content) {
            this.content = content;
        }

        public static class ContentBeanXX {
            private String brand;
            private String brandCode;
            private String brandIcon;
            /**
             * Null until set, so a brand whose goods were never filled has a null wrapper, not an
             * empty list.
             */
            private EmbeddedBeanXX _embedded;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getBrandIcon() {
                return brandIcon;
            }

            public void setBrandIcon(String brandIcon) {
                this.brandIcon = brandIcon;
            }

            public EmbeddedBeanXX get_embedded() {
                return _embedded;
            }

            public void set_embedded(EmbeddedBeanXX _embedded) {
                this._embedded = _embedded;
            }

            /**
             * This EmbeddedBeanXX is a separate type from CardCategoryInfo.EmbeddedBeanXX and
             * CardHomeInfo.EmbeddedBeanXX despite the shared name, so refer to it through
             * ContentBeanXX.
             */
            public static class EmbeddedBeanXX {
                private List<ContentBeanX> content;

                public List<ContentBeanX> getContent() {
                    return content;
                }

                public void setContent(List<ContentBeanX> content) {
                    this.content = content;
                }

                public static class ContentBeanX {
                    private String icon;
                    private String title;
                    /**
                     * Stock sits on the goods here, one int per goods, whereas CardCategoryInfo
                     * keeps stock on each SKU; an unset value reads 0.
                     */
                    private int stock;
                    private List<SkuInfosBean> skuInfos;
                    /**
                     * _links uses the shared LinksInfo type, the same one the goods in
                     * CardCategoryInfo use.
                     */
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

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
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
                         * Both prices are Strings, so any comparison or sum needs parsing first;
                         * as text "12.50" sorts before "9.90" because "1" comes before "9".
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
    }
}
