/*
 * Fetches a page of shop listings for FeatureMusemModeImpi, parses it into a FarmerListBean and
 * can show a progress dialog around the request. The dialog is shown in onPreExecute only when
 * needDialog is true. It is dismissed in onPostExecute, and in onCancelled under the same flag. An
 * empty body yields a new FarmerListBean rather than null, which is what lets the model cast and
 * forward the result without a null check.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;

import java.util.HashMap;

public class GetFeatureMuseumListTask extends RxTask<String, Integer, FarmerListBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Decides whether onPreExecute shows the dialog and whether onCancelled dismisses it.
     */
    private boolean isNeedDialog;

    public GetFeatureMuseumListTask(Activity activity, boolean needDialog, String page, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = needDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected FarmerListBean doInBackground(String... params) {
        // The page sent is execute's first argument; an empty argument array throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/shp/shops/help-farmers", getParam(params[0]));
        // Returning an empty bean, not null, means the presenter's showListData always gets an
        // object when the body is empty.
        FarmerListBean bean = Preconditions.isNullOrEmpty(json) ? new FarmerListBean() : JsonUtils.parseObject(json, FarmerListBean.class);
        return bean;
    }

    @Override
    protected void onPostExecute(FarmerListBean s) {
        // The callback runs before the dialog is dismissed, so any view update happens while the
        // dialog is still showing.
        taskListener.doTaskComplete(s);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(s);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            // The dialog is tied to the stored activity, so that activity must still be showing
            // when the request starts.
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Uses the same flag as onPreExecute, so a cancelled request without a dialog makes no
        // dismiss call.
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Page comes from the caller and size is the fixed string "10"; page "1" gives {page: "1",
        // size: "10"}.
        params.put("page", loadIndex);
        params.put("size", "10");
        return params;
    }
}
