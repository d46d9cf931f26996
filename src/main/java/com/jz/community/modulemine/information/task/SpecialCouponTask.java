/*
 * Loads the special coupon list. doInBackground issues a GET with a fixed app-code query and
 * parses the reply with fastjson into SpecialCouponBean. onPostExecute then gives it to the
 * listener. The content items nested in that bean are the type SpecialCouponAdapter binds to rows.
 * No execute argument is read.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.information.bean.SpecialCouponBean;

import java.util.HashMap;

/**
 * 专享券
 */
public class SpecialCouponTask extends RxTask<String, Integer, SpecialCouponBean> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SpecialCouponTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SpecialCouponBean doInBackground(String... params) {
        String result = OkHttpUtil.get("https://service.example/yhq/coupon-info/special", getParam());
        SpecialCouponBean Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            // An empty reply skips parsing and leaves the result null for the listener.
            Bean = JSON.parseObject(result, SpecialCouponBean.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(SpecialCouponBean Result) {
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

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        // app-code is the only query key and its value is constant, so every call sends the same
        // query.
        params.put("app-code", "101");
        return params;
    }
}
