/*
 * Logs in with a verification code. The first two arguments, user name and code, are posted with
 * the device's ID and name to the vercodeLogin endpoint, and the parsed LoginInfo, or null on an
 * empty reply, goes to the listener. A progress dialog is shown before the request and dismissed
 * after the result or on cancellation.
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

public class GetLoginCodeTask extends RxTask<String, Integer, LoginInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetLoginCodeTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected LoginInfo doInBackground(String... params) {
        String url = "https://api.community.example/lgn/vercodeLogin";
        // Both params[0] and params[1] are read, so execute needs at least two strings, in the
        // order user name then code; fewer throws ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.post(url, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, LoginInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(LoginInfo result) {
        // The listener runs before the dialog is dismissed, and a null or empty reply reaches it
        // as null.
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
     * Has the same shape as the password task's body, with vercode in place of password;
     * login_type is always "1".
     */
    private HashMap<String, Object> getParam(String userName, String verCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("vercode", verCode);
        map.put("deviceId", CommUtils.getDeviceID(activity));
        map.put("deviceName", CommUtils.getDeviceName(activity));
        map.put("login_type", "1");
        return map;
    }
}
