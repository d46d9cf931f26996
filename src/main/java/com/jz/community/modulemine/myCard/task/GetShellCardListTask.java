/*
 * Loads one page of shell-user-log entries for an id and hands the parsed ShellCardInfo, or null,
 * to a listener. onPreExecute shows a progress dialog. doInBackground sends the id, the page and a
 * fixed size through getParam. onPostExecute delivers the result before dismissing the dialog, and
 * onCancelled only dismisses it.
 */
package com.jz.community.modulemine.myCard.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.myCard.info.ShellCardInfo;

import java.util.HashMap;

public class GetShellCardListTask extends RxTask<String, Integer, ShellCardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShellCardListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected ShellCardInfo doInBackground(String... params) {
        ShellCardInfo resultInfo = null;

        String url = "https://api.cardservice.example/wlt/card/shell-user-log";
        // Expects two arguments in order, id then page; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get(url, getParam(params[0],params[1]));

        if (!Preconditions.isNullOrEmpty(result)) {
            resultInfo = JsonUtils.parseObject(result, ShellCardInfo.class);
        } else {
            resultInfo = null;
        }

        return resultInfo;
    }

    @Override
    protected void onPostExecute(ShellCardInfo shellCardInfo) {
        taskListener.doTaskComplete(shellCardInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(shellCardInfo);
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

    private HashMap<String, Object> getParam(String id,String page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        // Page size is fixed at 10 and stored as an Integer, while id and page stay strings, so
        // execute("7", "2") requests id=7, page=2, size=10.
        params.put("size",10);

        return params;
    }

}
