/*
 * Sends a GET to the sign endpoint with an empty parameter map and parses the reply into
 * SignDataBean, which onPostExecute passes to the listener. It shows no progress dialog, and the
 * execute arguments are never read.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.integralGoods.bean.SignDataBean;

import java.util.HashMap;

public class SignTask extends RxTask<String, Integer, SignDataBean> {

    private ITaskCallbackListener taskListener;
    private Activity activity;


    public SignTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SignDataBean doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.shop.example/sgn/sign", new HashMap<>());
        // A null or empty body yields null, so the listener has to handle a missing SignDataBean.
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, SignDataBean.class);
    }

    @Override
    protected void onPostExecute(SignDataBean signatureBean) {
        taskListener.doTaskComplete(signatureBean);
        super.onPostExecute(signatureBean);
    }

    /**
     * onPreExecute and onCancelled only defer to the base class, so there is no dialog or other
     * state to clean up on cancellation.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
