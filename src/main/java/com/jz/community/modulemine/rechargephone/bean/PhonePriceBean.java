/*
 * Models the list of recharge amounts. The top object wraps an embedded object, whose content list
 * holds the amounts. Each amount has an id, an original price and a selling price, all strings,
 * and a select flag that starts false.
 */
package com.jz.community.modulemine.rechargephone.bean;

import java.util.List;

/**
 * 充话费金额: chn/chunnel-phone-charges, the amounts under "_embedded" then "content". select is
 * kept on the client for the chosen amount.
 */
public class PhonePriceBean {

    /**
     * The underscore in the field and accessor names keeps the property name equal to the reply's
     * key.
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
            private String originalPrice;
            private String sellingPrice;
            /**
             * Only this item's flag is stored and nothing here clears the others, so a caller
             * choosing one amount must unset the rest itself.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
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
