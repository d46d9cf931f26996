/*
 * Fetches one page of a shop's goods over HTTP on a background thread and hands the parsed result
 * back to a callback. doInBackground builds query parameters from five positional strings through
 * getParam, sends a GET and parses the JSON body into BaseGoodsInfo. onPostExecute then passes
 * that object, or null, to the listener given in the constructor.
 */
package com.jz.community.moduleshoppingguide.nearshop.net;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetShopGoodsTask extends RxTask<String,Integer,BaseGoodsInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetShopGoodsTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        // params must hold at least five entries in the order shop id, shop category id, search
        // text, page, size; with fewer, ArrayIndexOutOfBoundsException is thrown before any
        // request is sent.
        String httpResult = OkHttpUtil.get("https://api.shopguide.example/gds/goods-sqrs", getParam(params[0],params[1],params[2],params[3],params[4]));
        BaseGoodsInfo baseGoodsInfo = null;
        // A null or empty body skips parsing and leaves the result null, so the listener has to
        // cope with null.
        if (!Preconditions.isNullOrEmpty(httpResult)){
            baseGoodsInfo = JsonUtils.parseObject(httpResult, BaseGoodsInfo.class);
        }
        return baseGoodsInfo;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo result) {
        // The listener runs before the superclass hook and receives null when the response was
        // empty.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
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
     * 获取参数
     */
    private HashMap<String, Object> getParam(String shopId, String shopCategoryId, String content, String pageNum, String pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // Packs the three filters into one pipe-separated string: shopId "12", category "3" and
        // content "tea" give "shopId::12|shopCategoryId::3|title::tea", and a null argument
        // appears as the text "null".
        String filter="shopId::"+shopId+"|shopCategoryId::"+shopCategoryId+"|title::"+content;
        params.put("filter", filter);
        params.put("page", pageNum);
        params.put("size", pageSize);
        return params;
    }
}
