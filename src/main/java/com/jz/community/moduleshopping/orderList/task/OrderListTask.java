/*
 * Loads one page of orders for a status and passes a NewOrderListInfo to the listener. When the
 * body is empty it substitutes an object with code -1, so callers can tell an empty reply from
 * parsed data. The progress dialog is optional and controlled by isNeedDialog.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

import java.util.HashMap;

public class OrderListTask extends RxTask<String, Integer, NewOrderListInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Controls whether the dialog is shown in onPreExecute and dismissed in onCancelled;
     * onPostExecute dismisses it whatever this flag holds.
     */
    private boolean isNeedDialog;

    public OrderListTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected NewOrderListInfo doInBackground(String... params) {
        // params[0] is the status filter and params[1] the page number, both sent as given.
        String result = OkHttpUtil.get("https://api.orders-service.example/ods/orders", getParam(params[0], params[1]));

        NewOrderListInfo orderListInfo = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            orderListInfo = JsonUtils.parseObject(result, NewOrderListInfo.class);
        } else {
            // empty response is reported with code -1
            orderListInfo = new NewOrderListInfo();
            orderListInfo.setCode(-1);
        }
        return orderListInfo;
    }

    @Override
    protected void onPostExecute(NewOrderListInfo orderListInfo) {
        taskListener.doTaskComplete(orderListInfo);
        // Dismissal here runs even when no dialog was shown, because the isNeedDialog check is
        // applied only in onPreExecute and onCancelled.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(orderListInfo);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * The platform list and the page size of 10 are constants; only status and page change from
     * call to call.
     */
    private HashMap<String, Object> getParam(String orderStatus, String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("platformId", "101,121");
        param.put("status", orderStatus);
        param.put("page", page);
        param.put("size", "10");
        return param;
    }

}
