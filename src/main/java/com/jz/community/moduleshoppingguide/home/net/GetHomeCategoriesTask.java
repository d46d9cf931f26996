/*
 * Loads the home page category tabs for a city and hands the parsed list to a callback listener.
 * doInBackground takes the city code as its only argument, and getParam adds platformId "101".
 * onPostExecute forwards the list, or null for an empty response, before calling the superclass
 * hook.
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

public class GetHomeCategoriesTask extends RxTask<String, Integer, List<ChunnelCategoriesBean>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeCategoriesTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<ChunnelCategoriesBean> doInBackground(String... url) {
        // This is the same endpoint GetCategoriesTabTask calls, but here no categoryId is sent, so
        // the query holds only cityCode and platformId.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-categories/cityCode",getParam(url[0]));
        List<ChunnelCategoriesBean> info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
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
    private HashMap<String, Object> getParam(String cityCode) {
        HashMap<String, Object> param = new HashMap<>();
        // The city code goes only into the query string, even though the path also ends in
        // "cityCode".
        param.put("cityCode",  cityCode);
        param.put("platformId",  "101");
        return param;
    }
}
