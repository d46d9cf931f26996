/*
 * Holds a WeChat access token and user data in one flat object: the token, openid and unionid, a
 * nickname and an avatar address.
 */
package com.jz.community.basecomm.bean;

/**
 * 微信 access_token 与用户信息接口的返回
 */
public class WeChatUserInfo {
    /**
     * Field names such as access_token and headimgurl are kept as they stand, and their getters
     * and setters reuse them.
     */
    private String access_token;
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * The avatar address is kept as a plain string.
     */
    private String headimgurl;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
