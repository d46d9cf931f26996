/*
 * An event object carrying two independent flags for the login route. Both default to false, and
 * nothing here stops both from being set.
 */
package com.jz.community.basecomm.utils.rxbus.eventType;

/**
 * 需要去登录：密码登录或微信登录
 */
public class ToLoginEvent {

    private boolean toPwdLogin;
    private boolean toWeChatLogin;

    public boolean isToPwdLogin() {
        return toPwdLogin;
    }

    public void setToPwdLogin(boolean toPwdLogin) {
        this.toPwdLogin = toPwdLogin;
    }

    public boolean isToWeChatLogin() {
        return toWeChatLogin;
    }

    public void setToWeChatLogin(boolean toWeChatLogin) {
        this.toWeChatLogin = toWeChatLogin;
    }
}
