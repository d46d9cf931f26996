package com.jz.community.moduleorigin.order.info;

/**
 * Order status codes 1 to 5: waiting for payment, finished, closed, and the two paid states that
 * wait for delivery or pickup. Compare getOrderStatus(), never ordinal().
 */
public enum OrderStatusEnum {

        ORDER_STATUS_TYPE_1(1),ORDER_STATUS_TYPE_2(2),ORDER_STATUS_TYPE_3(3),ORDER_STATUS_TYPE_4(4),ORDER_STATUS_TYPE_5(5);

        private int orderStatus;

        OrderStatusEnum(int type) {
            this.orderStatus = type;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
