/*
 * Looks up customer-service info for a shop and passes the parsed OrderCustomServiceInfo to the
 * listener, or null when the body is empty. The shop id comes from the constructor rather than
 * from the execute params, which doInBackground does not read.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.orderList.bean.OrderCustomServiceInfo;

import java.util.HashMap;

public class GetOrderCustomServiceTask extends RxTask<String, Integer, OrderCustomServiceInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Converted with CommUtils.toLong when the query map is built, so it is sent as a number
     * rather than as the stored string.
     */
    private String shopId;

    public GetOrderCustomServiceTask(Activity activity, String shopId, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.shopId = shopId;
        this.taskListener = taskListener;
    }

    @Override
    protected OrderCustomServiceInfo doInBackground(String... params) {
        // No execute params are read, so the task can be started with none.
        String result = OkHttpUtil.get("https://api.orders-service.example/shp/sundrys/user-id", getParam());

        OrderCustomServiceInfo serviceInfo = null;
        // Parsing runs only for a non-empty body; otherwise the listener gets null.
        if (!Preconditions.isNullOrEmpty(result)) {
            serviceInfo = JsonUtils.parseObject(result, OrderCustomServiceInfo.class);
        }
        return serviceInfo;
    }

    @Override
    protected void onPostExecute(OrderCustomServiceInfo serviceInfo) {
        taskListener.doTaskComplete(serviceInfo);
        super.onPostExecute(serviceInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("shopId", CommUtils.toLong(shopId));
        return param;
    }

}
