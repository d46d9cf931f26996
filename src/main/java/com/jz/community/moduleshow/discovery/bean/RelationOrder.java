/*
 * Maps one page of linkable order goods, with the entries under _embedded.content and the paging
 * data in page. Each entry carries ids for the goods and its shop, display fields, a status and a
 * stock count. Availability is read from status, and stock is a separate number.
 */
package com.jz.community.moduleshow.discovery.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

/**
 * One page of the goods in the user's orders that a note can link to. status -1 or 5 is off the
 * shelf.
 */
public class RelationOrder {

    private EmbeddedBean _embedded;
    /**
     * Paging data kept beside the entries rather than inside _embedded.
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

    public static class EmbeddedBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private String goodsId;
            /**
             * goodsId and shopId are separate string ids, and each is null until set.
             */
            private String shopId;
            private String goodsName;
            private String goodsImg;
            /**
             * realPrice and goodsCount are strings, so formatting or arithmetic on them needs
             * parsing first. A missing value stays null here.
             */
            private String realPrice;
            private String goodsCount;
            /**
             * The values -1 and 5 mean off the shelf. The default 0 for a missing field is neither
             * of these.
             */
            private int status;
            /**
             * An int that defaults to 0 when absent, which reads the same as an item with no
             * stock.
             */
            private int stock;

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
