/*
 * Runs a product search in the background and passes the parsed result to the callback. execute
 * takes page, name and sort in that order. An empty body yields null, which the caller treats as a
 * failure on later pages.
 */
package com.jz.community.moduleorigin.search.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.search.bean.SearchBean;

import java.util.HashMap;

public class GetSearchGoodsTask extends RxTask<String , Integer, SearchBean> {

    private ITaskCallbackListener taskListener ;
    private Activity activity  ;

    public GetSearchGoodsTask(Activity context , ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context ;
        this.taskListener = taskListener;
    }

    @Override
    protected SearchBean doInBackground(String... strings) {
        // Only the first three arguments are read; fewer than three throws.
        String string = OkHttpUtil.get("https://api.shop.example/kps/home/search-products", getParam(strings[0], strings[1], strings[2]));
        return !Preconditions.isNullOrEmpty(string) ? JsonUtils.parseObject(string, SearchBean.class) : null;
    }

    @Override
    protected void onPostExecute(SearchBean data) {
        // Called on each completion, with null when the body was empty.
        taskListener.doTaskComplete(data);
        super.onPostExecute(data);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String paramsPage, String name, String sort) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", paramsPage);
        // The page size is fixed at 10 here, so callers cannot change it.
        map.put("size", "10");
        // For name "tea" the filter is "name::tea"; a null name is sent as "name::null".
        map.put("filter", "name::" + name);
        map.put("sort", sort);

        return map;
    }
}
