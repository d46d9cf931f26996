/*
 * Sends a WeChat authorization code to this app's own server to obtain openId/unionId. The parsed
 * WeChatInfo goes to the listener, or null when the reply is empty. Unlike the access-token task,
 * only the code is sent, and the request goes to a Constant URL of this app.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.WeChatInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 用微信授权 code 获取 openId / unionId：execute(code)
 */
public class GetWeChatOpenIdTask extends RxTask<String, Integer, WeChatInfo> {

    private ITaskCallbackListener taskListener;

    public GetWeChatOpenIdTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected WeChatInfo doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        // params[0] is the authorization code, passed as the single query parameter.
        map.put("code", params[0]);
        String result = OkHttpUtil.get(Constant.WEXIN_OPENID_URL, map);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, WeChatInfo.class);
    }

    @Override
    protected void onPostExecute(WeChatInfo weChatInfo) {
        taskListener.doTaskComplete(weChatInfo);
        super.onPostExecute(weChatInfo);
    }
}
