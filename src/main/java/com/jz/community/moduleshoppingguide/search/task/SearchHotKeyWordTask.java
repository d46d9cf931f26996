/*
 * Fetches the recent and hot search keywords in the background and parses the JSON into
 * SearchHotKeyWordInfo. onPostExecute then passes the result to the listener, or null when the
 * response was null or empty. The task takes no inputs: any params given to execute are ignored,
 * and each request carries the same fixed platformId.
 */
package com.jz.community.moduleshoppingguide.search.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.search.bean.SearchHotKeyWordInfo;

import java.util.HashMap;

/**
 * 查询近期搜索和热门搜索
 */
public class SearchHotKeyWordTask extends RxTask<String,Integer, SearchHotKeyWordInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SearchHotKeyWordTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SearchHotKeyWordInfo doInBackground(String... objects) {
        String getUrl = "https://api.shop-service.example/chn/chunnel-hotsearch/onetoten";
        // Both the GET and the parsing run on RxTask's background side, so the listener receives a
        // ready object.
        return parseData(OkHttpUtil.get(getUrl, getParam()));
    }

    @Override
    protected void onPostExecute(SearchHotKeyWordInfo hotSearchInfo) {
        taskListener.doTaskComplete(hotSearchInfo);
        super.onPostExecute(hotSearchInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private SearchHotKeyWordInfo parseData(String result) {
        SearchHotKeyWordInfo hotSearchInfo = null;
        // A null or empty body yields null rather than an exception, so listeners must handle
        // null.
        if(!Preconditions.isNullOrEmpty(result)) {
            hotSearchInfo = JsonUtils.parseObject(result, SearchHotKeyWordInfo.class);
        }
        return hotSearchInfo;
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> param = new HashMap<>();
        // The id is sent as a string value, not a number.
        param.put("platformId","101");
        return param;
    }
}
