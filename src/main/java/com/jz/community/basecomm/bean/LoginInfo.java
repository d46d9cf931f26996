/*
 * Extends the common response fields with login data: access and refresh tokens, a WeChat token,
 * openid and unionid values, a message and a nested profile. isResult turns the inherited result
 * string into a boolean.
 */
package com.jz.community.basecomm.bean;

/**
 * 登录、短信验证码等接口的返回
 */
public class LoginInfo extends BaseResponseInfo {
    /**
     * Both tokens are plain strings, and no expiry is tracked in this class.
     */
    private String access_token;
    private String refresh_token;
    private String wxToken;
    private String openid;
    private String unionid;
    /**
     * existUnionid is a string, not a boolean, so callers compare its text.
     */
    private String existUnionid;
    private String msg;
    /**
     * The user id sits two levels down, profile then attributes then user_id, and each level may
     * be null until set.
     */
    private ProfileBean profile;

    /**
     * 短信等接口的 result 为 "true" 时表示成功
     */
    public boolean isResult() {
        // Compares with the literal on the left so a null result gives false rather than an
        // exception; any other text, such as "TRUE" or "1", also gives false.
        return "true".equals(getResult());
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getWxToken() {
        return wxToken;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getExistUnionid() {
        return existUnionid;
    }

    public void setExistUnionid(String existUnionid) {
        this.existUnionid = existUnionid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {
        private AttributesBean attributes;

        public AttributesBean getAttributes() {
            return attributes;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        public static class AttributesBean {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
