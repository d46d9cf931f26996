/*
 * Maps four delivery-status constants to the integer codes -1, 0, 1 and 2, each stored by the
 * constructor and read back with getDeliveryStatus.
 */
package com.jz.community.moduleorigin.order.info;

public enum DeliveryStatusEnum {

        DELIVERYSTATUS_TYPE_1(-1),DELIVERYSTATUS_TYPE_2(0),DELIVERYSTATUS_TYPE_3(1),DELIVERYSTATUS_TYPE_4(2);

        private int deliveryStatus;

        DeliveryStatusEnum(int type) {
            this.setDeliveryStatus(type);
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }
    }
