/*
 * Holds a list of shop coupons nested under _embedded.content. Each coupon carries an id, a name,
 * product type data, a name type, a money-off rule and a selection flag that defaults to false.
 * The list adapters read couponNameType to choose between showing the name and showing the rule,
 * take the rule's two amounts for display, and switch isSelected when the user picks a coupon.
 */
package com.jz.community.basecomm.widget.orderDialog.info;

import java.util.List;

public class ShopCouponInfo {

    /**
     * Stays null until set, so reaching the coupons means get_embedded().getContent(), where
     * either step may return null.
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

        /**
         * Returns the stored list itself, so changes made through it, such as the adapters'
         * setSelected calls on its items, change this object.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String name;
            private String id;
            private String productType;
            private MoneyOffRuleViewBean moneyOffRuleView;
            private List<String> leafProductTypeList;
            /**
             * When this is null or empty, the adapters show the money-off rule; otherwise they
             * show this text in place of the rule.
             */
            private String couponNameType;
            /**
             * Used only for display state; it starts false on every new instance and is changed
             * through setSelected.
             */
            private boolean isSelected = false;

            public String getCouponNameType() {
                return couponNameType;
            }

            public void setCouponNameType(String couponNameType) {
                this.couponNameType = couponNameType;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public MoneyOffRuleViewBean getMoneyOffRuleView() {
                return moneyOffRuleView;
            }

            public void setMoneyOffRuleView(MoneyOffRuleViewBean moneyOffRuleView) {
                this.moneyOffRuleView = moneyOffRuleView;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            /**
             * Returns the stored list directly, not a copy.
             */
            public List<String> getLeafProductTypeList() {
                return leafProductTypeList;
            }

            public void setLeafProductTypeList(List<String> leafProductTypeList) {
                this.leafProductTypeList = leafProductTypeList;
            }

            /**
             * Describes a money-off rule through two amounts: the minimum spend and the amount
             * taken off.
             */
            public static class MoneyOffRuleViewBean {

                private String index;
                /**
                 * A double, so fractional reductions such as 5.5 can be held.
                 */
                private double reductionAmount;
                /**
                 * An int, so only whole-number thresholds can be stored; it is 0 unless set.
                 */
                private int minAmount;



                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public double getReductionAmount() {
                    return reductionAmount;
                }

                public void setReductionAmount(double reductionAmount) {
                    this.reductionAmount = reductionAmount;
                }


                public int getMinAmount() {
                    return minAmount;
                }

                public void setMinAmount(int minAmount) {
                    this.minAmount = minAmount;
                }
            }
        }
    }
}
