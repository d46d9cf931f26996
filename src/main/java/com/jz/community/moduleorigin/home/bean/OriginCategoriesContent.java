/*
 * Carries one page of category goods as a list under _embedded plus a PageInfo, and OriginHomeData
 * inherits exactly this shape for the home list.
 */
package com.jz.community.moduleorigin.home.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of goods of a front category (HAL layout).
 */
public class OriginCategoriesContent {

    /**
     * Null until set; callers reach the goods through get_embedded().getProductHomeViews(), so
     * both steps can be null when a response lacks them.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging data stored as given, with no check against the size of the goods list.
     */
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    /**
     * Wrapper level that only holds the goods list, matching the nesting of the payload.
     */
    public static class EmbeddedBean {
        private List<ProductHomeViewsBean> productHomeViews;

        public List<ProductHomeViewsBean> getProductHomeViews() {
            return productHomeViews;
        }

        public void setProductHomeViews(List<ProductHomeViewsBean> productHomeViews) {
            this.productHomeViews = productHomeViews;
        }

        /**
         * A single goods tile; every field is a String and nothing here validates or converts
         * them.
         */
        public static class ProductHomeViewsBean {
            private String id;
            private String name;
            private String image;
            /**
             * price and marketPrice are text, so comparing or totalling them needs parsing first,
             * and a null or non-numeric value must be handled by the caller.
             */
            private String price;
            private String marketPrice;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }
        }
    }
}
