/*
 * Logs in with a password. The first two arguments, user name and password, are posted with the
 * device's ID and name to the pwdLogin endpoint, and the parsed LoginInfo, or null on an empty
 * reply, goes to the listener. A progress dialog is shown before the request and dismissed after
 * the result or on cancellation.
 */
package com.jz.community.moduleauthorization.login.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

/**
 * desc:	 密码登陆
 **/
public class GetLoginPwdTask extends RxTask<String, Integer, LoginInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetLoginPwdTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected LoginInfo doInBackground(String... params) {
        String url = "https://api.community.example/lgn/pwdLogin";
        // Arguments are read as user name then password; calling execute with fewer than two
        // strings throws ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.post(url, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, LoginInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(LoginInfo result) {
        // The listener is called before the dialog closes and must accept null, which it receives
        // when the reply was null or empty.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * The password goes into the form body exactly as passed in, since nothing in this method
     * transforms it. Device fields come from the stored activity, and login_type is always "1".
     */
    private HashMap<String, Object> getParam(String userName, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("deviceId", CommUtils.getDeviceID(activity));
        map.put("deviceName", CommUtils.getDeviceName(activity));
        map.put("login_type", "1");
        return map;
    }
}
