/*
 * Models a region list response: an _embedded object wraps a content list, and each entry carries
 * an id, a name, a code and a first character. Only the entries implement Serializable, so a
 * single entry can be put into an Intent or Bundle as a Serializable extra while the wrapper
 * objects cannot.
 */
package com.jz.community.basecomm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选城市列表
 */
public class RegionsBean {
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
         * Every field is a String, so the entry serializes as it is; any field added later must be
         * Serializable too.
         */
        public static class ContentBean implements Serializable {
            private String id;
            private String name;
            /**
             * The code is kept apart from the id, and both are strings.
             */
            private String code;
            private String firstCharacter;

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

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getFirstCharacter() {
                return firstCharacter;
            }

            public void setFirstCharacter(String firstCharacter) {
                this.firstCharacter = firstCharacter;
            }
        }
    }
}
