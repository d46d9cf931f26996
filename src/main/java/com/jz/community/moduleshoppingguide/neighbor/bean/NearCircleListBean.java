/*
 * Models one page of nearby circles: get_embedded().getContent() lists an id, name, member count
 * and distance for each circle, and getPage() holds the total page count. Counts and distances are
 * strings, and the list stays in the order received.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged circles near a place.
 */
public class NearCircleListBean extends BaseResponseInfo {

    private EmbeddedBean _embedded;
    private PageBean page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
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

            private String id;
            private String circleName;
            /**
             * A string, as in CircleMessageBean, so copying between the two beans needs no
             * conversion, but comparing counts does.
             */
            private String userNum;
            /**
             * Sorting needs parsing, e.g. "900" sorts after "1500" as text but before it as
             * numbers.
             */
            private String distance; //米

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public String getUserNum() {
                return userNum;
            }

            public void setUserNum(String userNum) {
                this.userNum = userNum;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }

    public static class PageBean {

        /**
         * Only the total page count is kept; there is no page number or size.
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
