/*
 * Posts a request with one fixed agreementLink parameter to the hat agreements endpoint and parses
 * the reply as AgreeInfo. The parsed object, or null when the response string is empty, reaches
 * the listener on completion. Arguments passed to execute are ignored.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.confirmOrder.bean.AgreeInfo;

import java.util.HashMap;

public class AddHatAgreeTask extends RxTask<String, Integer, AgreeInfo>{

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public AddHatAgreeTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected AgreeInfo doInBackground(String... strings) {
        // The body comes only from getParam; the trailing true is a flag passed to
        // OkHttpUtil.post.
        String result = OkHttpUtil.post("https://api.community.example/hat/agreements", getParam(), true);
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, AgreeInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(AgreeInfo bean) {
        // The listener is called before the superclass hook and receives null for an empty
        // response, so it must check for null.
        taskListener.doTaskComplete(bean);
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(){
        HashMap<String,Object> map = new HashMap();
        // The link value is constant, so every call sends the same body.
        map.put("agreementLink", "https://api.community.example/chn/templates/integral/content?type=7008");
        return map;
    }
}
