/*
 * Fetches the note states belonging to one user on a background task, with the user id converted
 * to a number and placed in the request path. It passes the parsed list of TopicStateBean to the
 * callback listener, or null when the reply is empty.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;

import java.util.List;

public class GetTopicStateTask extends RxTask<String, Integer, List<TopicStateBean>> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetTopicStateTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<TopicStateBean> doInBackground(String... params) {
        // params[0] goes through ConverterUtils.toLong before concatenation, so the path carries
        // the long produced by toLong rather than the raw argument text.
        String url = "https://api.appbackend.example/dis/note/user/" + ConverterUtils.toLong(params[0]);
        String s = OkHttpUtil.get(url);
        // Parsed as an array with JsonUtils.parseArray, unlike the single-object parsing used for
        // topic detail and topic list.
        if (!Preconditions.isNullOrEmpty(s))
            return JsonUtils.parseArray(s, TopicStateBean.class);

        // A null or empty reply delivers null to the listener instead of an empty list.
        return null;
    }

    @Override
    protected void onPostExecute(List<TopicStateBean> bean) {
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
