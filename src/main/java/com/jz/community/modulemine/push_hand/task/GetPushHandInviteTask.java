/*
 * Fetches one page of push-hand invitations matching a filter in the background and gives the
 * parsed PushHandInvite, or null for an empty response, to the listener. execute needs at least
 * two strings, the page and the filter. getParam turns them into request parameters with a fixed
 * size of ten.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.PushHandInvite;

import java.util.HashMap;

/**
 *
 * 获取推手邀请
 *
 */

public class GetPushHandInviteTask extends RxTask<String, Integer, PushHandInvite> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetPushHandInviteTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected PushHandInvite doInBackground(String... params) {
        // params[0] is the page and params[1] the filter; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        String reponseStr = OkHttpUtil.get("https://api.service.example/shr/push-users/condition", getParam(params[0],params[1]));
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, PushHandInvite.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(PushHandInvite pushHandInvite) {
        taskListener.doTaskComplete(pushHandInvite);
        super.onPostExecute(pushHandInvite);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Example: page "1" with a filter gives page=1, size=10 and that filter, all as strings.
     */
    private HashMap<String, Object> getParam(String page, String filter) {
        HashMap<String, Object> pm = new HashMap<String, Object>();
        pm.put("page", page);
        pm.put("size", "10");
        pm.put("filter", filter);
        return pm;
    }
}
