/*
 * Posts the WeChat profile together with the typed real name to the server's account path to bind
 * that WeChat account, then hands the parsed reply to the listener. The RxTask hooks run in order:
 * onPreExecute shows the progress dialog, doInBackground makes the request, and onPostExecute
 * reports the result and then dismisses the dialog. onCancelled only dismisses the dialog.
 * AddAccountActivity starts this task and checks the reply code.
 */
package com.jz.community.modulemine.wechatcash.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class BindWeChatUserAccountTask extends RxTask<String,Integer,BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public BindWeChatUserAccountTask(Activity actuvity, ITaskCallbackListener taskListener) {
        super(actuvity);
        this.activity = actuvity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... param) {
        String path = "https://api.community.example/shr/user-accounts";
        // Expects exactly five strings in getParam's order: image, name, nickName, openId,
        // unionId; passing fewer throws ArrayIndexOutOfBoundsException here.
        String result = OkHttpUtil.post(path, getParam(param[0],param[1],param[2],param[3],param[4]));

        // An empty or null body yields null, so the listener must treat a null result as a failed
        // call.
        if(!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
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

    private HashMap<String, Object> getParam(String image, String name, String nickName,
                                             String openid, String unionId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("image",image);
        param.put("name",name);
        param.put("nickName",nickName);
        param.put("openId",openid);
        param.put("unionId",unionId);
        return param;
    }
}
