/*
 * Fetches order count tags by HTTP GET and passes the parsed OrderNumInfo to the listener handed
 * to the constructor. Arguments given to the task are not read; the only request input is the
 * fixed platformId parameter. A null or empty reply yields null, which onPostExecute delivers as
 * is.
 */
package com.jz.community.modulemine.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.bean.OrderNumInfo;

import java.util.HashMap;

public class GetOrderNumTask extends RxTask<String,Integer, OrderNumInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetOrderNumTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    }

    @Override
    protected OrderNumInfo doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.service.example/ods/orders/num-tag", getParam());
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, OrderNumInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OrderNumInfo orderNumInfo) {
        // The listener is called before super.onPostExecute and receives null when the reply was
        // empty.
        taskListener.doTaskComplete(orderNumInfo);
        super.onPostExecute(orderNumInfo);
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
        HashMap<String, Object> params = new HashMap<>();
        // Two platform IDs travel in one comma-separated value rather than as repeated parameters.
        params.put("platformId", "101,121");
        return params;
    }
}
