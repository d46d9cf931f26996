/*
 * Claims coupons. doInBackground posts the first execute argument, under the ids key, to the
 * coupon-receive endpoint and parses the reply with fastjson into CouponReceiveBean. onPostExecute
 * then passes that bean, or null, to the listener. This post call passes an extra true flag, whose
 * effect is defined in OkHttpUtil.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.information.bean.CouponReceiveBean;

import java.util.HashMap;

/**
 * 优惠券领取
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
        String result = OkHttpUtil.post("https://service.example/yhq/coupon-receive/all", getParam(params[0]), true);
        CouponReceiveBean Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            // Parsed with fastjson directly rather than JsonUtils; an empty reply skips parsing
            // and yields null.
            Bean = JSON.parseObject(result, CouponReceiveBean.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(CouponReceiveBean Result) {
        taskListener.doTaskComplete(Result);
        super.onPostExecute(Result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String params) {
        HashMap<String, Object> params_map = new HashMap<>();
        // The argument is sent as-is under the single key ids; this method does no splitting or
        // formatting of it.
        params_map.put("ids", params);
        return params_map;
    }
}
