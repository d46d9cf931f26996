/*
 * Requests shop postage for one shop and city with an HTTP GET and parses the reply into a
 * GoodsCouponInfo for a callback listener. doInBackground reads two positional arguments, shop ID
 * then city code, and getParam adds a fixed sendPriceType. onPostExecute forwards the result it
 * receives to the listener.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;

import java.util.HashMap;

/**
 * 功能描述：门店邮费异步任务
 **/
public class GetShopPostageTask extends RxTask<String, Integer, GoodsCouponInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopPostageTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected GoodsCouponInfo doInBackground(String... strings) {
        GoodsCouponInfo info = null;
        String url = "https://api.shop.example/shp/shop-postage-qygs/shop-city";
        // Arguments are positional: strings[0] is the shop ID and strings[1] the city code. Fewer
        // than two arguments throws an ArrayIndexOutOfBoundsException.
        HashMap<String, Object> param = getParam(strings[0],strings[1]);
        String string = OkHttpUtil.get(url, param);
        // A null or empty response leaves info null, and that null is returned.
        if (!Preconditions.isNullOrEmpty(string)) {
            info = JsonUtils.parseObject(string, GoodsCouponInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(GoodsCouponInfo result) {
        // The listener is called before super.onPostExecute and must not be null.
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

    private HashMap<String, Object> getParam(String shopId, String cityCode) {
        HashMap<String, Object> map = new HashMap<>();
        // sendPriceType is always sent as the integer 2. The other two values are sent exactly as
        // the caller passes them.
        map.put("sendPriceType", 2);
        // The key is written with a hyphen, shop-id, unlike the camel-case keys around it.
        map.put("shop-id", shopId);
        map.put("cityCode", cityCode);
        return map;
    }
}
