/*
 * Fetches one page of notes with a GET whose query comes from getParam, parses the reply into a
 * DiscoveryBean and passes it, or null for a null or empty body, to the listener. The page is the
 * only caller input; the page size and audit filter are fixed.
 */
package com.jz.community.moduleshow.discovery.disDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * Loads the page params[0] of the approved notes shown under a note's detail.
 */
public class GetDetailNotesListTask extends RxTask<String, Integer, DiscoveryBean> {

    private ITaskCallbackListener taskListener;

    public GetDetailNotesListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected DiscoveryBean doInBackground(String... params) {
        // Only params[0] is read, as the page value.
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/note", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, DiscoveryBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DiscoveryBean result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    /**
     * Builds the query map with every value as a String: the caller's page, a fixed size of "10"
     * and a fixed auditStatus of "1"; changing size changes how many notes one call asks for.
     */
    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", "10");
        param.put("auditStatus", "1");
        return param;
    }
}
