/*
 * Wraps the bound-account response in an _embedded object holding a content list.
 */
package com.jz.community.basecomm.bean;

import java.util.List;

/**
 * 用户已绑定的第三方账号（微信）
 */
public class BindUserInfo {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        /**
         * Elements are typed as plain Object, so callers can test size or emptiness but must cast
         * to read any field.
         */
        private List<Object> content;

        public List<Object> getContent() {
            return content;
        }

        public void setContent(List<Object> content) {
            this.content = content;
        }
    }
}
