/*
 * Runs a GET built from three positional params, parses the JSON reply into NoteComment and hands
 * it to the listener in onPostExecute, null when the body was null or empty.
 */
package com.jz.community.moduleshow.discovery.disDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.NoteComment;

import java.util.HashMap;

/**
 * Loads one page of a note's comments: params are the note id, the page and the page size.
 */
public class GetNoteCommentTask extends RxTask<String, Integer, NoteComment> {

    private ITaskCallbackListener taskListener;

    public GetNoteCommentTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected NoteComment doInBackground(String... params) {
        // Needs at least three params: [0] goes in the path, [1] and [2] into getParam, and fewer
        // throws ArrayIndexOutOfBoundsException. E.g. ("42", "1", "20") asks for note 42's
        // comments with page 1 and size 20.
        String resultJson = OkHttpUtil.get("https://api.community.example/dis/comment/byPage/" + params[0], getParam(params[1], params[2]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, NoteComment.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(NoteComment result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    /**
     * Unlike the detail-notes query, the size here comes from the caller; both values are sent as
     * the strings given.
     */
    private HashMap<String, Object> getParam(String page, String size) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        return param;
    }
}
