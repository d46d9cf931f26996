/*
 * Loads a page of recommended products for one product and passes the parsed RecommendGoods, or
 * null, to a listener. Arguments are read by position: page first, then product id, which is the
 * order OriginGoodsDetailRecommendController passes them in. No dialog is shown. The query map is
 * built in getParam with a fixed page size.
 */
package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.goods_detail.bean.RecommendGoods;

import java.util.HashMap;

public class GetRecommendGoodsTask extends RxTask<String, Integer, RecommendGoods> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetRecommendGoodsTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected RecommendGoods doInBackground(String... params) {
        // Both params[0] (page) and params[1] (product id) must be supplied, or this line throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://sapi.shop-host.example/kps/recommend-products", getParam(params[0],params[1]));
        RecommendGoods response = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            response = JsonUtils.parseObject(result, RecommendGoods.class);
        }
        return response;
    }

    @Override
    protected void onPostExecute(RecommendGoods result) {
        // The listener receives null when the response body was empty.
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
     * All values are put as strings. The size of 10 is fixed, so a caller that shows fewer items,
     * like the recommend controller showing three, trims the list itself.
     */
    private HashMap<String, Object> getParam(String page,String productId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size","10");
        params.put("productId",productId);
        return params;
    }
}
