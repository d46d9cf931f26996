/*
 * Loads the recommendation data for one shop. The first execute argument is sent as shopId, the
 * JSON body is parsed into a FeatureRecommend, and that object, or null for an empty body, is
 * given to the callback. The pre-execute and cancel overrides only call the superclass.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureRecommend;

import java.util.HashMap;

public class GetFeatureRecommendTask extends RxTask<String, Integer, FeatureRecommend> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFeatureRecommendTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected FeatureRecommend doInBackground(String... params) {
        // Only params[0] is read, as the shop id; an empty argument array throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/chn/helpFarmers-curatorRecommend-open",getParam(params[0]));
        FeatureRecommend chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, FeatureRecommend.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(FeatureRecommend s) {
        // The listener receives null when the body was empty, and it runs before the superclass
        // hook.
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

    /**
     * Holds just shopId; unlike the paged tasks, no page or size is sent.
     */
    private HashMap<String, Object> getParam(String shopId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("shopId", shopId);
        return params;
    }
}
