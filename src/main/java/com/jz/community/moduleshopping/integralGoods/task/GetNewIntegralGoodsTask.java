/*
 * Loads the detail of one points item by id. doInBackground converts the id to a long, appends it
 * to the request path, sends a GET without query parameters and parses the reply into
 * NewIntegralInfo, which onPostExecute passes to the listener. A progress dialog is opened in
 * onPreExecute and closed after the listener runs or when the task is cancelled.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.NewIntegralInfo;

public class GetNewIntegralGoodsTask extends RxTask<String, Integer, NewIntegralInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNewIntegralGoodsTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected NewIntegralInfo doInBackground(String... strings) {
        // The id travels in the path rather than as a parameter, so strings[0] "123" requests
        // .../integral-goods/123.
        String result = OkHttpUtil.get("https://api.shop.example/inl/integral-goods/" + ConverterUtils.toLong(strings[0]));
        // A null or empty body gives the listener null.
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, NewIntegralInfo.class);
    }

    @Override
    protected void onPostExecute(NewIntegralInfo newIntegralInfo) {
        taskListener.doTaskComplete(newIntegralInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(newIntegralInfo);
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
