/*
 * Fetches one shop record by adding the first execute argument to the shop path. It parses the
 * body into a FeatureBannerItem and gives it to the callback. An empty body yields null, so the
 * listener must accept a null result. The pre-execute and cancel overrides only call the
 * superclass.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureBannerItem;

public class GetFarmerBannerItemTask extends RxTask<String, Integer, FeatureBannerItem> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFarmerBannerItemTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected FeatureBannerItem doInBackground(String... params) {
        // params[0] is added to the path as is, without encoding, so it must already be valid in a
        // URL path. An empty argument array throws ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/shp/shops/" + params[0]);
        FeatureBannerItem chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, FeatureBannerItem.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(FeatureBannerItem s) {
        // The listener runs before the superclass hook, and it is also called with null results.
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
}
