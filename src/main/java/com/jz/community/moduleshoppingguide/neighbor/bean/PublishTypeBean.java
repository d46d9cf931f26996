/*
 * Models a response that wraps the publishable post types in an _embedded object, so callers reach
 * the entries through get_embedded().getContent(). Each entry pairs an id with a display name and
 * a local selection flag. It also carries whatever fields BaseResponseInfo defines.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Post types to choose from when publishing.
 */
public class PublishTypeBean extends BaseResponseInfo {

    /**
     * Null until set, so code that reads the list must check both this and getContent for null.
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
            private String blogTypeName;
            /**
             * Defaults to false and changes only through setSelect, so it can mark the chosen type
             * in a list without touching id or name.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBlogTypeName() {
                return blogTypeName;
            }

            public void setBlogTypeName(String blogTypeName) {
                this.blogTypeName = blogTypeName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
