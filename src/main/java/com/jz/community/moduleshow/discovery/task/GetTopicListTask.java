/*
 * Retrieves the home-page topic list for one city on a background task and passes the parsed
 * TopicBean to the callback listener. The only execute argument is the city code. getParam pins
 * paging to the first page of ten entries, so this task never requests later pages.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.TopicBean;

import java.util.HashMap;

public class GetTopicListTask extends RxTask<String, Integer, TopicBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetTopicListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected TopicBean doInBackground(String... params) {
        String url = "https://api.appbackend.example/dis/topic/forHome";
        // params[0] is the city code; calling execute without it throws
        // ArrayIndexOutOfBoundsException.
        String s = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(s))
            return JsonUtils.parseObject(s, TopicBean.class);

        // A null or empty reply reaches the listener as null.
        return null;
    }

    @Override
    protected void onPostExecute(TopicBean bean) {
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

    /**
     * Builds the query with fixed page and size; e.g. execute(code) sends {page=0, size=10,
     * cityCode=code}, and a null code is stored in the map as null.
     */
    private HashMap<String, Object> getParam(String cityCode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", "0");
        param.put("size", "10");
        param.put("cityCode", cityCode);
        return param;
    }
}
