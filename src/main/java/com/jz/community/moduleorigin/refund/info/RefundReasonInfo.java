/*
 * Maps a HAL reply listing refund reasons: the entries sit under _embedded.content, each with a
 * code, a display text and a boolean flag for the chosen reason.
 */
package com.jz.community.moduleorigin.refund.info;

import java.util.List;

/**
 * Refund reasons from the code table (HAL layout); check marks the chosen one.
 */
public class RefundReasonInfo {

    /**
     * Null when the reply has no _embedded key, so check both it and content before iterating.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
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
            private String code;
            private String description;
            /**
             * A plain boolean, false by default and changed only through setCheck; nothing here
             * keeps just one entry checked at a time.
             */
            private boolean check;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
