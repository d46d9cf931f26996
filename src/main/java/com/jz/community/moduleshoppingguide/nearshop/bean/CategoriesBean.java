/*
 * Wraps a page of categories as an embedded holder, a content list and entries with an id, a name
 * and a select flag. Only select is not text: it is a boolean that starts false, so every entry
 * reads as unselected until setSelect(true) is called. Nothing here clears the other entries when
 * one is selected.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Main business categories of the downstairs shops.
 */
public class CategoriesBean extends BaseResponseInfo {

    private EmbeddedBeanXX _embedded;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBeanXX {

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
            /**
             * The getter is isSelect, the boolean bean form, not getSelect.
             */
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
