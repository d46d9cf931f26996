/*
 * Requests a fresh QR code for one card in the background and hands the parsed BaseCardInfo to the
 * caller's listener when done. execute must get the card id and a mark as strings. doInBackground
 * turns them into query parameters, performs a GET and parses the body, giving null when the body
 * is null or empty. onPostExecute passes that result on. No progress dialog is shown while this
 * runs.
 */
package com.jz.community.moduleothers.scan.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetRefreshScanCodeTask extends RxTask<String, Integer, BaseCardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetRefreshScanCodeTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseCardInfo doInBackground(String... params) {
        String url = "https://api.community.example/wlt/card/qr-code";
        String postResult = OkHttpUtil.get(url, getParam(params[0], params[1]));
        BaseCardInfo info = null;
        if (!Preconditions.isNullOrEmpty(postResult)) {
            info = JsonUtils.parseObject(postResult, BaseCardInfo.class);
        }
        return info;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(BaseCardInfo cardinfo) {
        // The listener is called before the superclass hook and must handle a null card when
        // nothing was parsed.
        taskListener.doTaskComplete(cardinfo);
        super.onPostExecute(cardinfo);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * The id is sent as a long and the mark as an int through ConverterUtils, not as the raw
     * strings passed to execute.
     */
    private HashMap<String, Object> getParam(String id, String mark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", ConverterUtils.toLong(id));
        params.put("mark", ConverterUtils.toInt(mark));
        return params;
    }
}
