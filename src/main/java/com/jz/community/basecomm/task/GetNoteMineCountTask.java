/*
 * Fetches the current user's note statistics with a parameterless GET and parses the reply into
 * NoteCount. The requests argument is not read. Parsing calls fastjson's JSON.parseObject directly
 * rather than JsonUtils. A null or empty body becomes null, and onPostExecute gives the result to
 * the listener before calling the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.NoteCount;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.Preconditions;

public class GetNoteMineCountTask extends RxTask<String, Integer, NoteCount> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNoteMineCountTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected NoteCount doInBackground(String... requests) {
        String url = "https://api.shop.example/dis/note/user-statistic";
        // The one-argument get overload is used because this endpoint takes no query parameters.
        String result = OkHttpUtil.get(url);
        NoteCount noteCount;
        if (!Preconditions.isNullOrEmpty(result)) {
            // fastjson binds the body straight to NoteCount.
            noteCount = JSON.parseObject(result, NoteCount.class);
        } else {
            noteCount = null;
        }
        return noteCount;
    }

    @Override
    protected void onPostExecute(NoteCount params) {
        // The listener is called even when the result is null.
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
