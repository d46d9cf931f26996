/*
 * Changes the real name on the withdrawal account. It sends a PUT to the same path that
 * BindWeChatUserAccountTask posts to, carrying only the new name, and parses the reply into
 * UpdateCashUserInfo. The dialog is shown in onPreExecute and dismissed after the listener runs,
 * or when the task is cancelled.
 */
package com.jz.community.modulemine.wechatcash.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.wechatcash.info.UpdateCashUserInfo;

import java.util.HashMap;

public class UpdateUserCashTask extends RxTask<String,Integer,UpdateCashUserInfo>{

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public UpdateUserCashTask(Activity actuvity, ITaskCallbackListener taskListener) {
        super(actuvity);
        this.activity = actuvity;
        this.taskListener = taskListener;
    }

    @Override
    protected UpdateCashUserInfo doInBackground(String... param) {
        String path = "https://api.community.example/shr/user-accounts";
        // Only param[0] is read, and it is sent as the name; the arguments true and null are
        // passed to OkHttpUtil.put as they stand.
        String result = OkHttpUtil.put(path, getParam(param[0]),true,null);

        if(!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, UpdateCashUserInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(UpdateCashUserInfo result) {
        // AddAccountActivity treats a null result, or a result with an empty name, as a failed
        // update.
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

    private HashMap<String, Object> getParam(String name) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", name);
        return param;
    }
}
