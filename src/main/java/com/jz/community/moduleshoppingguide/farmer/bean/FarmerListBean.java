/*
 * Paged list of shop entries. _embedded wraps ContentBean items with names, images, a level and
 * two counts, and page carries totalPages. The counts are held as strings, so any sum or sort by
 * them needs parsing, and nothing here converts them.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged feature museums (help-farmers shops).
 */
public class FarmerListBean extends BaseResponseInfo {

    /**
     * EmbeddedBeanX here is a separate nested class from Feature.EmbeddedBeanX, despite the shared
     * name; the two carry different field sets.
     */
    private EmbeddedBeanX _embedded;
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

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String id;
            private String name;
            private String logo;
            private String indexImage;
            /**
             * Kept as a String; any numeric use needs parsing, and a null or non-numeric value
             * fails there.
             */
            private String recommendLevel;
            /**
             * Count fields are text: sorted as strings, "100" comes before "20", so parse them
             * before ordering.
             */
            private String onlineGoodsCount;
            private String saleSumNum;
            /**
             * Splitting with split(";") drops trailing empty parts, so "a;b;" yields two labels,
             * while "a;;b" yields an empty middle label that needs skipping.
             */
            private String localColor; //地方标签，以 ; 分隔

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

            public String getIndexImage() {
                return indexImage;
            }

            public void setIndexImage(String indexImage) {
                this.indexImage = indexImage;
            }

            public String getRecommendLevel() {
                return recommendLevel;
            }

            public void setRecommendLevel(String recommendLevel) {
                this.recommendLevel = recommendLevel;
            }

            public String getOnlineGoodsCount() {
                return onlineGoodsCount;
            }

            public void setOnlineGoodsCount(String onlineGoodsCount) {
                this.onlineGoodsCount = onlineGoodsCount;
            }

            public String getSaleSumNum() {
                return saleSumNum;
            }

            public void setSaleSumNum(String saleSumNum) {
                this.saleSumNum = saleSumNum;
            }

            public String getLocalColor() {
                return localColor;
            }

            public void setLocalColor(String localColor) {
                this.localColor = localColor;
            }
        }
    }

    public static class PageBean {

        /**
         * 0 when the response has no page block.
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
