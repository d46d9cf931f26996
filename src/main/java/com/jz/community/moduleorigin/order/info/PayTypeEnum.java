package com.jz.community.moduleorigin.order.info;

/**
 * Pay types as the order detail sends them: Alipay, WeChat and the card wallet.
 */
public enum PayTypeEnum {

        DELIVERYSTATUS_TYPE_1("ALIPAY"),DELIVERYSTATUS_TYPE_2("MICROMESSENGER"),DELIVERYSTATUS_TYPE_3("CARDBAGPAY");

        private String payType;

        PayTypeEnum(String type) {
            this.payType = type;
        }

        public String getPayType() {
            return payType;
        }
    }
