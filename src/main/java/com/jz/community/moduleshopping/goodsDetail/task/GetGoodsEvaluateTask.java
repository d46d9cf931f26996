/*
 * Loads the default comment shown for a goods item with a GET, parses the reply into
 * GoodsEvaluateInfo and hands it to the listener on completion.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateInfo;

import java.util.HashMap;

/**
 * @desc :获取商品默认评论
 */
public class GetGoodsEvaluateTask extends RxTask<String, Integer, GoodsEvaluateInfo> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsEvaluateTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected GoodsEvaluateInfo doInBackground(String... agrs) {
        // Only the first argument is read and sent as goodsId; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/pls/goods-comment/default", getParam( agrs[0]));
        // Null or empty responses skip parsing and yield null, which reaches the listener
        // unchanged.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, GoodsEvaluateInfo.class) : null;
    }

    @Override
    protected void onPostExecute(GoodsEvaluateInfo result) {
        // The listener is notified before the base class's onPostExecute runs.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String goodsId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        return param;
    }



}
