package com.jz.community.modulemine.wechatcash.info;

/**
 * The cash-out account after PUT shr/user-accounts; name is the real name now stored.
 */
public class UpdateCashUserInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
