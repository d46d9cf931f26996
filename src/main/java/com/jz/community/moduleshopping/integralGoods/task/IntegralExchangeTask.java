/*
 * Claims a coupon in exchange for points. doInBackground POSTs the coupon id and parses the reply
 * into IntegralExchangeCouponInfo, which onPostExecute passes to the listener. A progress dialog
 * is shown in onPreExecute and dismissed after the listener runs or when the task is cancelled.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralExchangeCouponInfo;

import java.util.HashMap;

public class IntegralExchangeTask extends RxTask<String,Integer,IntegralExchangeCouponInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    public IntegralExchangeTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected IntegralExchangeCouponInfo doInBackground(String... strings) {
        // This is the only task in the package that uses POST; strings[0] is the coupon id, and an
        // empty array throws ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.post("https://api.shop.example/yhq/coupon-receive/integral",getParam(strings[0]),true);
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralExchangeCouponInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralExchangeCouponInfo info) {
        // Receives null if the response body was null or empty.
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
     * The id is sent as the given string, with no numeric conversion.
     */
    private HashMap<String,Object> getParam(String couponId){
        HashMap<String,Object> param = new HashMap<>();
        param.put("couponId",couponId);
        return param;
    }
}
