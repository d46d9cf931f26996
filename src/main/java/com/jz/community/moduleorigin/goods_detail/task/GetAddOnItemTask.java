/*
 * Loads add-on item info for one id and passes the parsed AddOnItem, or null, to a listener. The
 * id is appended straight to the request path. No progress dialog is shown, and the pre-execute
 * and cancel hooks only call the base class.
 */
package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.goods_detail.bean.AddOnItem;

public class GetAddOnItemTask extends RxTask<String, Integer, AddOnItem> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetAddOnItemTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected AddOnItem doInBackground(String... params) {
        // params[0] must be supplied; calling execute() with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String result = OkHttpUtil.get("https://sapi.shop-host.example/kps/addOnItem/info/" + params[0/*id*/]);
        AddOnItem response = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            response = JsonUtils.parseObject(result, AddOnItem.class);
        }
        return response;
    }

    @Override
    protected void onPostExecute(AddOnItem result) {
        // The result is null whenever the response was empty, and it is passed on as is.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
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
