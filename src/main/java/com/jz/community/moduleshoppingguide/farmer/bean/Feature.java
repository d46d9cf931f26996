/*
 * Response whose _embedded wraps a list of ContentBean entries with an id, name, logo and
 * saleSumNum. There is no page data, so the response carries one list and no count of further
 * pages.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Feature museums shown on the help-farmers page.
 */
public class Feature extends BaseResponseInfo {

    private EmbeddedBeanX _embedded;

    public EmbeddedBeanX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanX _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Distinct from FarmerListBean.EmbeddedBeanX despite the name; its entries hold only four
     * fields.
     */
    public static class EmbeddedBeanX {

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
            private String logo;
            /**
             * A string count, so parse it before any arithmetic or ordering.
             */
            private String saleSumNum;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getSaleSumNum() {
                return saleSumNum;
            }

            public void setSaleSumNum(String saleSumNum) {
                this.saleSumNum = saleSumNum;
            }
        }
    }
}
