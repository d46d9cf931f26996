/*
 * Fetches notice data for one circle with a GET request that has no parameters, and passes the
 * parsed CircleNoticeBean, or null, to the listener. It shows no progress dialog, so its lifecycle
 * overrides only delegate to the base class.
 */
package com.jz.community.moduleshoppingguide.neighbor.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleNoticeBean;

import java.util.HashMap;

/**
 * 圈子公告信息
 */
public class CircleNoticeTask extends RxTask<String,Integer, CircleNoticeBean>{

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public CircleNoticeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CircleNoticeBean doInBackground(String... strings) {
        //同城头条
        String result= OkHttpUtil.get("https://api.community.example/chn/chunnel-headline/neigh/"+strings[0],new HashMap<>());
        // Only strings[0] is read, as the last path segment. A null or empty response returns null
        // instead of being parsed.
        if(!Preconditions.isNullOrEmpty(result)){
            return  JsonUtils.parseObject(result, CircleNoticeBean.class);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(CircleNoticeBean circleNoticeBean) {
        taskListener.doTaskComplete(circleNoticeBean);
        super.onPostExecute(circleNoticeBean);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
