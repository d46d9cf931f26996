/*
 * Deletes one note by id while a modal progress dialog is shown. onPreExecute opens the dialog,
 * doInBackground sends the DELETE with the id from the first argument, and onPostExecute reports
 * the result to the listener before closing the dialog. onCancelled also closes the dialog, so a
 * cancelled run leaves none behind. The callback given to the DELETE stores the raw Response in
 * mResponse, which is used when the body is empty.
 */
package com.jz.community.moduleshow.discovery.task;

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

public class DeleteNoteMineTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Written by the callback below and read only in the empty-body branch; if the callback has
     * not run by then, it stays null.
     */
    private Response mResponse;

    public DeleteNoteMineTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String resultJson = OkHttpUtil.delete("https://api.app.example/dis/note", getParam(params[0]), new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }

            @Override
            public void onFailure(IOException e) {
            }
        });

        BaseResponseInfo baseResponseInfo;
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, BaseResponseInfo.class);
        }else {
            // Empty body: report the HTTP status code instead
            baseResponseInfo = new BaseResponseInfo();
            // With a null response the code is left at its default. For example, an empty body
            // with a recorded 204 status yields a result whose code is 204.
            if (mResponse != null) {
                baseResponseInfo.setCode(mResponse.code());
            }
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseEntity) {
        taskListener.doTaskComplete(baseEntity);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(baseEntity);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * Wraps the note id as the single id parameter of the DELETE.
     */
    private HashMap<String, Object> getParam(String id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        return param;
    }
}
