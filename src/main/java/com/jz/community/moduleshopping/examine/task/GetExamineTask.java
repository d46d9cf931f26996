/*
 * Loads a single Examine by id in the background through OkHttpUtil, parses the JSON and passes
 * the result to the listener. ExamineHeaderController uses it, reading fields from the returned
 * object in its callback. A null or empty response reaches the listener as null, so callers must
 * check for it.
 */
package com.jz.community.moduleshopping.examine.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.examine.bean.Examine;

import java.util.HashMap;

public class GetExamineTask extends RxTask<String,Integer,Examine> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetExamineTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected Examine doInBackground(String... objects) {
        // The first argument is appended directly to the URL path as the report id, with no
        // escaping applied here.
        String json =  OkHttpUtil.get("https://api.community-shop.example/chn/chunnel-tasting-report/"+objects[0]);
        if (!Preconditions.isNullOrEmpty(json)){
            return JsonUtils.parseObject(json,Examine.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Examine examine) {
        // The listener is called before the base class's post-execute handling.
        taskListener.doTaskComplete(examine);
        super.onPostExecute(examine);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String goodsId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        return params;
    }
}
