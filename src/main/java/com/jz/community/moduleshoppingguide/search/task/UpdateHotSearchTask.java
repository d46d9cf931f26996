/*
 * Requests a hot-search record by id, parses the JSON into SearchHotKeyWordInfo, and passes the
 * result to the listener (null for a null or empty response). A progress dialog spans the request.
 * onPreExecute shows it for the activity, and onPostExecute or onCancelled dismisses it, so both
 * exits close it.
 */
package com.jz.community.moduleshoppingguide.search.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.search.bean.SearchHotKeyWordInfo;

import java.util.HashMap;

/**
 * 更新热门搜索数据
 */
public class UpdateHotSearchTask extends RxTask<String, Integer, SearchHotKeyWordInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public UpdateHotSearchTask(Activity activity,ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SearchHotKeyWordInfo doInBackground(String... objects) {
        // The first param must parse as a long. "42" gives a path ending in "/42", while a
        // non-numeric or null value throws NumberFormatException, and a missing one throws
        // ArrayIndexOutOfBoundsException, before any request is made.
        String getUrl = "https://api.shop-service.example/chn/chunnel-hotsearch/" + Long.valueOf(objects[0]);
        // No query parameters are sent; the id travels only in the path.
        return parseData(OkHttpUtil.get(getUrl, new HashMap<>()));
    }

    @Override
    protected void onPostExecute(SearchHotKeyWordInfo hotSearchInfo) {
        taskListener.doTaskComplete(hotSearchInfo);
        // The listener runs before the dialog is dismissed.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(hotSearchInfo);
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

    private SearchHotKeyWordInfo parseData(String result) {
        SearchHotKeyWordInfo hotSearchInfo = null;
        // A null or empty body yields null here too, which the listener receives unchanged.
        if(!Preconditions.isNullOrEmpty(result)) {
            hotSearchInfo = JsonUtils.parseObject(result, SearchHotKeyWordInfo.class);
        }
        return hotSearchInfo;
    }

    private HashMap<String, Object> getParam(String longitude, String latitude) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("longitude",longitude);
        param.put("latitude",latitude);
        return param;
    }
}
