/*
 * Sends a PATCH to the refund endpoint for the order id given as the first task argument, and
 * hands the caller's listener a BaseResponseInfo. A progress dialog is shown on the given activity
 * in onPreExecute. It is dismissed in onPostExecute after the listener has the result, or in
 * onCancelled. The network callback only records the Response in a field, so that the HTTP status
 * can still be reported when the body comes back empty.
 */
package com.jz.community.moduleshopping.orderDetail.task;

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

import okhttp3.Response;

/**
 * 申请退款
 */
public class ApplyRefundsTask extends RxTask<String,Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public ApplyRefundsTask(Activity context, ITaskCallbackListener taskCallbackListener) {
        super(context);
        activity = context;
        taskListener = taskCallbackListener;
    }

    /**
     * Written by the onResponse callback and read later in doInBackground. It stays null if no
     * response was delivered, and then an empty body yields an info object with no code set.
     */
    private Response mResponse;
    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        // Only strings[0] is read and appended to the URL path, so the task must be executed with
        // at least one argument. The onFailure callback records nothing.
        String remCountStr = OkHttpUtil.patch("https://api.shop.example/ods/orders/refund/" + strings[0], new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });
        BaseResponseInfo info ;
        // A non-empty body is parsed as the result. Otherwise a bare BaseResponseInfo is returned,
        // holding only the HTTP status code when a response arrived.
        if (!Preconditions.isNullOrEmpty(remCountStr)) {
            info = JsonUtils.parseObject(remCountStr, BaseResponseInfo.class);
        }else {
            info = new BaseResponseInfo();
            if (mResponse != null) {
                info.setCode(mResponse.code());
            }
        }
        return info ;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo info) {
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
}
