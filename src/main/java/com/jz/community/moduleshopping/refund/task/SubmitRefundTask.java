/*
 * Submits a refund request for an order item by POSTing a form built from seven strings, and
 * returns the parsed BaseResponseInfo to the listener. onPreExecute always shows a progress
 * dialog, and both onPostExecute and onCancelled dismiss it.
 */
package com.jz.community.moduleshopping.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class SubmitRefundTask extends RxTask<String,Integer,BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SubmitRefundTask(Activity context, ITaskCallbackListener taskListener){
        super(context);
        activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String url = "https://api.community.example/ods/orders/share-refund";
        // The order matters: orderId, describe, image, goodsCount, reason, itemId, refundType,
        // following getParam's signature. Passing fewer than seven strings throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String,Object> map = getParam(params[0],params[1],params[2],params[3],params[4],params[5],params[6]);
        String json = OkHttpUtil.post(url,map);
        // An empty body gives null, so the listener must handle a null result; no HTTP status code
        // is attached here.
        if (!Preconditions.isNullOrEmpty(json)){
            return JsonUtils.parseObject(json,BaseResponseInfo.class);
        }
        return null;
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

    private HashMap<String,Object> getParam(String orderId,String describe,String image,String goodsCount,String reason,String itemId,String refundType){
        HashMap<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("describe",describe);
        map.put("image",image);
        map.put("goodsCount",goodsCount);
        map.put("reason",reason);
        map.put("itemId",itemId);
        // Only refundType is converted with ConverterUtils.toInt before sending; every other value
        // is sent as the string given.
        map.put("refundType", ConverterUtils.toInt(refundType));
        return map;
    }
}
