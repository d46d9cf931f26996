/*
 * Fetches the home-page activity popup data on a background thread and delivers it to a callback
 * listener. A progress dialog is shown in onPreExecute and dismissed after the result is delivered
 * or when the task is cancelled.
 */
package cn.talrator.communityPeople.home.ui.task;

import android.app.Activity;

import cn.talrator.communityPeople.home.ui.bean.ActivityInfo;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

public class GetHomeActivityTask extends RxTask<String, Integer, ActivityInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeActivityTask(Activity activity,ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }


    @Override
    protected ActivityInfo doInBackground(String... params) {

        // A null or empty response body leaves the result null. A body that fails to parse also
        // leaves it null, so the listener must handle a null ActivityInfo.
        ActivityInfo activityInfo = null;
        String body = OkHttpUtil.get("https://api.community.example/chn/chunnel-popout");
        if (!Preconditions.isNullOrEmpty(body)) {
            activityInfo = JSON.parseObject(body, ActivityInfo.class);
        }
        return activityInfo;
    }

    @Override
    protected void onPostExecute(ActivityInfo result) {
        // The listener receives the result before the progress dialog is dismissed.
        taskListener.doTaskComplete(result);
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
        // Cancellation also dismisses the dialog, so the spinner shown in onPreExecute does not
        // stay on screen.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
