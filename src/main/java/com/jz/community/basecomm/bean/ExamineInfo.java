/*
 * Models a tasting-report list response: the reports sit in a list inside an _embedded object, and
 * each entry carries an id, a title, an advertising image, a click count and the id of the goods
 * it describes. Readers go from get_embedded to getChunnelGoodsTastingReports to each entry, and
 * no level has a default value, so each may be null until set.
 */
package com.jz.community.basecomm.bean;

import java.util.List;

/**
 * 试吃报告列表
 */
public class ExamineInfo {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        /**
         * Null until set; no empty list is created by default.
         */
        private List<ChunnelGoodsTastingReportsBean> chunnelGoodsTastingReports;

        public List<ChunnelGoodsTastingReportsBean> getChunnelGoodsTastingReports() {
            return chunnelGoodsTastingReports;
        }

        public void setChunnelGoodsTastingReports(List<ChunnelGoodsTastingReportsBean> chunnelGoodsTastingReports) {
            this.chunnelGoodsTastingReports = chunnelGoodsTastingReports;
        }

        public static class ChunnelGoodsTastingReportsBean {
            private String advertisingImage;
            /**
             * The click count is held as text, so it must be parsed before any arithmetic.
             */
            private String clickNum;
            /**
             * Links the report to a goods item by its id.
             */
            private String goodsId;
            private String id;
            private String tastingReportTitle;

            public String getAdvertisingImage() {
                return advertisingImage;
            }

            public void setAdvertisingImage(String advertisingImage) {
                this.advertisingImage = advertisingImage;
            }

            public String getClickNum() {
                return clickNum;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTastingReportTitle() {
                return tastingReportTitle;
            }

            public void setTastingReportTitle(String tastingReportTitle) {
                this.tastingReportTitle = tastingReportTitle;
            }
        }
    }
}
