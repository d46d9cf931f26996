/*
 * Uploads the files named by a list of strings as one multipart request and returns the parsed
 * upload result to the listener. onPreExecute shows a progress dialog only when the constructor
 * flag asks for one. onPostExecute and onCancelled dismiss it, so all three hooks depend on that
 * flag and on the shared ProgressDialogManager dialog.
 */
package com.jz.community.moduleshopping.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderUploadImageTask extends RxTask<ArrayList<String>,Integer,UploadImageBean> {

    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;

    public OrderUploadImageTask(Activity activity , boolean isNeedDialog, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected UploadImageBean doInBackground(ArrayList<String>... params) {
        // No extra form fields are sent: the map stays empty, and only the files go under the part
        // name uploadPic.
        HashMap<String,String> map = new HashMap<>();
        String url = "https://api.community.example/ods/upload/image";
        // Only the first list is uploaded; any further lists passed in params are ignored.
        String result = OkHttpUtil.postMultiFile(url,map,"uploadPic",params[0]);
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result,UploadImageBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(UploadImageBean bean) {
        // The listener is called before the dialog is dismissed, and it receives null when the
        // body was empty.
        taskListener.doTaskComplete(bean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog){
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        if (isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }
}
