/*
 * RxTask that posts the first execute argument as couponId, so execute must be given at least one
 * argument or params[0] throws. Null or empty response text, as after a network failure, gives a
 * null result, which onPostExecute passes to the listener like any other.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseCoupon.BaseCouponInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 领取一张优惠券：execute(couponId)。成功时返回的 couponInfo 非空，失败时带回服务端的 message
 */
public class GetReceiveCouponTask extends RxTask<String, Integer, BaseCouponInfo> {

    private ITaskCallbackListener taskListener;

    public GetReceiveCouponTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected BaseCouponInfo doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", params[0]);
        // isNeedErrorBody is true, so a rejected request still returns its body and is parsed into
        // BaseCouponInfo too; that is how the server's message reaches the listener.
        String result = OkHttpUtil.post(Constant.RECEIVE_COUPON_URL, map, true);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, BaseCouponInfo.class);
    }

    @Override
    protected void onPostExecute(BaseCouponInfo baseCouponInfo) {
        taskListener.doTaskComplete(baseCouponInfo);
        super.onPostExecute(baseCouponInfo);
    }
}
