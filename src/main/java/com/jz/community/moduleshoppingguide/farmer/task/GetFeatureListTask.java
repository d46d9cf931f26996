/*
 * Requests one page from the same shops endpoint, with the same page and size map as
 * GetFeatureMuseumListTask. It parses the result into a Feature instead, returns null on an empty
 * body and shows no progress dialog. The result goes straight to the callback.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.Feature;

import java.util.HashMap;

public class GetFeatureListTask extends RxTask<String, Integer, Feature> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFeatureListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected Feature doInBackground(String... params) {
        // Only params[0] is read, as the page; an empty argument array throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/shp/shops/help-farmers",getParam(params[0]));
        Feature chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, Feature.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(Feature s) {
        // The listener must cope with null, since an empty body is not turned into an empty
        // Feature.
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
     * Gives {page: loadIndex, size: "10"}; for loadIndex "3" that is page "3", size "10".
     */
    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", loadIndex);
        params.put("size", "10");
        return params;
    }
}
