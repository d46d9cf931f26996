/*
 * Uploads review pictures as one multipart POST and hands the parsed UploadImageBean to the
 * listener. Only the first list given to execute is sent, with each path under the part name
 * "uploadPic" and no other form fields. A null or empty response gives the listener null. The
 * progress dialog is shown only when isNeedDialog is set.
 */
package com.jz.community.moduleorigin.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.refund.info.UploadImageBean;

import java.util.HashMap;
import java.util.List;

/**
 * 评价图片上传
 */
public class UploadImageTask extends RxTask<List<String>, Integer, UploadImageBean> {

    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;

    public UploadImageTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = iTaskCallbackListener;
    }

    @Override
    protected UploadImageBean doInBackground(List<String>... lists) {
        // Any further lists passed to execute are ignored; the extra-field map is empty.
        String response = OkHttpUtil.postMultiFile("https://api.example/kps/upload",new HashMap<>(),"uploadPic",lists[0]);
        UploadImageBean entity = null;
        if(!Preconditions.isNullOrEmpty(response))
            entity =  JsonUtils.parseObject(response, UploadImageBean.class);
        return entity;
    }

    @Override
    protected void onPostExecute(UploadImageBean mEntity) {
        // The listener runs first, then the dialog is dismissed even if none was shown.
        taskListener.doTaskComplete(mEntity);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(mEntity);
    }

    @Override
    protected void onPreExecute() {
        if(isNeedDialog){
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // When cancelled, the listener is not called and only a requested dialog is dismissed.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }
}
