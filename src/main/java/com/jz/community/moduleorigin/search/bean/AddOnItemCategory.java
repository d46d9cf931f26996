/*
 * Maps a HAL reply of add-on categories: a list of id and name pairs under _embedded.content, with
 * no logic of its own.
 */
package com.jz.community.moduleorigin.search.bean;

import java.util.List;

/**
 * Categories of the add-on goods list (HAL layout).
 */
public class AddOnItemCategory {

    /**
     * Either _embedded or its content list may be null when the reply lacks them, so check both
     * before use.
     */
    private EmbeddedEntity _embedded;

    public EmbeddedEntity get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedEntity _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedEntity {
        private List<ContentEntity> content;

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public static class ContentEntity {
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
