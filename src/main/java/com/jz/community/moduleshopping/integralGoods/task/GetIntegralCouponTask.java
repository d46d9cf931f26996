/*
 * Loads one page of coupons that can be bought with points. doInBackground sends a GET with the
 * page, a fixed page size and an app code, then parses the JSON into IntegralCouponInfo for
 * onPostExecute to hand to the listener. A progress dialog covers the request from onPreExecute
 * until the listener has run or the task is cancelled.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralCouponInfo;

import java.util.HashMap;

/**
 * Function：获取积分优惠券列表
 */
public class GetIntegralCouponTask extends RxTask<String,Integer,IntegralCouponInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    public GetIntegralCouponTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected IntegralCouponInfo doInBackground(String... strings) {
        // strings[0] is the page number as text; a null or empty body becomes a null result that
        // the listener has to handle.
        String result = OkHttpUtil.get("https://api.shop.example/yhq/coupon-info/integral",getParam(strings[0]));
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralCouponInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralCouponInfo info) {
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
     * Page size is fixed at 10, the page string is passed through unchanged, and app-code is a
     * constant sent with every request.
     */
    private HashMap<String,Object> getParam(String page){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",10);
        param.put("app-code","101");
        return param;
    }
}
