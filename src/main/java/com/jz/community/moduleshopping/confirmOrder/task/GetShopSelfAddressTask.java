/*
 * Looks up pickup locations by distance, either service points or shops depending on the type
 * chosen at construction, and parses the page of results as ShopSelfAddressInfo. The query is
 * built from seven string arguments passed to execute. The parsed result, or null for an empty
 * response, is delivered to the listener when the task completes.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;

import java.util.HashMap;

/**
 * 获取自提地址
 */
public class GetShopSelfAddressTask extends RxTask<String, Integer, ShopSelfAddressInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    private String url;
    /**
     * Defaults to 0 when the two-argument constructor is used; only the values 0 and 1 select an
     * endpoint in doInBackground.
     */
    private int type = 0;

    public GetShopSelfAddressTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    public GetShopSelfAddressTask(Activity activity, ITaskCallbackListener taskListener, int type){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.type = type;
    }

    @Override
    protected ShopSelfAddressInfo doInBackground(String... strings) {
        // Any other type value leaves url as it was, which is null on the first run.
        if (type == 0){// 网点
            url = "https://api.community.example/netpoint/netpoints/distance";
        }else if ( type == 1){// 店铺
            url = "https://api.community.example/shp/shops/distance-shop";
        }

        // Requires seven arguments in this order: selfSite value, longitude, latitude, page type,
        // name, page and area code.
        String result = OkHttpUtil.get(url, getParam(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]));
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, ShopSelfAddressInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(ShopSelfAddressInfo bean) {
        taskListener.doTaskComplete(bean);
        super.onPostExecute(bean);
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
     * For example, the arguments ("A", "116.4", "39.9", "1", "", "2", "") produce type=1,
     * selfSite=A, longitude, latitude, page=2 and size=10, with no cityCode or name entries
     * because those strings are empty.
     */
    private HashMap<String,Object> getParam(String value, String lon, String lat, String pageType, String name, String page, String areaValue){
        HashMap<String,Object> map = new HashMap<String,Object>();
        // 如果是【全部网点】就不传selfSite
        map.put("type", pageType);
        // A selfSite equal to ConfirmOrderUtils.ALL_POINTS is left out of the query instead of
        // being sent.
        if (!ConfirmOrderUtils.ALL_POINTS.equals(value)) map.put("selfSite", value);
        map.put("longitude", lon);
        map.put("latitude", lat);
        if (!Preconditions.isNullOrEmpty(areaValue)) map.put("cityCode", areaValue); // 地址编码
        map.put("page", page);
        // The page size is fixed at 10 and cannot be changed by the caller.
        map.put("size", 10);
        if (!Preconditions.isNullOrEmpty(name)) map.put("name", name);
        return map;
    }
}
