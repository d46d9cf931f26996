/*
 * Uploads one local image file as a multipart POST and gives the parsed UploadInfo to the
 * listener. A progress dialog is always shown in onPreExecute. It is closed in onPostExecute after
 * the listener runs, or in onCancelled when the page is gone or the upload threw. An empty reply
 * becomes null.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.uploadInfo.UploadInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.Collections;
import java.util.HashMap;

/**
 * 上传一张本地图片：execute(文件路径)，返回图片地址列表
 */
public class UpLoadImageTask extends RxTask<String, Integer, UploadInfo> {

    private ITaskCallbackListener taskListener;
    /**
     * Needed to anchor the progress dialog.
     */
    private Activity activity;

    public UpLoadImageTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected UploadInfo doInBackground(String... params) {
        // The form has no text fields; the single path from params[0] goes under the part name
        // "uploadIcon". Passing several paths would still upload only the first.
        String result = OkHttpUtil.postMultiFile(Constant.UPDATE_IMAGE_URL, new HashMap<>(), "uploadIcon", Collections.singletonList(params[0]));
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, UploadInfo.class);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the thread that calls execute, before the upload is scheduled.
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(UploadInfo uploadInfo) {
        // The listener runs before the dialog closes, so it sees the dialog still on screen.
        taskListener.doTaskComplete(uploadInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(uploadInfo);
    }

    @Override
    protected void onCancelled() {
        // The dialog must be closed here too, because onPostExecute is not called when the page is
        // gone or the upload threw.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
