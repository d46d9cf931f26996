/*
 * Exchanges a WeChat authorization code for an access token and openid by calling the token URL
 * with a GET. The parsed WeChatUserInfo goes to the listener on the main thread. An empty reply
 * yields null. Only the code changes between calls; the app id, secret and grant type are fixed in
 * the query map.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.WeChatUserInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 用微信授权 code 换取 access_token 与 openid：execute(code)
 */
public class GetWeChatAccessTokenTask extends RxTask<String, Integer, WeChatUserInfo> {

    private ITaskCallbackListener taskListener;

    public GetWeChatAccessTokenTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected WeChatUserInfo doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        // params[0] is the one-time authorization code; it is the only caller-supplied value in
        // the request.
        map.put("code", params[0]);
        // The fixed grant type tells the token endpoint that the code is an authorization code to
        // be exchanged.
        map.put("grant_type", "authorization_code");
        String result = OkHttpUtil.get(Constant.HTTP_WECHAT_ACCESS_TOKEN_URL, map);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, WeChatUserInfo.class);
    }

    @Override
    protected void onPostExecute(WeChatUserInfo weChatUserInfo) {
        taskListener.doTaskComplete(weChatUserInfo);
        super.onPostExecute(weChatUserInfo);
    }
}
