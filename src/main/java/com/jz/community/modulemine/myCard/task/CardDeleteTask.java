/*
 * Deletes one card by id over HTTP and hands a BaseResponseInfo to a listener. onPreExecute shows
 * a progress dialog. doInBackground sends the DELETE and builds the result from the response body
 * or, when the body is empty, from the status code the callback captured. onPostExecute passes the
 * result to the listener and then dismisses the dialog, while onCancelled only dismisses it.
 */
package com.jz.community.modulemine.myCard.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class CardDeleteTask extends RxTask<String,Integer,BaseResponseInfo> {
    private Activity activity;
    /**
     * Set by the delete callback and read once the call returns; it stays null if onResponse never
     * ran.
     */
    private Response mResponse;
    private ITaskCallbackListener taskListener;
    public CardDeleteTask(Activity activity,ITaskCallbackListener listener){
        super(activity);
        this.activity=activity;
        this.taskListener=listener;

    }
    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        BaseResponseInfo resultInfo;
        // params[0] is the card id appended to the path, so at least one argument is required; id
        // 42 gives .../wlt/card/42.
        String url="https://api.cardservice.example/wlt/card/"+params[0];
        HashMap<String, Object> param = new HashMap<>();
        String result=  OkHttpUtil.delete(url,param, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse=response;
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
        if (!Preconditions.isNullOrEmpty(result)){
            resultInfo=JsonUtils.parseObject(result,BaseResponseInfo.class);
        }else {
            // empty body: report only the HTTP status code
            resultInfo=new BaseResponseInfo();
            // Without a captured response, as when only onFailure fires, the code keeps whatever
            // default BaseResponseInfo starts with.
            if (mResponse != null) {
                resultInfo.setCode(mResponse.code());
            }

        }

        return resultInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {

        // The listener runs before the dialog closes and must be non-null.
        taskListener.doTaskComplete(baseResponseInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(baseResponseInfo);
    }

    @Override
    protected void onPreExecute() {

        // Shown for every delete; onPostExecute or onCancelled dismisses it.
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {

        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

}
