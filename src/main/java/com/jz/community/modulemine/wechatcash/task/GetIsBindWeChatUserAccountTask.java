/*
 * Asks the server, with a GET and no parameters, for the current account binding and parses the
 * reply into BindWeChatInfo for the listener. Unlike the other tasks here it shows no progress
 * dialog, so the user sees nothing while it runs. Its onPreExecute and onCancelled only call
 * through to RxTask.
 */
package com.jz.community.modulemine.wechatcash.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.wechatcash.info.BindWeChatInfo;

public class GetIsBindWeChatUserAccountTask extends RxTask<String,Integer,BindWeChatInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetIsBindWeChatUserAccountTask(Activity actuvity, ITaskCallbackListener taskListener) {
        super(actuvity);
        this.activity = actuvity;
        this.taskListener = taskListener;
    }

    @Override
    protected BindWeChatInfo doInBackground(String... param) {
        String path = "https://api.community.example/shr/user-accounts/token";
        String result = OkHttpUtil.get(path);

        // An empty or null body makes the listener receive null instead of a BindWeChatInfo.
        if(!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, BindWeChatInfo.class);
        }else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BindWeChatInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
