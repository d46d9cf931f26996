/*
 * Submits a report against a goods comment as a POST with content, comment id and type, then
 * parses the JSON reply into BaseResponseInfo and hands it to the listener.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * @desc :提交商品评论的举报
 */
public class GetGoodsEvaluateReportTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsEvaluateReportTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected BaseResponseInfo doInBackground(String... agrs) {
        // The three arguments are read in the order content, goodsCommentId, type, and map
        // one-to-one to parameters of those names.
        String json = OkHttpUtil.post("https://api.shop.example/pls/goods-comment-inform", getParam(agrs[0],agrs[1],agrs[2]));
        // A null or empty reply skips parsing and passes null on, so the listener can receive
        // null.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, BaseResponseInfo.class) : null;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        // The listener is called before the base class's own onPostExecute handling runs.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String content,String goodsCommentId,String type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("goodsCommentId",goodsCommentId);
        param.put("type",type);
        return param;
    }



}
