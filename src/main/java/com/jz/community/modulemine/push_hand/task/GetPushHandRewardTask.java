/*
 * Fetches the push-hand reward totals with a GET that carries no query parameters, parses the JSON
 * body into a Reword and passes it, or null, to the listener from onPostExecute.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.Reword;

/**
 *
 * 获取推手奖励总计
 *
 */

public class GetPushHandRewardTask extends RxTask<String, Integer, Reword> {
    private ITaskCallbackListener taskListener;

    public GetPushHandRewardTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected Reword doInBackground(String... params) {
        // Any params passed in are ignored; the request is always the same.
        String reponseStr = OkHttpUtil.get(Constant.GET_PUSH_HAND_REWORD);
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, Reword.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Reword reword) {
        // The listener is told before the base class's onPostExecute runs, and it receives null
        // when the response was empty.
        taskListener.doTaskComplete(reword);
        super.onPostExecute(reword);
    }
}
