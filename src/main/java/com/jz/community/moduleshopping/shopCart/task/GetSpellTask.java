/*
 * Fetches a page of goods from the goods-sqrs endpoint, narrowed by a source::7 filter to one city
 * code, and hands the parsed BaseGoodsInfo to the listener. On an empty response the listener gets
 * null. Callers pass four positional strings, which become the filter, sort, page and size
 * parameters.
 */
package com.jz.community.moduleshopping.shopCart.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetSpellTask extends RxTask<String, Integer, BaseGoodsInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSpellTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);

        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... strings) {
        // Argument order is city code, sort, page, size; fewer than four throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs", getParam(strings[0], strings[1], strings[2], strings[3]));
        if (!Preconditions.isNullOrEmpty(json))
            return JsonUtils.parseObject(json, BaseGoodsInfo.class);
        return null;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo baseGoodsInfo) {
        this.taskListener.doTaskComplete(baseGoodsInfo);
        super.onPostExecute(baseGoodsInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String cityCode, String sort, String page, String size) {
        HashMap<String, Object> param = new HashMap<>();
        // The city code is concatenated without a check, so city code X gives
        // source::7|cityCode::X, and a null one gives source::7|cityCode::null.
        param.put("filter", "source::7" + "|cityCode::" + cityCode);
        param.put("sort", sort);
        param.put("page", page);
        param.put("size", size);
        return param;
    }

}
