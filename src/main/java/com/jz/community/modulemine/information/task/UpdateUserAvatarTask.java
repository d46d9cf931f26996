/*
 * Saves an avatar icon, either updating an existing icon record or adding a new one.
 * doInBackground reads three execute arguments: the icon value, an optional record id and a mode
 * flag. The flag chooses PUT or POST to the same user-icons endpoint, and getParam builds the
 * body. The parsed UserInfo, or null on an empty reply, goes to the listener.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class UpdateUserAvatarTask extends RxTask<String, Integer, UserInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public UpdateUserAvatarTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected UserInfo doInBackground(String... params) {
        String result = "";
        // params[2] == "1": update the existing icon, otherwise add a new one
        if ("1".equals(params[2])) {
            result = OkHttpUtil.put("https://service.example/uuc/user-icons", getParam(params[0], params[1]));
        } else {
            result = OkHttpUtil.post("https://service.example/uuc/user-icons", getParam(params[0], params[1]));
        }
        UserInfo Bean = null;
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
     * The id key is added only when resourceId is non-empty, converted with ConverterUtils.toLong;
     * e.g. ("a.png", "42") gives {id, icon: "a.png", isDefault: 0}, while ("a.png", "") gives
     * {icon: "a.png", isDefault: 0}.
     */
    private HashMap<String, Object> getParam(String params,String resourceId) {
        HashMap<String, Object> params_map = new HashMap<>();
        if (!Preconditions.isNullOrEmpty(resourceId)){
            params_map.put("id", ConverterUtils.toLong(resourceId));
        }
        params_map.put("icon", params);
        // isDefault is 0 for both the update and the add request.
        params_map.put("isDefault", 0);
        return params_map;
    }
}
