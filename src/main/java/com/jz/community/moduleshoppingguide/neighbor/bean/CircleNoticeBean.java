/*
 * Holds headline items for a circle: each has a title and a link reached through
 * get_links().getContent().getHref(). Unlike the other list beans here it has no page field. Every
 * level of the chain is null until set.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Neighbourhood headlines shown over the circle.
 */
public class CircleNoticeBean extends BaseResponseInfo {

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

            private String title;
            /**
             * The link sits two objects deep, so reading the href means checking _links and its
             * content for null first; an item with a title but no _links has no target.
             */
            private LinksBean _links;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public LinksBean get_links() {
                return _links;
            }

            public void set_links(LinksBean _links) {
                this._links = _links;
            }

            public static class LinksBean {

                private ContentLinkBean content;

                public ContentLinkBean getContent() {
                    return content;
                }

                public void setContent(ContentLinkBean content) {
                    this.content = content;
                }

                public static class ContentLinkBean {

                    /**
                     * The target as a plain string; opening it is left to callers.
                     */
                    private String href;

                    public String getHref() {
                        return href;
                    }

                    public void setHref(String href) {
                        this.href = href;
                    }
                }
            }
        }
    }
}
