/*
 * Fetches one page of push-hand rewards by HTTP GET, parses the JSON body into a PushRewardList
 * and hands it to the listener given at construction. Callers pass the page as the first string
 * parameter and the type as the second, and doInBackground builds the query from them with a fixed
 * page size. onPostExecute forwards the result to the listener, and that result may be null.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.PushRewardList;

import java.util.HashMap;

/**
 *
 * 获取推手奖励列表 params: page, type（0 已获得，1 待获得）
 *
 */

public class GetPushHandRewardListTask extends RxTask<String, Integer, PushRewardList> {
    private ITaskCallbackListener taskListener;

    public GetPushHandRewardListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected PushRewardList doInBackground(String... params) {
        // Fewer than two params throws ArrayIndexOutOfBoundsException here, before any request is
        // made.
        String reponseStr = OkHttpUtil.get(Constant.PUSH_HAND_INVITE_LIST, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, PushRewardList.class);
        }
        // A null or empty response gives null to the listener; malformed JSON is not caught here
        // and throws from parseObject.
        return null;
    }

    @Override
    protected void onPostExecute(PushRewardList pushRewardList) {
        taskListener.doTaskComplete(pushRewardList);
        super.onPostExecute(pushRewardList);
    }

    private HashMap<String, Object> getParam(String page, String type) {
        HashMap<String, Object> pm = new HashMap<String, Object>();
        pm.put("page", page);
        pm.put("size", "10");
        pm.put("type", type);
        return pm;
    }
}
