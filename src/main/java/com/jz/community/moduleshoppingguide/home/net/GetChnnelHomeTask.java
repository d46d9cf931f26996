/*
 * Requests the channel home page for one city and passes the parsed HomeFindBean to a callback
 * listener. doInBackground reads only the first argument, the city code, which getParam pairs with
 * a fixed platformId of "101". A null or empty response leaves the bean null, and onPostExecute
 * forwards it unchanged before running the superclass hook.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.HashMap;

public class GetChnnelHomeTask extends RxTask<String, Integer, HomeFindBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetChnnelHomeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected HomeFindBean doInBackground(String... url) {
        // Only url[0] is read; extra arguments are ignored, and calling with none throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-home-page",getParam(url[0]));
        HomeFindBean info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,HomeFindBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(HomeFindBean info) {
        // The listener receives null when the request returned nothing, so callers must check
        // before reading fields.
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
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
     * 传递的参数
     **/
    private HashMap<String, Object> getParam(String region) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("cityCode", region);
        param.put("platformId", "101");
        return param;
    }
}
