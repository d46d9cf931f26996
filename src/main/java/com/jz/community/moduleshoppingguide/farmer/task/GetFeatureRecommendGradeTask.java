/*
 * Fetches grade figures for goods and parses the response as a JSON array into a list of
 * FeatureRecommendGrade, using fastjson's JSON.parseArray. The other tasks here parse a single
 * object through JsonUtils instead. The first execute argument is sent as goodsIds, and the list,
 * or null for an empty body, goes to the callback.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureRecommendGrade;

import java.util.HashMap;
import java.util.List;

public class GetFeatureRecommendGradeTask extends RxTask<String, Integer, List<FeatureRecommendGrade>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFeatureRecommendGradeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<FeatureRecommendGrade> doInBackground(String... params) {
        String json = OkHttpUtil.get("https://api.shop.example/pls/goods/grade",getParam(params[0]));
        // Because the body is parsed as an array, a response that is a single JSON object would
        // not fit this call.
        List<FeatureRecommendGrade> chapter = Preconditions.isNullOrEmpty(json) ? null : JSON.parseArray(json, FeatureRecommendGrade.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(List<FeatureRecommendGrade> s) {
        // The listener gets a List or null, so its doTaskComplete must cast the Object to
        // List<FeatureRecommendGrade> and check for null.
        taskListener.doTaskComplete(s);
        super.onPostExecute(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The argument is passed unchanged as the single goodsIds value; the task does no
        // splitting or joining.
        params.put("goodsIds", loadIndex);
        return params;
    }
}
