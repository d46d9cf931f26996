/*
 * Fetches one page of healthy-section goods for a city and hands it to a callback listener as a
 * CategoriesGoodsBean. doInBackground turns four positional string arguments into filter, sort,
 * page and size query fields, performs the GET and parses the JSON. onPostExecute forwards the
 * result, possibly null, to the listener.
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

public class GetHealthyTask extends RxTask<String, Integer, CategoriesGoodsBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHealthyTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CategoriesGoodsBean doInBackground(String... param) {
        CategoriesGoodsBean categoriesGoodsBean = null;
        // Expects exactly this argument order: city, sort, page, size. Fewer than four arguments
        // throws ArrayIndexOutOfBoundsException.
        String s = OkHttpUtil.get("https://api.mall.example/gds/goods-sqrs",getParam(param[0],param[1],param[2],param[3]));
        // An absent or empty body skips parsing and yields null.
        if (!Preconditions.isNullOrEmpty(s)) {
            categoriesGoodsBean = JsonUtils.parseObject(s,CategoriesGoodsBean.class);
        }
        return categoriesGoodsBean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(CategoriesGoodsBean categoriesGoodsBean) {
        taskListener.doTaskComplete(categoriesGoodsBean);
        super.onPostExecute(categoriesGoodsBean);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * All four values stay strings, so page and size are passed as text such as "0" and "10".
     */
    private HashMap<String, Object> getParam(String city,String sort,String page,String size) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The city is appended after the fixed source term in one filter string; for a city "abc"
        // the value ends with "cityCode::abc".
        hashMap.put("filter", "source::7|cityCode::"+city);
        hashMap.put("sort",sort);
        hashMap.put("page", page);
        hashMap.put("size",size);
        return hashMap;
    }
}
