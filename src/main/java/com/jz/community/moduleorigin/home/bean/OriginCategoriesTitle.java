/*
 * Holds the list of front categories under _embedded, each with an id, name, image and a local
 * selection flag.
 */
package com.jz.community.moduleorigin.home.bean;

import java.util.List;

/**
 * Front categories (HAL layout); check marks the one that is selected on screen.
 */
public class OriginCategoriesTitle {

    /**
     * Null when not set, as is the content list beneath it, so both need checks before iterating.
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

        /**
         * A single category tab; each field is independent and changes only through its setter.
         */
        public static class ContentBean {
            private String id;
            private String name;
            private String image;
            /**
             * Defaults to false, so no category is selected until a caller sets one; setCheck does
             * not touch other entries, so keeping a single selection means clearing the previous
             * one.
             */
            private boolean check;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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
