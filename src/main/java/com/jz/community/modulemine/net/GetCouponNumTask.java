/*
 * Requests a user's coupon count by HTTP GET, with the user ID in the path and an appCode query
 * parameter. It delivers the parsed CouponNumInfo to the listener passed to the constructor. A
 * null or empty reply becomes a null result, which onPostExecute forwards unchanged.
 */
package com.jz.community.modulemine.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.bean.CouponNumInfo;

import java.util.HashMap;

public class GetCouponNumTask extends RxTask<String,Integer, CouponNumInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetCouponNumTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    }
    @Override
    protected CouponNumInfo doInBackground(String... strings) {
        // At least one argument is required. strings[0] is converted with ConverterUtils.toInt and
        // the int is appended as the last path segment, so an int of 42 gives
        // .../coupon-receive/user/42. Calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.service.example/yhq/coupon-receive/user/" + ConverterUtils.toInt(strings[0]), getParam());
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CouponNumInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(CouponNumInfo couponNumInfo) {
        taskListener.doTaskComplete(couponNumInfo);
        super.onPostExecute(couponNumInfo);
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
        params.put("appCode","101");
        return params;
    }
}
