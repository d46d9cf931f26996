/*
 * Holds the signed-in user's basic details as a plain data object: names, mobile number, avatar,
 * session string, user id and a password flag.
 */
package com.jz.community.basecomm.bean;

/**
 * 登录用户的基本信息（BaseSpUtils 保存）
 */
public class LoginBaseInfo {
    private String name;
    private String nickname;
    /**
     * The field name mobi is kept as it stands, and its getter and setter use the same spelling.
     */
    private String mobi;
    private String icon;
    /**
     * The session string is kept as given; nothing here checks or refreshes it.
     */
    private String session;
    private String uid;
    /**
     * Defaults to false when never set.
     */
    private boolean initPwd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isInitPwd() {
        return initPwd;
    }

    public void setInitPwd(boolean initPwd) {
        this.initPwd = initPwd;
    }
}
