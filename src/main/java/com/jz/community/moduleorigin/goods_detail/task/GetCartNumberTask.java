package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;

/**
 * Loads the number of goods in the cart of one supermarket; params[0] is the supermarket id and the
 * listener gets the response text as it is.
 */
public class GetCartNumberTask extends RxTask<String, Integer, String> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCartNumberTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected String doInBackground(String... params) {
        return OkHttpUtil.get("https://api.shop.example/kps/shoppingCart/itemNum/" + params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
