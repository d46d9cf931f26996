/*
 * Models one page of nearby shops: the shop list is at get_embedded().getShopDownStairsViews(),
 * each shop has its own get_embedded().getGoodsInfoViewList() of preview goods, and getPage()
 * keeps only the total page count. Every level is a plain field that is null until set, so readers
 * walk the chain checking each step. Numbers such as distance and on-sale count arrive as strings
 * and must be parsed before they are compared.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged downstairs shops near a place, each with a few of its goods.
 */
public class ShopDownStairsBean extends BaseResponseInfo {

    /**
     * The response-level block and the per-shop block are different classes, EmbeddedBeanX here
     * and EmbeddedBean inside ContentBean, though both use the name _embedded.
     */
    private EmbeddedBeanX _embedded;
    /**
     * Paging for the shop list as a whole, not for any one shop's goods.
     */
    private PageBean page;

    public EmbeddedBeanX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanX _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class EmbeddedBeanX {

        /**
         * Kept in the order received; nothing here sorts shops by distance.
         */
        private List<ContentBean> shopDownStairsViews;

        public List<ContentBean> getShopDownStairsViews() {
            return shopDownStairsViews;
        }

        public void setShopDownStairsViews(List<ContentBean> shopDownStairsViews) {
            this.shopDownStairsViews = shopDownStairsViews;
        }

        public static class ContentBean {

            private String id;
            private String name;
            private String logo;
            /**
             * A string, so sorting by it needs parsing, e.g. "850" and "1200" compare as text with
             * "1200" first, but as numbers 850 comes first.
             */
            private String distance; //米
            private String count; //在售商品数
            /**
             * Opening hours are two raw strings; telling whether a shop is open now means parsing
             * both.
             */
            private String businessStartHours;
            private String businessEndHours;
            /**
             * Per-shop block holding the goods preview; null until set and separate from the outer
             * _embedded.
             */
            private EmbeddedBean _embedded;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getBusinessStartHours() {
                return businessStartHours;
            }

            public void setBusinessStartHours(String businessStartHours) {
                this.businessStartHours = businessStartHours;
            }

            public String getBusinessEndHours() {
                return businessEndHours;
            }

            public void setBusinessEndHours(String businessEndHours) {
                this.businessEndHours = businessEndHours;
            }

            public EmbeddedBean get_embedded() {
                return _embedded;
            }

            public void set_embedded(EmbeddedBean _embedded) {
                this._embedded = _embedded;
            }

            public static class EmbeddedBean {

                private List<GoodsInfoViewListBean> goodsInfoViewList;

                public List<GoodsInfoViewListBean> getGoodsInfoViewList() {
                    return goodsInfoViewList;
                }

                public void setGoodsInfoViewList(List<GoodsInfoViewListBean> goodsInfoViewList) {
                    this.goodsInfoViewList = goodsInfoViewList;
                }

                /**
                 * A trimmed goods summary whose picture field is icon, where NearShopGoodsRight
                 * names it image, so copying one into the other maps icon to image.
                 */
                public static class GoodsInfoViewListBean {

                    private String id;
                    private String title;
                    private String icon;
                    /**
                     * Both prices are strings, as in NearShopGoodsRight, and need parsing before
                     * any arithmetic.
                     */
                    private String price;
                    private String discountPrice;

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
                }
            }
        }
    }

    public static class PageBean {

        /**
         * The only page field kept, e.g. totalPages 3 means no page beyond the third exists to
         * request.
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
