/*
 * Creates a payment for an order and passes the parsed OrderPayResultBean to the listener. The
 * pay-from type given at construction decides which service receives the POST. Both requests carry
 * the same body: order id, pay type, a fixed wechatType and the user id as openId. A progress
 * dialog is shown before the request and dismissed after delivery or on cancel.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;

import java.util.HashMap;

public class GroupPaymentTask extends RxTask<String, Integer, OrderPayResultBean> {

    private String result;
    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Compared with the values of OrderPayFormType 4 and 5; any other value sends the payment to
     * the orders-service endpoint.
     */
    private int payFromType;

    public GroupPaymentTask(Activity activity, int payFromType, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.payFromType = payFromType;
    }

    @Override
    protected OrderPayResultBean doInBackground(String... params) {

        // pay form types 4 and 5 are paid through the partner service
        if (payFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType() || payFromType == OrderPayFormType.PAY_FORM_TYPE_5.getPayFormType()) {
            // Execute params are the order id and then the pay type. This branch posts without the
            // extra true argument that the other branch passes.
            result = OkHttpUtil.post("https://sapi.partner-service.example/kps/orders/payment", getParam(params[0], params[1]));
        } else {
            result = OkHttpUtil.post("https://api.orders-service.example/fcb/orders/payment", getParam(params[0], params[1]), true);
        }

        OrderPayResultBean datas = null;
        // An empty body on either branch delivers null to the listener.
        if (!Preconditions.isNullOrEmpty(result)) {
            datas = JsonUtils.parseObject(result, OrderPayResultBean.class);
        }
        return datas;

    }

    @Override
    protected void onPostExecute(OrderPayResultBean datas) {
        taskListener.doTaskComplete(datas);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(datas);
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

    private HashMap<String, Object> getParam(String orderId, String payType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("payType", payType);
        param.put("wechatType", 0);
        // The stored user id goes through Long.valueOf and back to a string before being sent as
        // openId.
        param.put("openId", ConverterUtils.toString(Long.valueOf(BaseSpUtils.getInstance().getUserId(activity))));
        return param;
    }
}
