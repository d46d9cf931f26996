/*
 * Holds postage for an order as a list of per-shop fee rows, delivered through orderPostage in
 * ConfirmOrderModel.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import java.util.List;

public class OrderPostageInfo{

    /**
     * Null until setFeeList is called; each row carries a shop name with its own shipping and tax
     * amounts.
     */
    private List<FeeListBean> feeList;

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeListBean> feeList) {
        this.feeList = feeList;
    }

    public static class FeeListBean {
        /**
         * shopName : shopName
         * shippingFee : 2.00
         * taxFee : 0.00
         */

        private String shopName;
        /**
         * Fees are primitive doubles, so a row whose fees were never set reads 0.0 rather than
         * null, e.g. shipping 2.0 with tax 0.0.
         */
        private double shippingFee;
        private double taxFee;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(double shippingFee) {
            this.shippingFee = shippingFee;
        }

        public double getTaxFee() {
            return taxFee;
        }

        public void setTaxFee(double taxFee) {
            this.taxFee = taxFee;
        }
    }
}
