/*
 * Fetches the list of Advice entries for one city with a GET whose only variable parameter is
 * requests[0], sent as cityCode next to a fixed platform id. The body is parsed as a JSON array
 * into a List of Advice. A null or empty reply produces null rather than a list. onPostExecute
 * gives the result to the listener before calling the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.advice.Advice;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;
import java.util.List;

public class GetAdviceTask extends RxTask<String, Integer, List<Advice>> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetAdviceTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<Advice> doInBackground(String... requests) {
        String url = "https://api.shop.example/chn/chunnel-manage-valid";
        // Only requests[0] is read, so at least one string must be passed to execute.
        String result = OkHttpUtil.get(url, getParam(requests[0]));
        List<Advice> orderResponseInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            orderResponseInfo = JsonUtils.parseArray(result, Advice.class);
        } else {
            // The listener gets null here, not an empty list, so it must check for null before
            // iterating.
            orderResponseInfo = null;
        }
        return orderResponseInfo;
    }

    @Override
    protected void onPostExecute(List<Advice> params) {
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
     * @param cityCode 城市代码
     * @return
     */
    private HashMap<String, Object> getParam(String cityCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "101");
        params.put("cityCode", cityCode);
        return params;
    }

}
