/*
 * Holds one response listing courier companies under _embedded.content, each entry a code, a
 * display name and a check flag. It extends BaseResponseInfo and has no logic of its own.
 */
package com.jz.community.moduleshopping.refund.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 快递公司列表
 */
public class ExpressInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null until set, so guard it before iterating or indexing into it.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String exCode;
            private String exName;
            /**
             * Selection mark kept on the entry itself; as a primitive it reads false until
             * setCheck(true) is called.
             */
            private boolean check;

            public String getExCode() {
                return exCode;
            }

            public void setExCode(String exCode) {
                this.exCode = exCode;
            }

            public String getExName() {
                return exName;
            }

            public void setExName(String exName) {
                this.exName = exName;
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
