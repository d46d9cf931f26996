/*
 * Fetches the delivery tracking data for one order with a GET to the express path, built from the
 * first task argument. It parses the reply into an OrderTrackInfo for the listener. A progress
 * dialog on the given activity is shown before the request. It is dismissed after the listener
 * runs, or when the task is cancelled.
 */
package com.jz.community.moduleshopping.orderDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.orderDetail.bean.OrderTrackInfo;

import java.util.HashMap;

public class OrderTrackTask extends RxTask<String,Integer,OrderTrackInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OrderTrackTask(Activity context, ITaskCallbackListener taskCallbackListener) {
        super(context);
        activity = context;
        taskListener = taskCallbackListener;
    }


    @Override
    protected OrderTrackInfo doInBackground(String... strings) {
        // No query parameters are sent; only strings[0] is read, so at least one argument is
        // required.
        String based = OkHttpUtil.get("https://api.shop.example/ods/orders/express/" + strings[0], new HashMap());
        // Left null when the reply body is empty, and the listener then receives null.
        OrderTrackInfo mOrderTrackInfo = null ;
        if(!Preconditions.isNullOrEmpty(based)) {
            mOrderTrackInfo = JsonUtils.parseObject(based, OrderTrackInfo.class);
        }
        return mOrderTrackInfo ;
    }

    @Override
    protected void onPostExecute(OrderTrackInfo orderTrackInfo) {
        taskListener.doTaskComplete(orderTrackInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(orderTrackInfo);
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
