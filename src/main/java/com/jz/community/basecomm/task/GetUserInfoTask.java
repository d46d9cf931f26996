/*
 * Loads the signed-in user's profile, returns it as UserInfo and, as a side effect, saves the same
 * reply as LoginBaseInfo through BaseSpUtils. Both parses and the save run on the io thread inside
 * doInBackground. The listener receives the UserInfo, or null, once the page is confirmed alive.
 * execute takes no parameters.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

/**
 * 获取登录用户的资料，并把其中的基本信息保存为 LoginBaseInfo（BaseSpUtils.getUserBaseInfo 读取）
 */
public class GetUserInfoTask extends RxTask<String, Integer, UserInfo> {

    private ITaskCallbackListener taskListener;
    /**
     * Kept as a strong reference because setUserBaseInfo needs a Context during the background
     * work.
     */
    private Activity activity;

    public GetUserInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected UserInfo doInBackground(String... params) {
        String result = OkHttpUtil.get(Constant.USER_MSG_URL);
        // An empty reply returns null without touching the stored base info.
        if (Preconditions.isNullOrEmpty(result)) {
            return null;
        }
        UserInfo userInfo = JsonUtils.parseObject(result, UserInfo.class);
        if (userInfo != null) {
            // The same JSON text is parsed a second time as LoginBaseInfo. The stored base info is
            // refreshed only when the UserInfo parse succeeded, so a reply that fails to parse
            // leaves the old saved data in place.
            BaseSpUtils.getInstance().setUserBaseInfo(activity, JsonUtils.parseObject(result, LoginBaseInfo.class));
        }
        return userInfo;
    }

    @Override
    protected void onPostExecute(UserInfo userInfo) {
        taskListener.doTaskComplete(userInfo);
        super.onPostExecute(userInfo);
    }
}
