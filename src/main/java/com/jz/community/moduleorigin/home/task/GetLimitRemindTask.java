/*
 * Registers a purchase reminder for a product. It sends the product id, name and reminder time
 * from the three task arguments, plus a fixed platformSign, as GET parameters. The response is
 * parsed into BaseResponseInfo and given to the listener, or null is given when the body is null
 * or empty.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetLimitRemindTask extends RxTask<String, Integer, BaseResponseInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetLimitRemindTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // Three arguments are required, in the order productId, productName, reminderTime. Fewer
        // than three throws ArrayIndexOutOfBoundsException before any request.
        String response = OkHttpUtil.get("https://api.shop.example/kps/setRushPurchaseReminder", getParam(params[0], params[1], params[2]));
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, BaseResponseInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {
        // A null result means the server returned nothing, and the listener has to check for it.
        taskListener.doTaskComplete(baseResponseInfo);
        super.onPostExecute(baseResponseInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String productId, String productName, String reminderTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("reminderTime", reminderTime);
        // platformSign is always sent as "0" and is never taken from the caller.
        params.put("platformSign", "0");
        return params;
    }
}
