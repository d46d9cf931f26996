/*
 * Fetches the coupon tied to a single order id and passes the fastjson-parsed SpecialCouponBean to
 * the listener, or null when the body is empty. It runs without a progress dialog, and its
 * lifecycle overrides only call through to RxTask.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.orderList.bean.SpecialCouponBean;

import java.util.HashMap;

public class SpecialCouponForOrderTask extends RxTask<String, Integer, SpecialCouponBean> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SpecialCouponForOrderTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SpecialCouponBean doInBackground(String... params) {
        // params[0] is sent as the orderId query value.
        String result = OkHttpUtil.get("https://api.orders-service.example/yhq/coupon-info/order-id", getParam(params[0]));

        SpecialCouponBean couponBean = null;
        // Because parsing is skipped on an empty body, the listener receives null rather than an
        // empty bean.
        if (!Preconditions.isNullOrEmpty(result)) {
            couponBean = JSON.parseObject(result, SpecialCouponBean.class);
        }
        return couponBean;
    }

    @Override
    protected void onPostExecute(SpecialCouponBean couponBean) {
        taskListener.doTaskComplete(couponBean);
        super.onPostExecute(couponBean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String orderId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        return param;
    }

}
