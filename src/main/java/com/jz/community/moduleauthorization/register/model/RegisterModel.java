/*
 * Data source for the register flow: code login, SMS code request and registration each deliver
 * their outcome to an OnLoadListener instead of returning it.
 */
package com.jz.community.moduleauthorization.register.model;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleauthorization.register.bean.RegisterInfo;

import java.util.HashMap;

public interface RegisterModel {
    void requestLoginInfo(String phone, String code, String isCodeLogin, String title, String shareFlag, String mac, OnLoadListener<LoginInfo> onLoadListener);

    void requestGetSmsCode(String type, String phone, OnLoadListener<LoginInfo> onLoadListener);

    void requestRegisterInfo(HashMap<String, String> param, OnLoadListener<RegisterInfo> onLoadListener);
}
