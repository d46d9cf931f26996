/*
 * Fetches one page of add-on goods in the background and passes the parsed page data to the
 * callback. execute takes six strings that getParam turns into query parameters. An empty body
 * yields null, which the callback receives so that it can tell a failed page from an empty one.
 */
package com.jz.community.moduleorigin.search.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginHomeData;

import java.util.HashMap;

public class GetAddOnItemListTask extends RxTask<String , Integer, OriginHomeData> {

    private ITaskCallbackListener taskListener ;
    private Activity activity  ;

    public GetAddOnItemListTask(Activity context , ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context ;
        this.taskListener = taskListener;
    }

    @Override
    protected OriginHomeData doInBackground(String... strings) {
        // Indices are fixed: 0 page, 1 size, 2 categoryId, 3 sort, 4 name, 5 productId. Fewer than
        // six arguments throws.
        String string = OkHttpUtil.get("https://api.shop.example/kps/addOnItem/list", getParam(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5]));
        return !Preconditions.isNullOrEmpty(string) ? JsonUtils.parseObject(string, OriginHomeData.class) : null;
    }

    @Override
    protected void onPostExecute(OriginHomeData data) {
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

    private HashMap<String, Object> getParam(String paramsPage, String paramsSize, String categoryId, String sort, String name, String productId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("page", paramsPage);
        map.put("size", paramsSize);
        // For name "tea" and category "5" the filter becomes "name::tea|category::5"; a null name
        // or category is written as the text null.
        map.put("filter", "name::" + name + "|category::" + categoryId);
        map.put("sort", sort);

        return map;
    }
}
