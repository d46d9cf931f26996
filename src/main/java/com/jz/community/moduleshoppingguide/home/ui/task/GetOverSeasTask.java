/*
 * Loads one page of goods for a city on a background thread and delivers the parsed
 * CategoriesGoodsBean to the listener. Callers pass four strings in this order: city code, sort,
 * page and size. getParam turns them into a query map, OkHttpUtil.get sends it, and a non-empty
 * body is parsed as a single JSON object. A null or empty body produces null, which onPostExecute
 * still forwards to doTaskComplete.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;

import java.util.HashMap;

public class GetOverSeasTask extends RxTask<String, Integer, CategoriesGoodsBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetOverSeasTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CategoriesGoodsBean doInBackground(String... strings) {
        String url = "https://api.mall.example/gds/goods-sqrs";
        // At least four arguments are required because strings[0] through strings[3] are read
        // directly; fewer throws ArrayIndexOutOfBoundsException on the worker thread.
        String str = OkHttpUtil.get(url, getParam(strings[0], strings[1], strings[2], strings[3]));
        if (!Preconditions.isNullOrEmpty(str)) {
            CategoriesGoodsBean bean = JsonUtils.parseObject(str, CategoriesGoodsBean.class);
            return bean;
        }
        return null;
    }

    @Override
    protected void onPostExecute(CategoriesGoodsBean categoriesBeans) {
        taskListener.doTaskComplete(categoriesBeans);
        super.onPostExecute(categoriesBeans);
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
     * filter :source::6|cityCode::城市编码
     * sort :排序
     * page :页码
     * size :一页条数
     */
    private HashMap<String, Object> getParam(String goodsCity, String sort, String page, String size) {
        // The filter is one string: a fixed source of 6 and the city code, joined with "|" and
        // "::". For example, goodsCity "110100" gives "source::6|cityCode::110100". Sort, page and
        // size pass through unchanged as strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("source::" + 6);
        stringBuilder.append("|cityCode::" + goodsCity);
        hashMap.put("filter", stringBuilder.toString());
        hashMap.put("sort", sort);
        hashMap.put("page", page);
        hashMap.put("size", size);
        return hashMap;
    }
}
