/*
 * Declares four requests for the login flow; three report back through an OnLoadListener, while
 * requestBindJupsh takes no listener and gives the caller no result.
 */
package com.jz.community.moduleauthorization.login.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;

import java.util.HashMap;

/**
 * Login data source; every result is returned through an OnLoadListener.
 */
public interface LoginModel {
    void requestLoginInfo(String username, String password, String loginType, String deviceId, String deviceName, String vercode, OnLoadListener<LoginInfo> onLoadListener);

    void requestGetSmsCode(String type, String phone, OnLoadListener<LoginInfo> onLoadListener);

    /**
     * LoginModelImpl reads the keys username, password and vCode from this map.
     */
    void requestGetResetPwd(HashMap<String, Object> param, OnLoadListener<BaseResponseInfo> onLoadListener);

    void requestBindJupsh(HashMap<String, Object> param);
}
