/*
 * Fetches the healthy-section special-event list and hands it to a callback listener.
 * doInBackground performs a GET with no query and parses the body as a JSON array of
 * OverSeasRecommend. onPostExecute forwards that list, or null, to the listener.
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

public class GetHealthyRecommendTask extends RxTask<String, Integer, List<OverSeasRecommend>> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHealthyRecommendTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<OverSeasRecommend> doInBackground(String... params) {
        // Stays null when the response body is null or empty, so callers must tell null apart from
        // an empty list.
        List<OverSeasRecommend> list = null;
        String getBanner = OkHttpUtil.get("https://api.mall.example/aju/special-event/forApp");
        if (!Preconditions.isNullOrEmpty(getBanner)) {
            // Parsed as an array, so the body is expected to be a top-level JSON list and not an
            // object.
            list = JsonUtils.parseArray(getBanner, OverSeasRecommend.class);
        }
        return list;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<OverSeasRecommend> recommends) {
        // The listener receives the raw list, and a null result is not replaced with an empty one.
        taskListener.doTaskComplete(recommends);
        super.onPostExecute(recommends);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
