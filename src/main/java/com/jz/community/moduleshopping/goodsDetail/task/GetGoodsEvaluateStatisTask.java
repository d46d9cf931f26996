/*
 * Fetches comment statistics for one goods item with a GET, parses the JSON reply into
 * CommentGradeVo and delivers it to the listener when the task completes.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.CommentGradeVo;

import java.util.HashMap;

/**
 * @desc :获取商品评论统计
 */
public class GetGoodsEvaluateStatisTask extends RxTask<String, Integer, CommentGradeVo> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsEvaluateStatisTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected CommentGradeVo doInBackground(String... agrs) {
        // Only the first argument is used, sent as the id parameter; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/pls/goods-comment/info/statis", getParam( agrs[0]));
        // A null or empty reply becomes a null result rather than a parse attempt, so the listener
        // can receive null.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, CommentGradeVo.class) : null;
    }

    @Override
    protected void onPostExecute(CommentGradeVo result) {
        // The callback runs before the base class's own onPostExecute handling.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        return param;
    }



}
