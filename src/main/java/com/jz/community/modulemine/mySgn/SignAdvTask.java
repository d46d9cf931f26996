/*
 * Fetches the sign-in advertising list with an HTTP GET, parses the JSON array into SignAdvInfo
 * objects, and hands the list to the listener given at construction. doInBackground builds the
 * request and parses the reply, and onPostExecute delivers whatever it returned, which is null
 * when the reply is null or empty.
 */
package com.jz.community.modulemine.mySgn;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;
import java.util.List;

public class SignAdvTask extends RxTask<String,Integer,List<SignAdvInfo>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public SignAdvTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    };

    @Override
    protected List<SignAdvInfo> doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.service.example/sgn/sign/advertising", getParam());
        // A null or empty body skips parsing, so the listener receives null rather than an empty
        // list.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseArray(result, SignAdvInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<SignAdvInfo> signAdvInfos) {
        // The listener runs before the base class's own post-execute handling.
        taskListener.doTaskComplete(signAdvInfos);
        super.onPostExecute(signAdvInfos);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "101");
        return params;
    }
}
