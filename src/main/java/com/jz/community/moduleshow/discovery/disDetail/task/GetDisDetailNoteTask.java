/*
 * Loads one note with a GET whose path ends in the converted note id, parses the JSON into
 * DisDetailNoteInfo and hands it to the listener in onPostExecute.
 */
package com.jz.community.moduleshow.discovery.disDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;

/**
 * Loads the detail of the note whose id is params[0]. An empty body gives null.
 */
public class GetDisDetailNoteTask extends RxTask<String, Integer, DisDetailNoteInfo> {

    /**
     * Called once per run with the result; it must be set, since onPostExecute calls it without a
     * check.
     */
    private ITaskCallbackListener taskListener;

    public GetDisDetailNoteTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected DisDetailNoteInfo doInBackground(String... params) {
        // The path segment is what ConverterUtils.toLong returns for params[0], not the raw
        // string; this GET sends no query map.
        String resultJson = OkHttpUtil.get("https://api.community.example/dis/note/" + ConverterUtils.toLong(params[0]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, DisDetailNoteInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DisDetailNoteInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
