/*
 * Fetches one page of products for a front category, sending page, size, a category filter and a
 * sort value as request parameters. The JSON body is parsed into OriginCategoriesContent and
 * handed to the listener given at construction. A null or empty body is passed on as null. Callers
 * must pass four strings in the order page, size, category id, sort.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesContent;

import java.util.HashMap;

public class GetCategoriesContentTask extends RxTask<String, Integer, OriginCategoriesContent> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCategoriesContentTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected OriginCategoriesContent doInBackground(String... params) {

        // If a caller passes fewer than four params, params[n] throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        String response = OkHttpUtil.get("https://api.shop.example/kps/home/search-products", getParam(params[0], params[1], params[2], params[3]));
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, OriginCategoriesContent.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginCategoriesContent originCategoriesContent) {
        // The listener is called before the base class finishes, and it must accept null because
        // that is how an empty response is reported.
        taskListener.doTaskComplete(originCategoriesContent);
        super.onPostExecute(originCategoriesContent);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String size, String catid, String sort) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        // The category id is packed into one filter value. For catid "12" the value is
        // "frontCategoryId::12". A null catid becomes "frontCategoryId::null" through string
        // concatenation.
        params.put("filter", "frontCategoryId::" + catid);
        params.put("sort", sort);
        return params;
    }
}
