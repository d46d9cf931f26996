/*
 * Models one page of points-exchange goods in the same shape as the goods list: paging counts
 * beside an embedded wrapper whose content list holds the entries. Callers reach entries through
 * get_embedded().getContent(), and either step returns null if it was never set. Each entry stores
 * its cost, count and two time values as strings, so any arithmetic or time comparison needs
 * parsing by the caller.
 */
package com.jz.community.basecomm.bean.baseIntegral;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * 积分商品列表
 */
public class IntegralBean {
    /**
     * Paging counts of the shared PageInfo type; null until set.
     */
    private PageInfo page;
    private EmbeddedBean _embedded;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Holds only the list of exchange entries.
     */
    public static class EmbeddedBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One exchange entry with its name, image, an int type code and string-valued amounts and
         * times.
         */
        public static class ContentBean {
            private String id;
            private String goodsName;
            private String goodsImage;
            /**
             * Int code whose values are not defined here; it defaults to 0.
             */
            private int goodsType;
            /**
             * exchangeIntegral and exchangeNum are strings, so checking a balance against a cost
             * means parsing both sides, for example "500" against an IntegralBalance of "1200".
             */
            private String exchangeIntegral;
            private String exchangeNum;
            /**
             * buyTime and currentTime come as a pair of strings with no format fixed here, and
             * nothing in this class compares them.
             */
            private String buyTime;
            private String currentTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getExchangeIntegral() {
                return exchangeIntegral;
            }

            public void setExchangeIntegral(String exchangeIntegral) {
                this.exchangeIntegral = exchangeIntegral;
            }

            public String getExchangeNum() {
                return exchangeNum;
            }

            public void setExchangeNum(String exchangeNum) {
                this.exchangeNum = exchangeNum;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }
        }
    }
}
