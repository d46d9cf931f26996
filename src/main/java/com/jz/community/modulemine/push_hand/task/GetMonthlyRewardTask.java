/*
 * Fetches one page of the monthly reward ranking in the background and gives the parsed
 * MonthlyRewardInfo to the listener, or null when the response is null or empty. execute needs at
 * least two strings, the page and the year-month. getParam turns them into request parameters with
 * a fixed page size of ten.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.MonthlyRewardInfo;

import java.util.HashMap;

/**
 *
 * 获取推手当月排行榜
 *
 */

public class GetMonthlyRewardTask extends RxTask<String, String, MonthlyRewardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetMonthlyRewardTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected MonthlyRewardInfo doInBackground(String... params) {
        // params[0] is the page and params[1] the year-month; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        String reponseStr = OkHttpUtil.get("https://api.service.example/shr/month-bounty", getParam(params[0],params[1]));
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, MonthlyRewardInfo.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(MonthlyRewardInfo monthlyRewardInfo) {
        taskListener.doTaskComplete(monthlyRewardInfo);
        super.onPostExecute(monthlyRewardInfo);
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
     * Example: page "2" gives page=2, size=10 and the given yearMonth. Every value is a string.
     */
    private HashMap<String, Object> getParam(String page, String yearMonth) {
        HashMap<String, Object> pm = new HashMap<String, Object>();
        pm.put("page", page);
        pm.put("size", "10");
        pm.put("yearMonth", yearMonth);
        return pm;
    }

}
