/*
 * Holds the integral-section reply as the outer bean, EmbeddedBean and a list of ContentBean
 * ranges, each a pair of bounds. Readers step through get_embedded and getContent, and either can
 * be null if it was never set.
 */
package com.jz.community.modulemine.integral.bean;

import java.util.List;

/**
 * 积分兑换区间（inl/integral-sections）
 */
public class IntegralExchangeTitle {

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

            /**
             * Both bounds are kept as text, so ordering or range checks need parsing first;
             * compared as strings, "100" sorts before "20".
             */
            private String minSection;
            private String maxSection;

            public String getMinSection() {
                return minSection;
            }

            public void setMinSection(String minSection) {
                this.minSection = minSection;
            }

            public String getMaxSection() {
                return maxSection;
            }

            public void setMaxSection(String maxSection) {
                this.maxSection = maxSection;
            }
        }
    }
}
