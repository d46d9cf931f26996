/*
 * Fetches one note's detail by id while a progress dialog is shown, returning a DisDetailNoteInfo.
 * onPreExecute opens the dialog, and doInBackground appends the id to the note path and parses the
 * reply. onPostExecute hands the result to the listener before closing the dialog, and onCancelled
 * closes it as well.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;

public class GetNoteDetailTask extends RxTask<String, Integer, DisDetailNoteInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNoteDetailTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected DisDetailNoteInfo doInBackground(String... params) {
        // The id string goes through ConverterUtils.toLong first, so the path carries the long
        // value's decimal text. For example, the string 42 becomes /dis/note/42.
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/note/"+ConverterUtils.toLong(params[0]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, DisDetailNoteInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DisDetailNoteInfo result) {
        taskListener.doTaskComplete(result);
        // Dismissal follows the listener call, so the dialog is still up while the listener runs.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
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

}
