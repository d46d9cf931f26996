/*
 * Reaches the goods names of orders through three nested levels. _embedded holds orderInfoList,
 * each order holds orderItemList, and each item keeps only goodsName.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 订单下的商品
 */
public class OrderGoodsItemInfo extends BaseResponseInfo {

    /**
     * Null until set, and each list below can also be null, so callers must check every level.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        private List<OrderInfoListBean> orderInfoList;

        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        public static class OrderInfoListBean {

            private List<OrderItemListBean> orderItemList;

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * Holds only goodsName, so collecting every name takes a double loop over orders and
             * their items.
             */
            public static class OrderItemListBean {

                private String goodsName;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }
    }
}
