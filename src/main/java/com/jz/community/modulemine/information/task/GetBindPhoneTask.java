/*
 * Queries an existence flag for an identifier. doInBackground appends the first execute argument
 * and a fixed trailing "/1" segment to the user-auths exist path, issues a GET, and parses the
 * reply into BindStateInfo for the listener. GetWeiXinTask calls the same path without the
 * trailing segment.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.information.bean.BindStateInfo;

public class GetBindPhoneTask extends RxTask<String, Integer, BindStateInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetBindPhoneTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BindStateInfo doInBackground(String... params) {
        // The argument is placed straight into the path, so "abc" produces .../exist/abc/1; a
        // missing argument throws before the request.
        String result = OkHttpUtil.get("https://service.example/uuc/user-auths/exist/" +params[0]+"/1");
        BindStateInfo Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result,BindStateInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(BindStateInfo Result) {
        // Runs the listener first, with null when the reply was empty, then the base class's
        // post-execute step.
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
