/*
 * Fetches the card category list with a GET that has no query parameters and hands the parsed
 * CardHomeInfo to a callback. The progress dialog is shown on the given activity before the
 * request. It is dismissed after the listener receives the result, or on cancellation. Arguments
 * passed to execute are not read.
 */
package com.jz.community.moduleshopping.cardGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.cardGoods.info.CardHomeInfo;

public class GetCardClassifyTask extends RxTask<String, Integer, CardHomeInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCardClassifyTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        taskListener = listener;
    }

    @Override
    protected CardHomeInfo doInBackground(String... params) {

        String result = OkHttpUtil.get("https://api.card-mall.example/chn/card-categories");
        // A null or empty body is returned as null, so the listener sees null when nothing came
        // back.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CardHomeInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(CardHomeInfo shopItemInfo) {
        // The listener runs before the dismiss call, so the dialog is still showing while the
        // callback updates the screen.
        taskListener.doTaskComplete(shopItemInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(shopItemInfo);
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
