/*
 * Wraps a page of brands as an embedded holder, a content list and entries that hold only a brand
 * name and a brand image, both Strings. Reaching an entry takes
 * get_embedded().getContent().get(i). The holder, the list and each field are null until set, and
 * the getter returns the stored list itself, so edits to it show in this object.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Main brands of the imported goods page.
 */
public class OverSeasBigArea extends BaseResponseInfo {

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

            private String brandName;
            private String brandImage;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandImage() {
                return brandImage;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }
        }
    }
}
