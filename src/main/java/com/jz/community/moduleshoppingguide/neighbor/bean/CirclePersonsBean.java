/*
 * Models one page of circle members: get_embedded().getContent() lists each member's id, nickname
 * and head image, and getPage() keeps only the total page count. The nested classes share a shape
 * with the post and circle list beans but are distinct types, so one bean's ContentBean cannot be
 * passed where another's is expected.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged members of a circle.
 */
public class CirclePersonsBean extends BaseResponseInfo {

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

            private String userId;
            private String nickName;
            /**
             * The same value is named headImage in CircleUserInfoBean, so copying between the two
             * maps headImg to headImage.
             */
            private String headImg;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }

    public static class PageBean {

        /**
         * The only field of the page block; there is no page number or size.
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
