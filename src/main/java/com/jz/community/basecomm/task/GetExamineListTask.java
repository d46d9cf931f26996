/*
 * Fetches one page of a report list with a GET that sends requests[0] as page and a fixed size of
 * 3. The reply is parsed into ExamineInfo. A null or empty body becomes null. onPostExecute gives
 * the result to the listener before calling the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.ExamineInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetExamineListTask extends RxTask<String, Integer, ExamineInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetExamineListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ExamineInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/chn/chunnel-tasting-report-list";
        // requests[0] must be present; it is forwarded as the page value without conversion.
        String result = OkHttpUtil.get(url, getParam(requests[0]));
        ExamineInfo orderResponseInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            orderResponseInfo = JsonUtils.parseObject(result, ExamineInfo.class);
        } else {
            orderResponseInfo = null;
        }
        return orderResponseInfo;
    }

    @Override
    protected void onPostExecute(ExamineInfo params) {
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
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
     * 获取参数
     * @param page
     * @return
     */
    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> params = new HashMap<>();
        // The page is sent as the caller's string, so its format and numbering base are whatever
        // the caller supplies.
        params.put("page", page);
        // Every request asks for three items, so callers move through the list by changing only
        // the page.
        params.put("size", 3);
        return params;
    }

}
