/*
 * Fetches the add-on categories for one product id in the background and hands the parsed result
 * to the callback. The first argument to execute is the product id, which is appended to the
 * category path. An empty response body yields null, and the callback receives that null.
 */
package com.jz.community.moduleorigin.search.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.search.bean.AddOnItemCategory;

import java.util.HashMap;

public class GetAddOnItemCategoryTask extends RxTask<String, Integer, AddOnItemCategory> {

    private ITaskCallbackListener taskListener ;
    private Activity activity  ;

    public GetAddOnItemCategoryTask(Activity context , ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context ;
        this.taskListener = taskListener;
    }

    @Override
    protected AddOnItemCategory doInBackground(String... strings) {
        // execute must be given at least one argument, because only strings[0] is read.
        String string = OkHttpUtil.get("https://api.shop.example/kps/addOnItem/category/" + strings[0]);
        return !Preconditions.isNullOrEmpty(string) ? JsonUtils.parseObject(string, AddOnItemCategory.class) : null;
    }

    @Override
    protected void onPostExecute(AddOnItemCategory data) {
        // The listener runs on every completion, before the base class handling.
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

    /**
     * Builds a query map whose filter takes the form name::<name>|category::<categoryId>. For name
     * "tea" and category "5" that is "name::tea|category::5"; a null argument appears as the text
     * null.
     */
    private HashMap<String, Object> getParam(String paramsPage, String paramsSize, String categoryId, String sort, String name, String productId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("page", paramsPage);
        map.put("size", paramsSize);
        map.put("filter", "name::" + name + "|category::" + categoryId);
        map.put("sort", sort);

        return map;
    }
}
