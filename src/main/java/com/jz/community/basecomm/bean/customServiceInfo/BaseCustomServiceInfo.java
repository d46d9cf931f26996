/*
 * Holds a list of entries that each carry only an id, nested as get_embedded().getContent(). The
 * wrapper and the list can both be null, and an empty list means there are no entries, so check
 * both before indexing.
 */
package com.jz.community.basecomm.bean.customServiceInfo;

import java.util.List;

/**
 * 客服配置
 */
public class BaseCustomServiceInfo {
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

        /**
         * Entry holding a single id string.
         */
        public static class ContentBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
