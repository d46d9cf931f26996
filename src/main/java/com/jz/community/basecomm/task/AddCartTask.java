/*
 * Adds an item to the shopping cart by posting a parameter map and parsing the reply into
 * NewAddCartInfo. doInBackground passes requests[0] through requests[5] to getParam in the order
 * cartType, gsId, num, shopId, skuId, gsLink, so callers must supply at least six strings in that
 * order or the array access throws. A null or empty reply becomes a null result. onPostExecute
 * gives whatever it receives to the listener and then calls the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseCartInfo.NewAddCartInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class AddCartTask extends RxTask<String, Integer, NewAddCartInfo> {

    /**
     * Receives the result in onPostExecute; it is called without a null check, so it must be set.
     */
    private ITaskCallbackListener taskListener;
    /**
     * Kept so getParam can read the stored user id from preferences.
     */
    private Activity activity;

    public AddCartTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected NewAddCartInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/cat/carts";
        String result = OkHttpUtil.post(url, getParam(requests[0], requests[1], requests[2], requests[3], requests[4], requests[5]));
        NewAddCartInfo orderResponseInfo;
        // Parsing runs only on a non-empty body; otherwise the listener gets null and must handle
        // that case.
        if (!Preconditions.isNullOrEmpty(result)) {
            orderResponseInfo = JsonUtils.parseObject(result, NewAddCartInfo.class);
        } else {
            orderResponseInfo = null;
        }
        return orderResponseInfo;
    }

    @Override
    protected void onPostExecute(NewAddCartInfo params) {
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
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
     * @param cartType
     * @param gsId 商品id
     * @param num 商品数量
     * @param shopId 商城id
     * @param skuId 商品skuid
     * @param gsLink 商品属性组合
     * @return
     */
    private HashMap<String, Object> getParam(String cartType, String gsId, String num, String shopId, String skuId, String gsLink) {
        HashMap<String, Object> params = new HashMap<>();
        // The platform id is a fixed string sent with every add-to-cart request.
        params.put("platformId", "101");
        params.put("cartType", cartType);
        params.put("gsId", gsId);
        params.put("gsLink", gsLink);
        params.put("num", num);
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // The user id is read from preferences each time a request is built, so it follows the
        // currently stored login rather than any value from construction time.
        params.put("userId", BaseSpUtils.getInstance().getUserId(activity));
        return params;
    }

}
