/*
 * Queries an existence flag. doInBackground GETs the user-auths exist path with the first execute
 * argument as its last segment and parses the reply into BindStateInfo, which onPostExecute passes
 * to the listener. It shares its result type and path prefix with GetBindPhoneTask but omits that
 * task's trailing "/1" segment.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.information.bean.BindStateInfo;

public class GetWeiXinTask extends RxTask<String, Integer, BindStateInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetWeiXinTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BindStateInfo doInBackground(String... params) {
        // An argument "abc" gives .../exist/abc; a missing argument throws before the request.
        String result = OkHttpUtil.get("https://service.example/uuc/user-auths/exist/" +params[0]);
        BindStateInfo Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result,BindStateInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(BindStateInfo Result) {
        // Null reaches the listener when the reply is empty.
        taskListener.doTaskComplete(Result);
        super.onPostExecute(Result);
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
