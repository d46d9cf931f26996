/*
 * Posts the note id from params[0] in an id field on the background step, parses the JSON reply
 * into a BaseResponseInfo, and hands it to the listener in onPostExecute.
 */
package com.jz.community.moduleshow.discovery.disDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * Reports one view of the note whose id is params[0].
 */
public class AddPageViewTask extends RxTask<String, Integer, BaseResponseInfo> {

    /**
     * Set once in the constructor and called with every result, null included; it must not be null
     * when the task completes, since onPostExecute calls it without a check.
     */
    private ITaskCallbackListener taskListener;

    public AddPageViewTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        HashMap<String, Object> param = new HashMap<>();
        // Only params[0] is read; calling with no params throws ArrayIndexOutOfBoundsException.
        param.put("id", params[0]);
        String resultJson = OkHttpUtil.post("https://api.community.example/dis/note/addPageView", param);
        // A null or empty body skips parsing, so the listener gets null.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, BaseResponseInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
