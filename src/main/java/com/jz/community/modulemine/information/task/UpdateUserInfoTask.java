/*
 * Updates one field of the stored user's profile by PUT to the users endpoint. doInBackground
 * passes the new value and a type code to getParam, which picks the field, then parses the reply
 * into UserInfo for the listener. When needDialog is true, a progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute. The dismissal comes after the listener runs, so the
 * listener executes while the dialog is still visible.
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
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class UpdateUserInfoTask extends RxTask<String, Integer, UserInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Decides whether this task shows and hides the shared progress dialog; set once by the
     * constructor.
     */
    private boolean needDialog = false;

    public UpdateUserInfoTask(Activity activity, ITaskCallbackListener taskListener, boolean needDialog) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.needDialog = needDialog;
    }

    @Override
    protected UserInfo doInBackground(String... params) {
        String result = OkHttpUtil.put("https://service.example/uuc/users",getParam(params[0],params[1]));
        UserInfo Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result,UserInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(UserInfo Result) {
        // The listener gets null on an empty reply; the dialog is dismissed only after the
        // listener returns.
        taskListener.doTaskComplete(Result);
        if (needDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onPostExecute(Result);
    }

    @Override
    protected void onPreExecute() {
        if (needDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Cancelling dismisses the dialog without checking needDialog.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    // mType: "1" name, "2" phone, otherwise password
    private HashMap<String, Object> getParam(String params,String mType) {
        HashMap<String, Object> params_map = new HashMap<>();
        // The saved user id is sent on every path, so the PUT always targets the stored user.
        params_map.put("id", BaseSpUtils.getInstance().getUserId(activity));
        if ("1".equals(mType)){
            params_map.put("name",params);
            // A name change also sends userName taken from the saved base info's mobi value; e.g.
            // ("abc", "1") gives {id, name: "abc", userName: stored mobi}.
            params_map.put("userName",BaseSpUtils.getInstance().getUserBaseInfo(activity).getMobi());
        }else if ("2".equals(mType)){
            params_map.put("phone",params);
        }else {
            // Any other code, null included, sends the value as passWord.
            params_map.put("passWord",params);
        }
        return params_map;
    }
}
