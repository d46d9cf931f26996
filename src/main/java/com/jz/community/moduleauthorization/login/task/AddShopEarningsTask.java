/*
 * Posts to an invite-shop URL built from the first argument, parses any non-empty reply into a
 * BaseResponseInfo and hands it, or null, to the listener. A progress dialog for the activity is
 * shown in onPreExecute and dismissed both after the result and on cancellation, so every started
 * run closes its dialog.
 */
package com.jz.community.moduleauthorization.login.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

public class AddShopEarningsTask extends RxTask<String, Integer, BaseResponseInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public AddShopEarningsTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // The first argument becomes the last path segment; for example "42" gives
        // .../invite-shop/42. Calling execute with no argument throws
        // ArrayIndexOutOfBoundsException.
        String url = "https://api.community.example/chn/invite-shop/" + params[0];
        String result = OkHttpUtil.post(url);
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        // The listener runs before the dialog is dismissed, and it also receives null when the
        // reply was null or empty.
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
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }


}
