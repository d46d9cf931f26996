/*
 * Performs the sign-in request off the main thread and hands the parsed result to the listener
 * given at construction. The background step sends a GET with no query parameters and parses a
 * non-empty body into SignDataBean. The post-execute step then forwards that value, which is null
 * when the body is empty.
 */
package com.jz.community.modulemine.ui.signTask;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.bean.SignDataBean;

import java.util.HashMap;

public class SignTask extends RxTask<String, Integer, SignDataBean>{
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SignTask(Activity act, ITaskCallbackListener listener){
        super(act);
        this.activity = act;
        this.taskListener = listener;
    }

    @Override
    protected SignDataBean doInBackground(String... params) {
        SignDataBean dataBean = null;
        String api = "https://api.signin-service.example/sgn/sign";
        String json = OkHttpUtil.get(api, new HashMap<>());
        if (!Preconditions.isNullOrEmpty(json)) {
            dataBean = JsonUtils.parseObject(json, SignDataBean.class);
        }
        return dataBean;
    }

    @Override
    protected void onPostExecute(SignDataBean result) {
        // The listener runs before the base class's post-execute step, and it must accept a null
        // result.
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
