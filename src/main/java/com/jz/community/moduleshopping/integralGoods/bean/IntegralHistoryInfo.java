/*
 * Models a page of the user's points exchange history as a PageInfo plus an EmbeddedBean, whose
 * content list holds IntegralViewsBean records. Each record keeps the goods name and image, its
 * type, the points per unit and in total, the exchanged count, an order id and status, and a
 * creation time. Accessors only store and return values, so formatting and any check that the
 * totals agree are left to callers.
 */
package com.jz.community.moduleshopping.integralGoods.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of the user's points exchanges (_embedded.content).
 */
public class IntegralHistoryInfo {
    private EmbeddedBean _embedded;
    /**
     * Page data for this list; null until setPage is called.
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
        private List<IntegralViewsBean> content;

        /**
         * Returns the stored list itself, so edits made through it change this page.
         */
        public List<IntegralViewsBean> getContent() {
            return content;
        }

        public void setContent(List<IntegralViewsBean> content) {
            this.content = content;
        }

        /**
         * One exchange; goodsType 0 is a goods (with an order), others are coupons.
         */
        public static class IntegralViewsBean {
            /**
             * Going by the goodsType rule, an order id belongs only to goods entries, not coupons.
             */
            private String orderId;
            private String goodsName;
            private String goodsImage;
            /**
             * An int, so a record whose type was never set reads 0 and counts as a goods.
             */
            private int goodsType;
            /**
             * Per-unit points, total points and count are all strings; for example, an integralNum
             * of "100" and an exchangeNum of "3" would match a sumIntegralNum of "300", but
             * nothing here checks that.
             */
            private String integralNum;
            private String sumIntegralNum;
            private String exchangeNum;
            /**
             * orderStatus and createTime keep the text exactly as stored, with no parsing or date
             * conversion.
             */
            private String orderStatus;
            private String createTime;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getIntegralNum() {
                return integralNum;
            }

            public void setIntegralNum(String integralNum) {
                this.integralNum = integralNum;
            }

            public String getSumIntegralNum() {
                return sumIntegralNum;
            }

            public void setSumIntegralNum(String sumIntegralNum) {
                this.sumIntegralNum = sumIntegralNum;
            }

            public String getExchangeNum() {
                return exchangeNum;
            }

            public void setExchangeNum(String exchangeNum) {
                this.exchangeNum = exchangeNum;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
