/*
 * Fetches one page of the member's parcel list on a background thread and hands the parsed list to
 * the callback. onPreExecute shows a progress dialog for the activity, and onPostExecute or
 * onCancelled dismisses it. doInBackground builds the query with getParam, sends it with
 * OkHttpUtil.get and unwraps re_result from the BaseEntity envelope. Callers execute it with two
 * strings: the is_sign value first and the offset second.
 */
package com.jz.community.moduleexpress.express.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleexpress.express.baseConstant.ExpressConstant;
import com.jz.community.moduleexpress.express.info.ExpressInfoBean;
import com.jz.community.moduleexpress.express.info.baseInfo.BaseEntity;

import java.util.HashMap;
import java.util.List;

public class GetExpressListTask extends RxTask<String, Integer, List<ExpressInfoBean>> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetExpressListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected List<ExpressInfoBean> doInBackground(String... params) {
        String URL = ExpressConstant.EXPRESS_LIST;
        String data = OkHttpUtil.get(URL, getParam(params[0], params[1]));
        BaseEntity<List<ExpressInfoBean>> bean = null;
        if (!Preconditions.isNullOrEmpty(data)) {
            // the item type must be given, or re_result holds JSONObjects instead of ExpressInfoBean
            bean = JSON.parseObject(data, new TypeReference<BaseEntity<List<ExpressInfoBean>>>() {});
        }
        return bean != null ? bean.getRe_result() : null;
    }

    @Override
    protected void onPostExecute(List<ExpressInfoBean> result) {
        // The callback runs before the dialog is dismissed, so the dialog is still showing while
        // it runs.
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
     * The session token is read from stored preferences on every call. rows fixes the page size at
     * 20 entries per request.
     */
    private HashMap<String, Object> getParam(String isSign, String offset) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", BaseSpUtils.getInstance().getAccess_token(activity));
        map.put("user_type", "sqr");
        map.put("is_sign", isSign);
        map.put("offset", offset);
        map.put("rows", 20);
        return map;
    }
}
