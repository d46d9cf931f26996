/*
 * Fetches one order by id with a GET carrying no query parameters. The JSON reply is parsed into
 * an OrderGoodsItemInfo for the listener. A progress dialog on the given activity is shown in
 * onPreExecute, and it is dismissed once the listener has run or the task is cancelled.
 * CancelCouponOrderPop runs this task to list the goods names of an order.
 */
package com.jz.community.moduleshopping.orderDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.orderDetail.bean.OrderGoodsItemInfo;

import java.util.HashMap;

public class OrderGoodsItemTask extends RxTask<String,Integer,OrderGoodsItemInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OrderGoodsItemTask(Activity context, ITaskCallbackListener taskCallbackListener) {
        super(context);
        activity = context;
        taskListener = taskCallbackListener;
    }

    @Override
    protected OrderGoodsItemInfo doInBackground(String... strings) {
        // strings[0] is the order id appended to the path, as CancelCouponOrderPop supplies
        // through execute(orderId).
        String based = OkHttpUtil.get("https://api.shop.example/ods/orders/" + strings[0], new HashMap());
        // Returned as null when the body is empty, and the listener receives that null.
        OrderGoodsItemInfo mOrderInfo = null;
        if(!Preconditions.isNullOrEmpty(based)) {
            mOrderInfo = JsonUtils.parseObject(based, OrderGoodsItemInfo.class);
        }
        return mOrderInfo ;
    }

    @Override
    protected void onPostExecute(OrderGoodsItemInfo orderInfo) {
        taskListener.doTaskComplete(orderInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(orderInfo);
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
