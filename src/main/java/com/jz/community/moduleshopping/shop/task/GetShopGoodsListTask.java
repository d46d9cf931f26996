/*
 * Fetches one page of a shop's goods with optional filters: eight positional string arguments are
 * mapped by getParam into query parameters, a non-empty response is parsed into
 * ShopGoodsListModel, and onPostExecute passes the model, or null, to the listener without a
 * progress dialog.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;
import android.text.TextUtils;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.shop.model.ShopGoodsListModel;

import java.util.HashMap;

/**
 * 获取店铺商品列表
 */

public class GetShopGoodsListTask extends RxTask<String, Integer, ShopGoodsListModel> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopGoodsListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected ShopGoodsListModel doInBackground(String... strings) {
        // Requires all eight arguments in this order: page, size, shopId, lable, categoryId, sort,
        // min price, max price; fewer throws ArrayIndexOutOfBoundsException. Pass an empty string
        // or null to omit a filter.
        String result = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs-mode/", getParam(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6], strings[7]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, ShopGoodsListModel.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ShopGoodsListModel bean) {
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

    private HashMap<String, Object> getParam(String page,String size,String shopId,String lable, String categoryId,String sort,String min_Price,String max_Price) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        // Filters that are null or empty are left out of the query entirely; shopId and page are
        // always sent, even when empty.
        if (!TextUtils.isEmpty(lable)) {
            param.put("lable", lable);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            param.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(sort)){
            param.put("sort",sort);
        }
        if (!TextUtils.isEmpty(categoryId)){
            param.put("categoryId",categoryId);
        }
        if (!TextUtils.isEmpty(min_Price)){
            // min_Price and max_Price go out under the keys minPrice and maxPrice.
            param.put("minPrice",min_Price);
        }
        if (!TextUtils.isEmpty(max_Price)){
            param.put("maxPrice",max_Price);
        }
        param.put("page", page);
        // An empty or null size falls back to 10; for example arguments 2, empty, s1 and five
        // empties yield shopId=s1, page=2, size=10 and nothing else.
        param.put("size", TextUtils.isEmpty(size) ? "10" : size);
        return param;
    }
}
