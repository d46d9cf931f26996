/*
 * Uploads a new avatar icon for the stored user. doInBackground posts a map built by getParam to
 * the user-icons endpoint and parses the reply into UserInfo. onPostExecute then hands that result
 * to the listener. The activity field is kept so getParam can read the saved user id, and the
 * first execute argument must be the icon value.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class AddUserAvatarTask extends RxTask<String, Integer, UserInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public AddUserAvatarTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected UserInfo doInBackground(String... params) {
        // params[0] must exist; starting the task with no arguments throws before any request is
        // made.
        String result = OkHttpUtil.post("https://service.example/uuc/user-icons", getParam(params[0]));
        UserInfo Bean = null;
        // An empty reply, as Preconditions judges it, leaves the result null, and that null still
        // reaches the listener.
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result, UserInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(UserInfo Result) {
        taskListener.doTaskComplete(Result);
        super.onPostExecute(Result);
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
     * Combines the saved user id, the given icon and isDefault fixed at 0; e.g. icon "a.png" gives
     * {userId, icon: "a.png", isDefault: 0}.
     */
    private HashMap<String, Object> getParam(String params) {
        HashMap<String, Object> params_map = new HashMap<>();
        params_map.put("userId", BaseSpUtils.getInstance().getUserId(activity));
        params_map.put("icon", params);
        params_map.put("isDefault", 0);
        return params_map;
    }
}
