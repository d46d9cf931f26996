/*
 * Loads one page of home products with a fixed size of ten, taking the page number from the first
 * task argument. The body is parsed into OriginHomeData and passed to the listener, or null is
 * passed when the response is null or empty.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginHomeData;

import java.util.HashMap;

public class GetHomeDataTask extends RxTask<String, Integer, OriginHomeData> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetHomeDataTask(Activity activity,ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener=listener;
    }

    @Override
    protected OriginHomeData doInBackground(String... params) {
        // Despite its name, url holds the response body returned by the GET, and that body is what
        // gets checked and parsed.
        String url;
        // A call with no arguments throws ArrayIndexOutOfBoundsException at params[0].
        url = OkHttpUtil.get("https://api.shop.example/kps/home/products", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(url)) {
            return JsonUtils.parseObject(url, OriginHomeData.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginHomeData originHomeData) {
        // The listener receives null when the body was empty.
        taskListener.doTaskComplete(originHomeData);
        super.onPostExecute(originHomeData);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is always "10" and only page varies, so page "3" sends page "3" with size
        // "10".
        params.put("size", "10");
        return params;
    }
}
