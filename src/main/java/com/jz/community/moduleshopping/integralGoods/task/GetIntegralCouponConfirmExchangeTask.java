/*
 * Requests confirmation of a points exchange for one item. doInBackground sends a GET with the
 * item id and type and parses the JSON reply into an IntegralConfirmResultInfo, which
 * onPostExecute hands to the listener. A progress dialog is shown in onPreExecute and removed
 * either after the listener runs or on cancellation, so each way the task ends also closes it.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralConfirmResultInfo;

import java.util.HashMap;

/**
 * Function：使用积分兑换优惠券
 */
public class GetIntegralCouponConfirmExchangeTask extends RxTask<String,Integer,IntegralConfirmResultInfo>{

    /**
     * Receives the parsed result, or null when the response body was null or empty.
     */
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetIntegralCouponConfirmExchangeTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected IntegralConfirmResultInfo doInBackground(String... strings) {
        // Needs two arguments, the id in strings[0] and the type in strings[1]; passing fewer
        // throws ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/inl/integral-exchange/confirm",getParam(strings[0],strings[1]));
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralConfirmResultInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralConfirmResultInfo info) {
        // The listener runs before the dialog is dismissed, so the dialog is still visible while
        // it handles the result.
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
     * Both strings are converted to numbers, so "15" and "2" are sent as goodsId 15L and goodsType
     * 2.
     */
    private HashMap<String,Object> getParam(String couponId,String type){
        HashMap<String,Object> param = new HashMap<>();
        param.put("goodsId",ConverterUtils.toLong(couponId));
        param.put("goodsType",ConverterUtils.toInt(type));
        return param;
    }

}
