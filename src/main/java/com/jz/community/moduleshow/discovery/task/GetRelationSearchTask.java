/*
 * Searches goods by title on a background task while a progress dialog is shown, then hands the
 * parsed BaseGoodsInfo to the callback listener. onPreExecute opens the dialog for the stored
 * activity, and onPostExecute and onCancelled both close it, so the dialog is dismissed whether
 * the request finishes or is cancelled. The execute arguments are page, size and title, in that
 * order.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class GetRelationSearchTask extends RxTask<String, Integer, BaseGoodsInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetRelationSearchTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        String url = "https://api.appbackend.example/gds/goods-discover-best";
        // Reads three arguments in the order page, size, title; fewer than three throws
        // ArrayIndexOutOfBoundsException.
        String s = OkHttpUtil.get(url, getParam(params[0], params[1], params[2]));
        if (!Preconditions.isNullOrEmpty(s))
            return JSON.parseObject(s, BaseGoodsInfo.class);

        return null;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo bean) {
        // The listener runs before the dialog is dismissed, so the dialog is still on screen while
        // doTaskComplete executes.
        taskListener.doTaskComplete(bean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Closes the dialog on the cancel path as well, matching the dismissal in onPostExecute.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String size, String name) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("title", name);
        return param;
    }
}
