/*
 * Data holder for a list of spend-threshold discount rules nested under an _embedded object. Each
 * rule keeps its minimum amount, reduction amount and category id as strings.
 */
package com.jz.community.moduleorigin.goods_detail.bean;

import java.util.List;

public class AddOnItem {

    /**
     * OriginGoodsDetailAddOnItemController hides its whole layout when this object or its content
     * list is null or empty.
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

            /**
             * Both amounts stay strings and are passed as they are into a string resource to build
             * the rule text.
             */
            private String reductionAmount;
            private String minAmount;
            private String categoryId;

            public String getReductionAmount() {
                return reductionAmount;
            }

            public void setReductionAmount(String reductionAmount) {
                this.reductionAmount = reductionAmount;
            }

            public String getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(String minAmount) {
                this.minAmount = minAmount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }
        }
    }
}
