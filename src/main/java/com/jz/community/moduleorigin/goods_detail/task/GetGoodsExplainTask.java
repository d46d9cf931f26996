/*
 * Loads the delivery explanation in the background and passes the parsed GoodsExplain, or null, to
 * a listener. The request has no parameters, so any arguments given to execute are ignored. No
 * progress dialog is shown, and the other hooks only call the base class.
 */
package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.goods_detail.bean.GoodsExplain;

public class GetGoodsExplainTask extends RxTask<String, Integer, GoodsExplain> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetGoodsExplainTask (Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected GoodsExplain doInBackground(String... params) {
        // Neither the URL nor the query depends on params, so each run fetches the same resource.
        String result = OkHttpUtil.get("https://sapi.shop-host.example/kps/delivery-explain");
        GoodsExplain explain = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            explain = JsonUtils.parseObject(result, GoodsExplain.class);
        }
        return explain;
    }

    @Override
    protected void onPostExecute(GoodsExplain result) {
        // The result is null if the body was empty, so the listener must check for it.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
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
