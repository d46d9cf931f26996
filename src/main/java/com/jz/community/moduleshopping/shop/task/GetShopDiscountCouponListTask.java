/*
 * Fetches a shop's coupon information: the shop id from the first task argument is sent with a
 * fixed app-code value, a non-empty response is parsed into GoodsCouponInfo, and onPostExecute
 * passes it, or null, to the listener without showing a progress dialog.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;

import java.util.HashMap;

/**
 * 获取商店优惠券
 */

public class GetShopDiscountCouponListTask extends RxTask<String, Integer, GoodsCouponInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopDiscountCouponListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected GoodsCouponInfo doInBackground(String... strings) {
        // Needs at least one argument; strings[0] is the shop id.
        String result = OkHttpUtil.get("https://api.shop.example/yhq/coupon-info/shop", getParam(strings[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, GoodsCouponInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(GoodsCouponInfo bean) {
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

    private HashMap<String, Object> getParam(String shopId) {
        HashMap<String, Object> param = new HashMap<>();
        // Keys here are hyphenated (app-code, shop-id) unlike the camel-case keys of the other
        // shop tasks; the server receives exactly these spellings.
        param.put("app-code", "101");
        param.put("shop-id", shopId);
        return param;
    }
}
