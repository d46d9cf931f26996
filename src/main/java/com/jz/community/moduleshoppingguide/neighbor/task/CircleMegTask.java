/*
 * Sends a PUT request for one circle, parses the JSON reply into an AlreadyAddCircleBean and hands
 * it to the listener. A progress dialog is shown before the request. It is dismissed after
 * delivery or on cancellation, so each run pairs one show with one dismiss.
 */
package com.jz.community.moduleshoppingguide.neighbor.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.neighbor.bean.AlreadyAddCircleBean;

import java.util.HashMap;

public class CircleMegTask extends RxTask<String,Integer,AlreadyAddCircleBean>{

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public CircleMegTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener = taskListener;
    }

    @Override
    protected AlreadyAddCircleBean doInBackground(String... strings) {
        // Needs at least three arguments. The first becomes the last path segment, and the second
        // and third become the body through getParam. Fewer arguments throw before any request is
        // sent.
        String result= OkHttpUtil.put("https://api.community.example/ncs/oauth2/circles/"+strings[0],getParam(strings[1],strings[2]));
        if(!Preconditions.isNullOrEmpty(result)){
            return  JsonUtils.parseObject(result, AlreadyAddCircleBean.class);
        }
        // A null or empty response gives null, which onPostExecute still passes on, so listeners
        // must accept null.
        return null;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(AlreadyAddCircleBean alreadyAddCircleBean) {
        // The listener runs before the dialog is dismissed.
        taskListener.doTaskComplete(alreadyAddCircleBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(alreadyAddCircleBean);
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String id, String userId){
        // The second argument is stored under "lat" and the third under "lon".
        HashMap<String,Object>  params=new HashMap();
        params.put("lat",id);
        params.put("lon",userId);
        return params;
    }
}
