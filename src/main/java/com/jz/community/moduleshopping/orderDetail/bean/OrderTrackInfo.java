/*
 * Holds an order's tracking entries as a list under _embedded. Each entry is a status, an info
 * text and a createDate, all strings.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 订单物流跟踪
 */
public class OrderTrackInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Entries keep whatever order they were set in; nothing here sorts them by createDate.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * status is a string, so compare it as text rather than as a number.
             */
            private String status;
            private String info;
            /**
             * createDate is a raw string with no fixed format here, so parse it before comparing
             * dates.
             */
            private String createDate;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
