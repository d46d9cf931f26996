/*
 * Claims a coupon by POSTing a fixed app code and a receive type taken from requests[0]. The call
 * uses the three-argument post overload with true as the last argument. A non-empty reply is
 * parsed into BaseResponseInfo; an empty or null reply becomes null. onPostExecute gives the
 * result to the listener and then calls the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetCouponModeTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCouponModeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/yhq/coupon-receive/other";
        // Only requests[0] is read; any further strings are ignored.
        String result = OkHttpUtil.post(url, getParam(requests[0]), true);
        BaseResponseInfo baseResponseInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else {
            baseResponseInfo = null;
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo params) {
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
     * @param receiveType 领取方式
     * @return
     */
    private HashMap<String, Object> getParam(String receiveType) {
        HashMap<String, Object> params = new HashMap<>();
        // These keys use hyphens, unlike the camel-case keys the other tasks send, so they must
        // stay exactly as written for the server to read them.
        params.put("app-code", "101");
        // The receive type is converted to an int so the request carries a number rather than the
        // caller's string.
        params.put("receive-type", ConverterUtils.toInt(receiveType));
        return params;
    }

}
