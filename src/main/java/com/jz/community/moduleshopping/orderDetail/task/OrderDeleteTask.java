/*
 * Deletes an order by sending an HTTP DELETE with an empty parameter map to the order URL built
 * from the first task argument. The body is turned into a BaseResponseInfo for the caller's
 * listener. A progress dialog on the given activity brackets the request. It is shown in
 * onPreExecute and dismissed in onPostExecute or onCancelled. A response captured by the callback
 * supplies the status code when no body text comes back.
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
import java.util.HashMap;

import okhttp3.Response;

public class OrderDeleteTask extends RxTask<String,Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OrderDeleteTask(Activity context, ITaskCallbackListener taskCallbackListener) {
        super(context);
        activity = context;
        taskListener = taskCallbackListener;
    }

    /**
     * Set only inside onResponse. doInBackground reads it after the delete call to recover the
     * HTTP status for an empty body.
     */
    private Response mResponse;
    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        // strings[0] is appended directly to the path, so the task needs at least one argument.
        String jsonStr = OkHttpUtil.delete("https://api.shop.example/ods/orders/" + strings[0], new HashMap(), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });
        BaseResponseInfo info ;
        // An empty body still gives the listener an object; for example, an empty reply with
        // status 204 yields a BaseResponseInfo whose code is 204 and whose other fields are left
        // unset.
        if (!Preconditions.isNullOrEmpty(jsonStr)) {
            info = JsonUtils.parseObject(jsonStr, BaseResponseInfo.class);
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
