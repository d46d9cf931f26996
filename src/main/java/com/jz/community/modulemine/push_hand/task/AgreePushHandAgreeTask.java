/*
 * Sends the agreement-accepted GET request on a background thread and gives the parsed
 * AgreementBean to the listener. doInBackground returns null for a null or empty response and
 * parses any other response with fastjson. onPostExecute passes that value, possibly null, to
 * doTaskComplete.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.AgreementBean;

/**
 *
 * 同意申请协议
 *
 */

public class AgreePushHandAgreeTask extends RxTask<String, AgreementBean, AgreementBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public AgreePushHandAgreeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    /**
     * Any arguments are ignored; the request URL is fixed and has no parameters.
     */
    @Override
    protected AgreementBean doInBackground(String... params) {
        String reponseStr = OkHttpUtil.get("https://api.service.example/shr/driver-agreement-agree");
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, AgreementBean.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(AgreementBean agreementBean) {
        // The listener is called before the base class's post-execute step.
        taskListener.doTaskComplete(agreementBean);
        super.onPostExecute(agreementBean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


}
