/*
 * Fetches one page of farmer-aid goods for a given filter and sort order off the UI thread, then
 * hands the parsed result to a callback. The caller passes page, filter and sort, in that order,
 * as the execute arguments. onPreExecute can show a progress dialog, doInBackground sends the GET
 * request and parses the JSON, and onPostExecute gives the bean to the listener and closes the
 * dialog. A null or empty response body becomes an empty FeatureSearchBean rather than a parse
 * attempt.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;

import java.util.HashMap;

public class GetMuseumSearchSortTask extends RxTask<String, Integer, FeatureSearchBean> {
    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;
    private String page;

    private String filter;
    private String sort;

    public GetMuseumSearchSortTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;

    }

    @Override
    protected FeatureSearchBean doInBackground(String... strings) {
        // Reads the first three execute arguments as page, filter and sort. With fewer arguments
        // it throws ArrayIndexOutOfBoundsException before any request is sent.
        String info = OkHttpUtil.get("https://api.shop.example/gds/goods-helpFarmers", getParam(strings[0], strings[1], strings[2]));
        FeatureSearchBean moduleAddress;
        // Only a non-empty body is parsed. Otherwise the listener gets a fresh, empty bean.
        if (!Preconditions.isNullOrEmpty(info)) {
            moduleAddress = JsonUtils.parseObject(info, FeatureSearchBean.class);
        } else {
            moduleAddress = new FeatureSearchBean();
        }
        return moduleAddress;
    }

    @Override
    protected void onPostExecute(FeatureSearchBean bean) {
        // The listener runs before the progress dialog is closed.
        taskListener.doTaskComplete(bean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(bean);

    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // On cancel, the dialog is closed only if this task opened it.
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String filter, String sort) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("filter", filter);
        params.put("sort", sort);
        // Page size is fixed at ten. Every value is sent as a string, and the caller decides how
        // pages are numbered.
        params.put("size", "10");

        return params;
    }
}
