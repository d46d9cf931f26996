/*
 * Requests one page of recommended goods for the home page and passes the parsed HomeRecommendBean
 * to a callback listener. doInBackground expects page, size and platform id in that order, and
 * getParam maps them to query parameters. onPostExecute forwards the bean, null for an empty
 * response, before the superclass hook runs.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;

import java.util.HashMap;

public class GetHomeRecommenedTask extends RxTask<String, Integer, HomeRecommendBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeRecommenedTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected HomeRecommendBean doInBackground(String... url) {
        // Argument order matters: ("1", "10", "101") sends page=1, size=10 and platformId=101;
        // fewer than three arguments throw ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-recommend",getParam(url[0],url[1],url[2]));
        HomeRecommendBean info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,HomeRecommendBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(HomeRecommendBean info) {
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
    private HashMap<String, Object> getParam(String page,String size,String platformId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page",  page);
        param.put("size", size);
        // Unlike the home page and category tasks, platformId here comes from the caller instead
        // of being fixed at "101".
        param.put("platformId", platformId);
        return param;
    }
}
