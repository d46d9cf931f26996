/*
 * Posts the shop id given as the first execute argument to the user self-site endpoint,
 * registering a self-pickup entry, and parses the reply as BaseResponseInfo. An empty response
 * yields null, and the listener receives whichever result comes back when the task finishes.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 添加自提人注册家居购
 */
public class AddUserSelfTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public AddUserSelfTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        // Requires at least one string argument; strings[0] is the shop id.
        String result = OkHttpUtil.post("https://api.community.example/shp/user-self-sites", getParam(strings[0]), true);
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo bean) {
        // The listener must handle null, which arrives whenever the response string was empty.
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

    private HashMap<String,Object> getParam(String shopId){
        HashMap<String,Object> map = new HashMap();
        // The id is sent as a long after conversion by ConverterUtils, not as the raw string.
        map.put("shopId", ConverterUtils.toLong(shopId));
        return map;
    }
}
