/*
 * Posts a request to claim coupons by id and passes the parsed CouponReceiveBean to the listener,
 * or null when the body is empty. It parses with fastjson directly and shows no progress dialog;
 * its lifecycle overrides only call through to RxTask.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.orderList.bean.CouponReceiveBean;

import java.util.HashMap;

/**
 * Description: 领取优惠券
 */


public class CouponReceiveTask extends RxTask<String, Integer, CouponReceiveBean> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public CouponReceiveTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CouponReceiveBean doInBackground(String... params) {
        // The single execute param is sent as the ids field, passed as one string.
        String result = OkHttpUtil.post("https://api.orders-service.example/yhq/coupon-receive/all", getParam(params[0]), true);

        CouponReceiveBean datas = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            // An empty or null body skips parsing, so doTaskComplete receives null.
            datas = JSON.parseObject(result, CouponReceiveBean.class);
        }
        return datas;
    }

    @Override
    protected void onPostExecute(CouponReceiveBean couponBean) {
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

    private HashMap<String, Object> getParam(String couponIds) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("ids", couponIds);
        return param;
    }
}
