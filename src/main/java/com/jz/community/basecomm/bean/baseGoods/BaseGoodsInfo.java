/*
 * Models one page of a goods list: paging counts sit beside an embedded wrapper whose content list
 * holds the goods items, so callers read items through get_embedded().getContent(), and any step
 * returns null if it was never set. Each item carries its own price strings, counts, shop name,
 * category, links, a list of SKU variants and a list of SKU property groups. The property groups
 * and their values carry writable selection state (currentChooseSkuId, chickedOk, chick). Getters
 * return the stored list references, so marking a choice on an element changes the item held in
 * this object.
 */
package com.jz.community.basecomm.bean.baseGoods;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * 商品列表
 */
public class BaseGoodsInfo {
    /**
     * Paging counts for this list; null until set, so guard before reading totals.
     */
    private PageInfo page;
    /**
     * Wrapper around the item list; the list is one level further down in EmbeddedBeanXX.
     */
    private EmbeddedBeanXX _embedded;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Holds only the content list of goods items.
     */
    public static class EmbeddedBeanXX {
        /**
         * The items of this page; may be null if never set, and an empty list means a page with no
         * goods.
         */
        private List<ContentBeanX> content;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        /**
         * One goods entry with item-level price and stock, plus per-variant price and stock in
         * skuInfos.
         */
        public static class ContentBeanX {
            /**
             * id and goodsId are two separate string fields; nothing here keeps them equal.
             */
            private String id;
            private String goodsId;
            private String shopId;
            /**
             * Int code whose values are not defined in this class; it defaults to 0.
             */
            private int status;
            private String title;
            private String icon;
            private String outline;
            /**
             * price, discountPrice and merchantBonus are strings, so any sum or comparison must
             * parse them first, and parsing null or non-numeric text with Double.parseDouble
             * throws an exception.
             */
            private String price;
            private String discountPrice;
            private String merchantBonus;
            private String brandCountry;
            /**
             * saleCount, buyType and stock are ints that default to 0 when absent, so a missing
             * stock reads the same as a stock of 0.
             */
            private int saleCount;
            private int buyType;
            private int stock;
            /**
             * Shop of this item; ShopBean carries only a name.
             */
            private ShopBean shop;
            /**
             * Variant rows, each with its own price, discountPrice and stock next to the
             * item-level values above; nothing here decides which level is shown.
             */
            private List<SkuInfosBean> skuInfos;
            /**
             * Property groups, each listing its selectable values and its current choice.
             */
            private List<SkuPropertiesBean> skuProperties;
            /**
             * Nested block holding the item's category.
             */
            private EmbeddedBean _embedded;
            /**
             * Links block of the shared LinksInfo type.
             */
            private LinksInfo _links;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public String getOutline() {
                return outline;
            }

            public void setOutline(String outline) {
                this.outline = outline;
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

            public String getMerchantBonus() {
                return merchantBonus;
            }

            public void setMerchantBonus(String merchantBonus) {
                this.merchantBonus = merchantBonus;
            }

            public String getBrandCountry() {
                return brandCountry;
            }

            public void setBrandCountry(String brandCountry) {
                this.brandCountry = brandCountry;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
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

            public List<SkuPropertiesBean> getSkuProperties() {
                return skuProperties;
            }

            public void setSkuProperties(List<SkuPropertiesBean> skuProperties) {
                this.skuProperties = skuProperties;
            }

            /**
             * Returns the stored reference, so a caller that changes the category through it
             * changes this item.
             */
            public EmbeddedBean get_embedded() {
                return _embedded;
            }

            public void set_embedded(EmbeddedBean _embedded) {
                this._embedded = _embedded;
            }

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }

            /**
             * Shop reference reduced to its display name.
             */
            public static class ShopBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Wraps the category so that it is reached as get_embedded().getCategory().
             */
            public static class EmbeddedBean {
                private CategoryBean category;

                public CategoryBean getCategory() {
                    return category;
                }

                public void setCategory(CategoryBean category) {
                    this.category = category;
                }

                /**
                 * Category id and name pair; either may be null.
                 */
                public static class CategoryBean {
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * One variant row: its id, prices as strings, an int stock and the fields catNum,
             * spStr and spidStr.
             */
            public static class SkuInfosBean {
                private String id;
                private String price;
                private String discountPrice;
                private int stock;
                /**
                 * Plain int field that defaults to 0; nothing in this class reads or changes it.
                 */
                private int catNum;
                /**
                 * spStr and spidStr are stored as plain strings; any structure inside them is not
                 * parsed in this class.
                 */
                private String spStr;
                private String spidStr;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getCatNum() {
                    return catNum;
                }

                public void setCatNum(int catNum) {
                    this.catNum = catNum;
                }

                public String getSpStr() {
                    return spStr;
                }

                public void setSpStr(String spStr) {
                    this.spStr = spStr;
                }

                public String getSpidStr() {
                    return spidStr;
                }

                public void setSpidStr(String spidStr) {
                    this.spidStr = spidStr;
                }
            }

            /**
             * One property group: its id and name, the list of values, and mutable selection
             * state.
             */
            public static class SkuPropertiesBean {
                private String id;
                private String name;
                /**
                 * Null until set; the setter only assigns and does not check that the id appears
                 * among any variants.
                 */
                private String currentChooseSkuId;
                /**
                 * Defaults to false; nothing here updates it when values or the current choice
                 * change.
                 */
                private boolean chickedOk;
                /**
                 * Values offered in this group; may be null.
                 */
                private List<PropertyValuesBean> propertyValues;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCurrentChooseSkuId() {
                    return currentChooseSkuId;
                }

                public void setCurrentChooseSkuId(String currentChooseSkuId) {
                    this.currentChooseSkuId = currentChooseSkuId;
                }

                public boolean isChickedOk() {
                    return chickedOk;
                }

                public void setChickedOk(boolean chickedOk) {
                    this.chickedOk = chickedOk;
                }

                /**
                 * Returns the live list, so adding, removing or re-flagging values through it
                 * changes this group.
                 */
                public List<PropertyValuesBean> getPropertyValues() {
                    return propertyValues;
                }

                public void setPropertyValues(List<PropertyValuesBean> propertyValues) {
                    this.propertyValues = propertyValues;
                }

                /**
                 * One selectable value in a property group, with its own flag chick.
                 */
                public static class PropertyValuesBean {
                    private String id;
                    private String propertyValue;
                    /**
                     * Defaults to false; setting it on one value does not clear it on the other
                     * values of the group, so keeping a single choice falls to the caller.
                     */
                    private boolean chick;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getPropertyValue() {
                        return propertyValue;
                    }

                    public void setPropertyValue(String propertyValue) {
                        this.propertyValue = propertyValue;
                    }

                    public boolean isChick() {
                        return chick;
                    }

                    public void setChick(boolean chick) {
                        this.chick = chick;
                    }
                }
            }
        }
    }
}
