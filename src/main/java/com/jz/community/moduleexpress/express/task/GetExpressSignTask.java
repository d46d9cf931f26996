/*
 * Sends a sign request for one parcel id to the same endpoint the list task uses and passes the
 * parsed envelope to the callback. The fixed terminal and sign_type parameters set this request
 * apart from the list query. The progress dialog is shown in onPreExecute and dismissed on
 * completion or cancel. Callers pass the parcel id as the first parameter.
 */
package com.jz.community.moduleexpress.express.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleexpress.express.baseConstant.ExpressConstant;
import com.jz.community.moduleexpress.express.info.baseInfo.BaseEntity;

import java.util.HashMap;

public class GetExpressSignTask extends RxTask<String, Integer, BaseEntity> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetExpressSignTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected BaseEntity doInBackground(String... params) {
        String URL = ExpressConstant.EXPRESS_LIST;
        String data = OkHttpUtil.get(URL, getParam(params[0]));
        BaseEntity bean = null;
        if (!Preconditions.isNullOrEmpty(data)) {
            bean = JsonUtils.parseObject(data, BaseEntity.class);
        }
        return bean;
    }

    @Override
    protected void onPostExecute(BaseEntity result) {
        // The callback runs first and the dialog is dismissed after it, in the same order as the
        // list task.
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

    /**
     * Unlike the list query, no paging fields are sent; only the session, the fixed type fields
     * and the id.
     */
    private HashMap<String, Object> getParam(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", BaseSpUtils.getInstance().getAccess_token(activity));
        map.put("user_type", "sqr");
        map.put("terminal", "1");
        map.put("sign_type", "3");
        map.put("id", id);
        return map;
    }
}
