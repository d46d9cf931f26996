/*
 * Fetches a list of recommendation entries with a parameterless GET on a background thread and
 * hands the parsed list to the listener. A null or empty response body yields null. Otherwise the
 * body is parsed as a JSON array of OverSeasRecommend. onPostExecute passes that result, possibly
 * null, to taskListener.doTaskComplete before the base class's own post-execute handling runs.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;

import java.util.List;

public class GetOverSeasRecommendTask extends RxTask<String, Integer, List<OverSeasRecommend>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetOverSeasRecommendTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<OverSeasRecommend> doInBackground(String... strings) {
        String url = "https://api.mall.example/hat/special-event/forApp";
        // No query map is sent, so any strings passed to execute have no effect on the request.
        String str = OkHttpUtil.get(url);
        if (!Preconditions.isNullOrEmpty(str)) {
            List<OverSeasRecommend> bean = JsonUtils.parseArray(str, OverSeasRecommend.class);
            return bean;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<OverSeasRecommend> overSeasRecommends) {
        taskListener.doTaskComplete(overSeasRecommends);
        super.onPostExecute(overSeasRecommends);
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
