package com.jz.community.modulemine.wechatcash.info;

/**
 * The user's cash-out account (shr/user-accounts/token): whether a WeChat account is bound, and its
 * avatar and nickname.
 */
public class BindWeChatInfo {

    private boolean isBindWechat;
    private String image;
    private String nickName;

    public boolean isIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(boolean isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
