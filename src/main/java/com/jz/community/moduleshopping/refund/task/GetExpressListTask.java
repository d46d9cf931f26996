/*
 * Fetches the list of express carriers with a plain GET and hands the parsed ExpressInfo to the
 * listener. The request carries no parameters, and doInBackground never reads the strings it is
 * given.
 */
package com.jz.community.moduleshopping.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.refund.bean.ExpressInfo;

public class GetExpressListTask extends RxTask<String,Integer,ExpressInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetExpressListTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected ExpressInfo doInBackground(String... params) {
        String url = "https://api.community.example/ods/orders/express-info";
        String json = OkHttpUtil.get(url);
        // An empty or null body yields null instead of a parse attempt, so the listener must
        // handle a null result.
        if (!Preconditions.isNullOrEmpty(json)){
            return JsonUtils.parseObject(json,ExpressInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ExpressInfo info) {
        // The listener is called before the base hook runs.
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
