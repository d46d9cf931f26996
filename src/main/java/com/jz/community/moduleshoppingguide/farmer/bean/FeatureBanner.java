/*
 * _embedded wraps a list of ContentBean entries, each with two int codes (diffType and type), an
 * image, a url and a LinksInfo. Here the codes are ints, whereas BannerBean keeps its type as a
 * String, so the two cannot be compared without conversion.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * Banners of one feature museum: images (diffType 1) or videos (diffType 2).
 */
public class FeatureBanner extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * May be null or empty; callers must check before picking an entry.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * An int, so an unset value reads 0, which is neither of the kinds 1 and 2.
             */
            private int diffType;
            /**
             * Also 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int type;
            private String image;
            private String url;
            private LinksInfo _links;

            public int getDiffType() {
                return diffType;
            }

            public void setDiffType(int diffType) {
                this.diffType = diffType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }
        }
    }
}
