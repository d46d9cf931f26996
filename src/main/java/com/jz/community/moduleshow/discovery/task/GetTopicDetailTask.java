/*
 * Loads the detail of a single topic by appending its id to the request path. The reply is parsed
 * on a background task with JsonUtils into a TopicDetailBean, and the bean, or null for an empty
 * reply, is passed to the callback listener.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;

public class GetTopicDetailTask extends RxTask<String, Integer, TopicDetailBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetTopicDetailTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected TopicDetailBean doInBackground(String... params) {
        // The id is concatenated as given; a null params[0] becomes the literal text "null" in the
        // path.
        String url = "https://api.appbackend.example/dis/topic/" + params[0];
        // No query map is passed, so the topic id in the path is the only input the request
        // carries.
        String s = OkHttpUtil.get(url);
        if (!Preconditions.isNullOrEmpty(s))
            return JsonUtils.parseObject(s, TopicDetailBean.class);

        // An empty or null reply reaches the listener as null.
        return null;
    }

    @Override
    protected void onPostExecute(TopicDetailBean bean) {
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
}
