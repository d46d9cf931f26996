/*
 * Maps a HAL list of administrative regions, each an id and a name under _embedded.content, on top
 * of the BaseResponseInfo fields.
 */
package com.jz.community.moduleshopping.address.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.util.List;

/**
 * 行政区划列表
 */
public class RegionsInfo extends BaseResponseInfo {

    /**
     * Null when the reply has no embedded block; nothing here substitutes an empty list.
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

            private String id;
            private String name;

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
        }
    }
}
