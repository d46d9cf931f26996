/*
 * Fetches the current user's reward total for a month in the background and gives the parsed
 * MyMonthlyRewardInfo to the listener. A null or empty response reaches the listener as null.
 * execute needs at least one string, the year-month, which getParam puts into the only request
 * parameter.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.MyMonthlyRewardInfo;

import java.util.HashMap;

/**
 *
 * 个人当月赏金排行榜
 *
 */

public class GetMyMonthlyRewardTask extends RxTask<String, String, MyMonthlyRewardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetMyMonthlyRewardTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected MyMonthlyRewardInfo doInBackground(String... params) {
        // params[0] is the year-month; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String reponseStr = OkHttpUtil.get("https://api.service.example/shr/total-bounty", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, MyMonthlyRewardInfo.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(MyMonthlyRewardInfo myMonthlyRewardInfo) {
        taskListener.doTaskComplete(myMonthlyRewardInfo);
        super.onPostExecute(myMonthlyRewardInfo);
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
     * Builds a map with yearMonth as its single entry; there is no paging here.
     */
    private HashMap<String, Object> getParam(String yearMonth) {
        HashMap<String, Object> pm = new HashMap<String, Object>();
        pm.put("yearMonth", yearMonth);
        return pm;
    }
}
