/*
 * Fetches the signed-in user's WeChat profile from WeChat's userinfo API, using the access token
 * and openid already stored in preferences, and parses it into WeChatUserInfo. The requests
 * argument is not read. When the body is non-empty, saveUserInfo runs inside doInBackground before
 * the listener is called, so stored values are updated by the time the listener sees the result.
 * Saving happens for every wx_chat_type except 1, and the two-argument constructor leaves the
 * field at 0, which saves.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.WeChatUserInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 得到微信授权用户信息
 */
public class GetLoginWeChatUserTask extends RxTask<String, Integer, WeChatUserInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Only the value 1 suppresses saving the profile; the two-argument constructor leaves it at 0.
     */
    private int wx_chat_type;

    public GetLoginWeChatUserTask(Activity activity, ITaskCallbackListener taskListener,int wx_chat_type) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.wx_chat_type = wx_chat_type;
    }

    public GetLoginWeChatUserTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected WeChatUserInfo doInBackground(String... requests) {
        String url = "https://api.weixin.qq.com/sns/userinfo";
        // getParam reads the token and openid from preferences, so both must have been stored by
        // an earlier step for this request to identify the user.
        String result = OkHttpUtil.get(url, getParam());
        WeChatUserInfo weChatUserInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            weChatUserInfo = JsonUtils.parseObject(result, WeChatUserInfo.class);
            // Saving happens before the value is returned, so onPostExecute runs after preferences
            // hold the new nickname.
            saveUserInfo(weChatUserInfo);
        } else {
            weChatUserInfo = null;
        }
        return weChatUserInfo;
    }

    @Override
    protected void onPostExecute(WeChatUserInfo params) {
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * 获取参数
     *
     * @return
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", BaseSpUtils.getInstance().getWeChatToken(activity));
        params.put("openid", BaseSpUtils.getInstance().getOpenid(activity));
        return params;
    }

    private void saveUserInfo(WeChatUserInfo weChatUserInfo) {
        // With wx_chat_type 1 the parsed profile is still returned to the listener but nothing is
        // written to preferences.
        if (wx_chat_type != 1) {
            // The stored base info is built with only a name and an icon.
            LoginBaseInfo loginBaseInfo = new LoginBaseInfo();
            loginBaseInfo.setName(weChatUserInfo.getNickname());
            loginBaseInfo.setIcon(weChatUserInfo.getHeadimgurl());
            // The nickname is saved both on its own and inside the LoginBaseInfo stored on the
            // next line.
            BaseSpUtils.getInstance().setNickname(activity, weChatUserInfo.getNickname());
            BaseSpUtils.getInstance().setUserBaseInfo(activity, loginBaseInfo);
        }
    }
}
