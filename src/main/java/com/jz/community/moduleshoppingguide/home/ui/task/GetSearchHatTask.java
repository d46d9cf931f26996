/*
 * Runs a goods search by title under source 6 on a background thread and returns one page as a
 * CategoriesGoodsBean through the listener. execute takes three strings: title, sort and page.
 * getParam adds the current city code read through BaseSpUtils and a fixed page size of 10.
 * OkHttpUtil.get sends the map, and a non-empty body is parsed as one JSON object. A null or empty
 * body yields null, which onPostExecute still passes to doTaskComplete.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;

import java.util.HashMap;

public class GetSearchHatTask extends RxTask<String, Integer, CategoriesGoodsBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSearchHatTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CategoriesGoodsBean doInBackground(String... strings) {
        String url = "https://api.mall.example/gds/goods-sqrs";
        String str = OkHttpUtil.get(url, getParam(strings[0], strings[1], strings[2]));
        if (!Preconditions.isNullOrEmpty(str)) {
            CategoriesGoodsBean bean = JsonUtils.parseObject(str, CategoriesGoodsBean.class);
            return bean;
        }
        return null;
    }

    @Override
    protected void onPostExecute(CategoriesGoodsBean bean) {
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
     * filter :source::6|title::商品名称|citycode::当前城市编码
     * sort :排序
     * page :页码
     * size :一页条数
     */
    private HashMap<String, Object> getParam(String title, String sort, String page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("source::" + 6);
        stringBuilder.append("|title::" + title);
        // The city code is read from the region stored for this activity at the moment the request
        // runs, not supplied by the caller. A region change between two searches therefore changes
        // their results.
        stringBuilder.append("|citycode::" + BaseSpUtils.getInstance().getRegion(activity).getCode());
        hashMap.put("filter", stringBuilder.toString());
        hashMap.put("sort", sort);
        hashMap.put("page", page);
        // Size is stored as the Integer 10 while the other values are strings; the map's Object
        // value type lets both kinds sit together.
        hashMap.put("size", 10);
        return hashMap;
    }
}
