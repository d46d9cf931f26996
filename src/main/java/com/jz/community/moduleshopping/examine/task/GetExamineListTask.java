/*
 * Fetches one page of examine list entries in the background with OkHttpUtil, parses the JSON into
 * an ExamineList and hands the result to the listener on completion. The caller must pass the page
 * and the report id, in that order, to execute.
 */
package com.jz.community.moduleshopping.examine.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.examine.bean.ExamineList;

import java.util.HashMap;

public class GetExamineListTask extends RxTask<String,Integer,ExamineList> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetExamineListTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ExamineList doInBackground(String... objects) {
        // Reads two arguments, so calling execute with fewer than two strings throws
        // ArrayIndexOutOfBoundsException.
        String json =  OkHttpUtil.get("https://api.community-shop.example/chn/chunnel-tasting-report-list",getParam(objects[0],objects[1]));
        if (!Preconditions.isNullOrEmpty(json)){
            return JsonUtils.parseObject(json,ExamineList.class);
        }
        // An empty response yields null, which the listener receives unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(ExamineList examineList) {
        // The listener runs before the base class's post-execute handling.
        taskListener.doTaskComplete(examineList);
        super.onPostExecute(examineList);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Page size is fixed at 10 per request.
     */
    private HashMap<String,Object> getParam(String page,String reportId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size","10");
        params.put("reportId",reportId);
        return params;
    }
}
