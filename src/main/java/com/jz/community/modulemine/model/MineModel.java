/*
 * Declares the account requests of the mine module: SMS code, Wi-Fi registration check, sign-in
 * data, sign-in and its reward, version check, logout, password change, unread count and share
 * gift. Every method returns nothing and hands its outcome to the given OnLoadListener, through
 * onSuccess with a typed result or onFail with a message and a code.
 */
package com.jz.community.modulemine.model;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.bean.ShareBean;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;
import com.jz.community.modulemine.bean.UserChangeOtherBean;
import com.jz.community.modulemine.bean.VersionBean;

public interface MineModel {

    void getSmsCode(String mParam1, String mParam2, OnLoadListener<LoginInfo> listener);

    void checkWifiRegister(String wifiInfo,OnLoadListener<BaseResponseText> listener);

    void initSignData(OnLoadListener<SignDataBean> listener);

    void clickSign(String userID,OnLoadListener<SignResultBean> listener);

    void signAward(OnLoadListener<SignAwardBean> listener);

    void updateVersion(String version,OnLoadListener<VersionBean> listener);

    void memberLoginOut(String sessionid,OnLoadListener<BaseResponseText> listener);

    void changePassword(String OldPassword, String newPassWord, String mobile,OnLoadListener<UserChangeOtherBean> listener);

    /**
     * The unread count arrives as a boxed Integer rather than a bean.
     */
    void unreadCount(String memberId,OnLoadListener<Integer> listener);

    void initShareGift(OnLoadListener<ShareBean> listener);
}
