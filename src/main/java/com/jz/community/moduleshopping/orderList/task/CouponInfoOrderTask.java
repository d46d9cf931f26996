/*
 * Fetches the coupon info list for orders in the background and passes the parsed list of
 * CouponInfoOrderBean to the listener; no progress dialog is shown.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.orderList.bean.CouponInfoOrderBean;

import java.util.HashMap;
import java.util.List;

public class CouponInfoOrderTask extends RxTask<String, Integer, List<CouponInfoOrderBean>> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public CouponInfoOrderTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<CouponInfoOrderBean> doInBackground(String... params) {
        // params[0] is sent unchanged as the single orderIds query value; it is not split or
        // reformatted here.
        String result = OkHttpUtil.get("https://api.orders-service.example/yhq/coupon-info/order-list/101", getParam(params[0]));

        List<CouponInfoOrderBean> datas = null;
        // An empty or null body yields null rather than an empty list, so the listener receives
        // null in that case.
        if (!Preconditions.isNullOrEmpty(result)) {
            datas = JsonUtils.parseArray(result, CouponInfoOrderBean.class);
        }
        return datas;
    }

    @Override
    protected void onPostExecute(List<CouponInfoOrderBean> datas) {
        taskListener.doTaskComplete(datas);
        super.onPostExecute(datas);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private HashMap<String, Object> getParam(String orderIds) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderIds", orderIds);
        return param;
    }
}
