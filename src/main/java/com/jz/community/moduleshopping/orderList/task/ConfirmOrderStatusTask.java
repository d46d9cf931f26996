/*
 * Sends a PATCH that applies a user event to an order (cancel, reminder or delivery confirmation),
 * chosen by a numeric type string, and passes the parsed BaseResponseInfo to the listener.
 * Execution takes three params: order id, type and reason. The progress dialog is shown before the
 * request and dismissed after delivery or on cancel.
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
 * Description:更新订单状态接口
 */


public class ConfirmOrderStatusTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Written by the request callback and read in doInBackground after patch returns; it stays
     * null if onResponse has not run by then.
     */
    private Response mResponse;

    public ConfirmOrderStatusTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // params[2] is read even for types that ignore the reason, so three params are always
        // required.
        String result = OkHttpUtil.patch("https://api.orders-service.example/ods/orders/" + params[0], getParam(params[1], params[2]), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });

        BaseResponseInfo baseResponseInfo = null;
        // There are three outcomes: a non-empty body is parsed; an empty body with a captured
        // response gives a new object holding only the HTTP code; an empty body with no captured
        // response returns null, which reaches doTaskComplete as null.
        if (!Preconditions.isNullOrEmpty(result)) {
            baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else if (mResponse != null) {
            // empty body: report the HTTP status code instead
            baseResponseInfo = new BaseResponseInfo();
            baseResponseInfo.setCode(mResponse.code());
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo responseInfo) {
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

    /**
     * 用户取消:1
     * 一键催单:4
     * 确认收货:5
     */
    private HashMap<String, Object> getParam(String type, String reason) {
        // Any type other than 1, 4 or 5 leaves the map empty, so the PATCH carries no event. The
        // reason is sent only with type 1; for example, type 4 yields just event REMIND.
        HashMap<String, Object> param = new HashMap<>();
        if ("1".equals(type)) {
            param.put("event", "PERSON_CANCEL");
            param.put("reasons", reason);
        } else if ("4".equals(type)) {
            param.put("event", "REMIND");
        } else if ("5".equals(type)) {
            param.put("event", "DELIVERY");
        }

        return param;
    }

}
