/*
 * RxTask that sends a plain GET to Constant.GET_PUSH_HAND in its background step and parses the
 * JSON into PushHand. A failed call or a non-2xx reply gives null text, which becomes a null
 * result. onPostExecute hands the result to the listener before the base class's own handling
 * runs.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.PushHand;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

/**
 * 获取当前用户的推手信息，无数据时回调 null
 */
public class GetPushHandTask extends RxTask<String, Integer, PushHand> {

    private ITaskCallbackListener taskListener;

    public GetPushHandTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected PushHand doInBackground(String... params) {
        String result = OkHttpUtil.get(Constant.GET_PUSH_HAND);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, PushHand.class);
    }

    @Override
    protected void onPostExecute(PushHand pushHand) {
        taskListener.doTaskComplete(pushHand);
        super.onPostExecute(pushHand);
    }
}
