/*
 * Gives three pick-up-goods constants the codes 0, 1 and 2. The order model checks raw pick-up
 * types against PICKUPGOODS_TYPE_0's code.
 */
package com.jz.community.moduleorigin.order.info;

public enum PickUpGoodsTypeEnum {

        PICKUPGOODS_TYPE_0(0),PICKUPGOODS_TYPE_1(1),PICKUPGOODS_TYPE_2(2);

        private int pickUpGoodsType;

        PickUpGoodsTypeEnum(int type) {
            this.setPickUpGoodsType(type);
        }

        public int getPickUpGoodsType() {
            return pickUpGoodsType;
        }

        public void setPickUpGoodsType(int pickUpGoodsType) {
            this.pickUpGoodsType = pickUpGoodsType;
        }
    }
