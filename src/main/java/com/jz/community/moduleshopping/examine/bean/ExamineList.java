/*
 * Maps one page of a paged answer. The reports sit under _embedded in chunnelGoodsTastingReports,
 * and the paging data sits in page. Callers go from get_embedded() to
 * getChunnelGoodsTastingReports(). Nothing here fills defaults, so either step may return null.
 * Each list entry repeats some of Examine's fields and adds an id.
 */
package com.jz.community.moduleshopping.examine.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of tasting reports (_embedded.chunnelGoodsTastingReports).
 */
public class ExamineList {
    /**
     * The underscore keeps the field name equal to the _embedded key it maps, and its accessors
     * keep that underscore too.
     */
    private EmbeddedBean _embedded;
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
     * Wrapper for the _embedded object; its only content is the report list.
     */
    public static class EmbeddedBean {
        /**
         * Null when the key is absent and may be empty. Check both before showing rows.
         */
        private List<ChunnelGoodsTastingReportsBean> chunnelGoodsTastingReports;

        public List<ChunnelGoodsTastingReportsBean> getChunnelGoodsTastingReports() {
            return chunnelGoodsTastingReports;
        }

        public void setChunnelGoodsTastingReports(List<ChunnelGoodsTastingReportsBean> chunnelGoodsTastingReports) {
            this.chunnelGoodsTastingReports = chunnelGoodsTastingReports;
        }

        /**
         * A list-row form of a report. It adds id, which Examine lacks, and drops images,
         * tastingReportImage, reportH5 and createTime.
         */
        public static class ChunnelGoodsTastingReportsBean {
            private String id;
            private String goodsId;
            private String title;
            private String advertisingImage;
            private String tastingReportTitle;
            /**
             * A count kept as a string, the same as Examine's clickNum, so parse it before any
             * arithmetic.
             */
            private String clickNum;
            private String updateTime;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdvertisingImage() {
                return advertisingImage;
            }

            public void setAdvertisingImage(String advertisingImage) {
                this.advertisingImage = advertisingImage;
            }

            public String getTastingReportTitle() {
                return tastingReportTitle;
            }

            public void setTastingReportTitle(String tastingReportTitle) {
                this.tastingReportTitle = tastingReportTitle;
            }

            public String getClickNum() {
                return clickNum;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
