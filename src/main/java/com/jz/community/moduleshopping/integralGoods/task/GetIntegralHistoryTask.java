/*
 * Loads one page of the user's points exchange records. doInBackground sends a GET with the page
 * and a fixed size of 10, then parses the JSON reply into IntegralHistoryInfo, which onPostExecute
 * passes to the listener. onPreExecute opens a progress dialog that onPostExecute closes after the
 * listener returns and onCancelled closes if the task is cancelled.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralHistoryInfo;

import java.util.HashMap;

public class GetIntegralHistoryTask extends RxTask<String,Integer,IntegralHistoryInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    public GetIntegralHistoryTask(Activity activity , ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralHistoryInfo doInBackground(String... strings) {
        // strings[0] is the page; an empty array throws ArrayIndexOutOfBoundsException, and a null
        // or empty body gives the listener null.
        String result = OkHttpUtil.get("https://api.shop.example/inl/integral-exchange-logs/token",getParam(strings[0]));
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralHistoryInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralHistoryInfo info) {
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

    /**
     * The page text is sent unchanged; only the size is fixed here.
     */
    private HashMap<String,Object> getParam(String page){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",10);
        return param;
    }
}
