/*
 * Loads one page of discovery notes filtered by type, topic and audit state, parses it into a
 * DiscoveryBean on a background task and passes it to the callback listener. The constructor
 * captures the filters and getParam reads them when doInBackground runs, so each execute call
 * supplies only the page number. isNeedDialog decides whether onPreExecute shows a progress dialog
 * and whether onCancelled hides it.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class GetTopicNotesListTask extends RxTask<String, Integer, DiscoveryBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Set only by the full constructor; with the short constructor it stays false, so no dialog is
     * shown.
     */
    private boolean isNeedDialog;
    private String type;
    private String topicId;//话题id
    private String auditStatus;//审核状态
    private String noteId;//帖子id

    /**
     * Copies type, topicId, status (into auditStatus) and noteId into fields for getParam to read
     * later.
     */
    public GetTopicNotesListTask(Activity activity, String page, String type,
                                 String status, String topicId, String noteId, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;

        this.type = type;
        this.topicId = topicId;
        this.auditStatus = status;
        this.noteId = noteId;
    }

    /**
     * Takes only a type; topicId, auditStatus and noteId keep their default null and isNeedDialog
     * stays false, so requests run without a dialog and send null topic and audit filters.
     */
    public GetTopicNotesListTask(Activity activity, String type, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;

        this.type = type;
        this.topicId = topicId;
        this.auditStatus = auditStatus;
        this.noteId = noteId;
    }

    @Override
    protected DiscoveryBean doInBackground(String... params) {
        String url = "https://api.appbackend.example/dis/note";
        // params[0] is the page number; size is fixed at ten per request.
        String s = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(s))
            return JsonUtils.parseObject(s, DiscoveryBean.class);

        return null;
    }

    @Override
    protected void onPostExecute(DiscoveryBean bean) {
        taskListener.doTaskComplete(bean);
        // Dismissed here regardless of isNeedDialog, so a dialog shown by this task is closed once
        // the result has been delivered.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog)
            ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        if (isNeedDialog)
            ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * Reads the stored filters at request time; e.g. page "2" with type t sends {page=2, size=10,
     * type=t, topicId, auditStatus}, where the last two may be null.
     */
    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", "10");
        param.put("type", this.type);
        param.put("topicId", this.topicId);
        param.put("auditStatus", this.auditStatus);
        return param;
    }
}
