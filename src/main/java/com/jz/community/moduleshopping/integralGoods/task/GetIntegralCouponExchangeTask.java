/*
 * Asks the server to exchange points for a coupon. doInBackground sends a GET carrying the coupon
 * id and parses the JSON reply into IntegralConfirmResultInfo, the same result type the confirm
 * task uses. onPreExecute shows a progress dialog, onPostExecute passes the result to the listener
 * and then closes the dialog, and onCancelled closes it too.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralConfirmResultInfo;

import java.util.HashMap;

/**
 * Function：用积分兑换优惠券
 */
public class GetIntegralCouponExchangeTask extends RxTask<String, Integer, IntegralConfirmResultInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetIntegralCouponExchangeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralConfirmResultInfo doInBackground(String... strings) {
        // Only strings[0] is read, so an empty array throws ArrayIndexOutOfBoundsException, and a
        // null or empty response gives the listener null.
        String result = OkHttpUtil.get("https://api.shop.example/inl/integral-exchange/coupon", getParam(strings[0]));
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, IntegralConfirmResultInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralConfirmResultInfo info) {
        taskListener.doTaskComplete(info);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * Unlike the confirm task, the id is sent as the raw string with no numeric conversion.
     */
    private HashMap<String, Object> getParam(String couponId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("couponId", couponId);
        return param;
    }
}
