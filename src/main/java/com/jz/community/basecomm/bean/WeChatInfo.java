/*
 * Wraps WeChat openId and unionId values inside a nested info object.
 */
package com.jz.community.basecomm.bean;

/**
 * 已绑定的微信信息
 */
public class WeChatInfo {
    /**
     * Null until set, so reading either id needs a null check on getInfo first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * These camelCase names differ from the lowercase openid and unionid used in LoginInfo and
         * WeChatUserInfo.
         */
        private String openId;
        private String unionId;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }
    }
}
