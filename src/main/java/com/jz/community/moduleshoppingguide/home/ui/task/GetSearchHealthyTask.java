/*
 * Runs a goods search by title under source 7 on a background thread and returns one page as a
 * CategoriesGoodsBean through the listener. execute takes three strings: title, sort and page.
 * getParam builds the filter from the source, the title and the stored region's city code, then
 * adds a fixed size of 10. OkHttpUtil.get sends the query, and a non-empty body is parsed as a
 * single JSON object. A null or empty body yields null, which onPostExecute forwards to
 * doTaskComplete.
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

/**
 * describe：source 	7
 */

public class GetSearchHealthyTask extends RxTask<String, Integer, CategoriesGoodsBean> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSearchHealthyTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CategoriesGoodsBean doInBackground(String... strings) {
        // This is the same endpoint the source-6 title search uses; only the source value inside
        // filter separates the two result sets.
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
     * filter :source::7|title::商品名称|citycode::当前城市编码
     * sort :排序
     * page :页码
     * size :一页条数
     */
    private HashMap<String, Object> getParam(String title, String sort, String page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        // As a worked example, title "milk" with stored city "310100" gives filter
        // "source::7|title::milk|citycode::310100". The key here is lower-case "citycode", unlike
        // "cityCode" in the city goods request.
        stringBuilder.append("source::" + 7);
        stringBuilder.append("|title::" + title);
        stringBuilder.append("|citycode::" + BaseSpUtils.getInstance().getRegion(activity).getCode());
        hashMap.put("filter", stringBuilder.toString());
        hashMap.put("sort", sort);
        hashMap.put("page", page);
        hashMap.put("size", 10);
        return hashMap;
    }

}
