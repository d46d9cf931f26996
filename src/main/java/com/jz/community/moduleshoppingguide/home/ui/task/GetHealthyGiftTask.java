/*
 * Fetches the healthy-section snap-up data and hands it to a callback listener. doInBackground
 * performs a GET with no query parameters and parses the body into an OverSeasGift. onPostExecute
 * forwards the result, possibly null, to the listener.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasGift;

public class GetHealthyGiftTask extends RxTask<String, Integer, OverSeasGift> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHealthyGiftTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected OverSeasGift doInBackground(String... params) {
        // Any params passed to the task are ignored, because the request takes no arguments.
        OverSeasGift bean = null;
        String getBanner = OkHttpUtil.get("https://api.mall.example/aju/snap-up/forApp");
        // An absent or empty body leaves the bean null, and that null is what the listener
        // receives.
        if (!Preconditions.isNullOrEmpty(getBanner)) {
            bean = JsonUtils.parseObject(getBanner, OverSeasGift.class);
        }
        return bean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(OverSeasGift recommends) {
        // The listener is called before the superclass hook, and a null result is passed through
        // unchanged.
        taskListener.doTaskComplete(recommends);
        super.onPostExecute(recommends);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
