/*
 * Fetches one page of a user's received coupons in doInBackground and passes the parsed
 * GoodsCouponInfo to the callback listener in onPostExecute. The task takes two string parameters:
 * the user id first and the page number second. The result is null when the response body is
 * empty.
 */
package com.jz.community.moduleshopping.coupon.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;

import java.util.HashMap;

public class GetCouponListTask extends RxTask<String, Integer, GoodsCouponInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCouponListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected GoodsCouponInfo doInBackground(String... params) {
        GoodsCouponInfo goodsCouponInfo = null;
        // params[0] is the user id, converted to int and put in the URL path. params[1] is the
        // page number, sent in the parameter map.
        String param = params[1];
        String url = "https://api.shop-backend.example/yhq/coupon-receive/user/" + ConverterUtils.toInt(params[0]);
        String res = OkHttpUtil.get(url, getParam(param));
        if (!Preconditions.isNullOrEmpty(res)) {
            goodsCouponInfo = JSON.parseObject(res, GoodsCouponInfo.class);
        }
        return goodsCouponInfo;
    }

    @Override
    protected void onPostExecute(GoodsCouponInfo result) {
        // The listener is called even when the result is null, so it must handle a missing or
        // empty response.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String param) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "101");
        hashMap.put("page", param);
        // The page size is fixed at 10 items, so the caller chooses only which page to load.
        hashMap.put("size", 10);
        return hashMap;
    }
}
