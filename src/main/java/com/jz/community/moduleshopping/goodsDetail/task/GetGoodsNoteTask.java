/*
 * Fetches note amount data for one id by appending the first argument to the request path. The
 * JSON reply is parsed into GoodsNote and passed, possibly null, to the listener.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsNote;

public class GetGoodsNoteTask extends RxTask<String, Integer, GoodsNote> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsNoteTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected GoodsNote doInBackground(String... agrs) {
        // No query parameters are sent, and the id is concatenated into the path exactly as given,
        // with no encoding applied here.
        String json = OkHttpUtil.get("https://api.shop.example/dis/note/amount/"  +  agrs[0]);
        // A null or empty reply is not parsed and becomes null for the listener.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, GoodsNote.class) : null;
    }

    @Override
    protected void onPostExecute(GoodsNote result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }




}
