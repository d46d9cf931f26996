/*
 * Loads the list of channel categories for a city and parent category, parses it from a JSON array
 * and hands the list to a callback listener. doInBackground expects the city code first and the
 * category id second; getParam adds a fixed platformId. onPostExecute forwards the list, or null
 * for an empty response, before calling the superclass hook.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;

import java.util.HashMap;
import java.util.List;

public class GetCategoriesTabTask extends RxTask<String, Integer, List<ChunnelCategoriesBean>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetCategoriesTabTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected List<ChunnelCategoriesBean> doInBackground(String... url) {
        // The path ends in the literal segment "cityCode"; the actual city travels only as a query
        // parameter, e.g. ("330100", "5") sends cityCode=330100 and categoryId=5.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-categories/cityCode",getParam(url[0],url[1]));
        List<ChunnelCategoriesBean> info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            // parseArray is used because this endpoint returns a JSON array rather than an object.
            info = JsonUtils.parseArray(result,ChunnelCategoriesBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(List<ChunnelCategoriesBean> info) {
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
    private HashMap<String, Object> getParam(String cityCode,String categoryId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("cityCode",  cityCode);
        // platformId is fixed at "101", the same value the home page and home category tasks send.
        param.put("platformId",  "101");
        param.put("categoryId", categoryId);
        return param;
    }
}
