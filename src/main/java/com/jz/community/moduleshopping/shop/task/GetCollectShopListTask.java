/*
 * Fetches one page of collected shops: the page given as the first task argument goes out with a
 * fixed platformId and a page size of 20, a non-empty response is parsed into
 * UserCollectShopListModel, and onPostExecute passes that model, or null, to the listener without
 * any progress dialog.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.shop.model.UserCollectShopListModel;

import java.util.HashMap;

/**
 * 收藏店铺列表
 */

public class GetCollectShopListTask extends RxTask<String, Integer, UserCollectShopListModel> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCollectShopListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected UserCollectShopListModel doInBackground(String... strings) {
        // Needs at least one argument; strings[0] is the page, sent unchanged without any numeric
        // check.
        String result = OkHttpUtil.get("https://api.shop.example/fav/favorate-shop", getParam(strings[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, UserCollectShopListModel.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(UserCollectShopListModel bean) {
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

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("platformId", "101");
        param.put("page", page);
        // Twenty shops per page, twice the page size of the collected goods list, so a caller
        // paging by item count must use 20 here.
        param.put("size", "20");
        return param;
    }
}
