package com.jz.community.moduleshopping.identityCard.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;

import java.util.HashMap;

/**
 * Deletes one card by DELETE; params[0] is the card id appended to the path. The listener gets
 * the raw response body, "true" when the card was deleted.
 */
public class DeleteIdCardTask extends RxTask<String, Integer, String> {

    private ITaskCallbackListener taskListener;

    public DeleteIdCardTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.taskListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-identity-cards/" + params[0];
        return OkHttpUtil.delete(url, new HashMap<String, Object>());
    }

    @Override
    protected void onPostExecute(String result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
