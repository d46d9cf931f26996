/*
 * Sends a PATCH that cancels an order with a reason, runs it off the main thread, and passes the
 * parsed BaseResponseInfo to the callback listener. A progress dialog is shown in onPreExecute and
 * dismissed either after the result is delivered or when the task is cancelled. The response
 * captured by the request callback supplies a fallback status code when the body is empty.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * Description:取消订单接口
 */


public class ConfirmCancelOrderStatusTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Written by the request callback and read in doInBackground after patch returns; it stays
     * null if onResponse has not run by then.
     */
    private Response mResponse;

    public ConfirmCancelOrderStatusTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // params[0] is the order id appended to the path, and params[1] is the cancel reason sent
        // as the body field reasons; both must be supplied or the array access throws.
        String result = OkHttpUtil.patch("https://api.orders-service.example/ods/orders/per-cancle/" + params[0], getParam(params[1]), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });

        BaseResponseInfo baseResponseInfo = null;
        // An empty result here always yields a non-null object, but its code is left unset when no
        // response was captured.
        if (!Preconditions.isNullOrEmpty(result)) {
            baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else {
            // empty body: report the HTTP status code instead
            baseResponseInfo = new BaseResponseInfo();
            if (mResponse != null) {
                baseResponseInfo.setCode(mResponse.code());
            }
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo responseInfo) {
        // The listener runs before the dialog is dismissed, so the dialog is still showing while
        // doTaskComplete executes.
        taskListener.doTaskComplete(responseInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(responseInfo);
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

    private HashMap<String, Object> getParam(String reason) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("reasons", reason);
        return param;
    }

}
