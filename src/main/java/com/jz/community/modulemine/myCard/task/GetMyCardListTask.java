/*
 * Fetches the user's card list filtered by a status value and hands the parsed MyCardInfo, or
 * null, to a listener. doInBackground turns the status into a request parameter via getParam,
 * performs the GET and parses a non-empty body. onPostExecute forwards the result. Unlike the
 * other two tasks, this one shows no progress dialog.
 */
package com.jz.community.modulemine.myCard.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.myCard.info.MyCardInfo;

import java.util.HashMap;

public class GetMyCardListTask extends RxTask<String, Integer, MyCardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetMyCardListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected MyCardInfo doInBackground(String... params) {
        MyCardInfo resultInfo;

        String url = "https://api.cardservice.example/wlt/my-card";
        // params[0] is the status filter, so execute needs at least one argument.
        String result = OkHttpUtil.get(url,getParam(params[0]));

        if (!Preconditions.isNullOrEmpty(result)) {
            resultInfo = JsonUtils.parseObject(result, MyCardInfo.class);
        } else {
            // A null or empty body yields null, so the listener must handle a null result.
            resultInfo = null;
        }

        return resultInfo;
    }

    @Override
    protected void onPostExecute(MyCardInfo myCardInfo) {
        taskListener.doTaskComplete(myCardInfo);
        super.onPostExecute(myCardInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    private HashMap<String,Object> getParam(String status){
        HashMap<String,Object> params=new HashMap<>();
        params.put("status",status);
        return params;
    }

}
