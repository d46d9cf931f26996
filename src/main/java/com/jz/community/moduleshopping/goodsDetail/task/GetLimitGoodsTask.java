/*
 * Loads a time-limited goods entry by ID with an HTTP GET and gives the parsed
 * SeckillGoodsListBean to a callback listener. doInBackground builds a one-key query from its
 * first argument and parses the reply only when it has content. onPostExecute hands the result it
 * receives, possibly null, to the listener.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.timeLimit.bean.SeckillGoodsListBean;

import java.util.HashMap;

/**
 * 功能描述：限时商品异步任务
 **/
public class GetLimitGoodsTask extends RxTask<String, Integer, SeckillGoodsListBean> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetLimitGoodsTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SeckillGoodsListBean doInBackground(String... strings) {
        SeckillGoodsListBean bean = null;
        String url = "https://api.shop.example/sale/time-buy/app/goodInfo";
        // Only strings[0] is used, so the task must be executed with at least one argument.
        HashMap<String, Object> param = getParam(strings[0]);
        String string = OkHttpUtil.get(url, param);
        // When the body is null or empty, bean keeps its null value and null is returned.
        if (!Preconditions.isNullOrEmpty(string)) {
            bean = JsonUtils.parseObject(string, SeckillGoodsListBean.class);
        }
        return bean;
    }

    @Override
    protected void onPostExecute(SeckillGoodsListBean result) {
        // The listener is dereferenced without a null check, so the constructor must receive a
        // non-null one.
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

    private HashMap<String, Object> getParam(String goodsId) {
        HashMap<String, Object> map = new HashMap<>();
        // The goods ID is sent as id, not goodsId, for this endpoint.
        map.put("id", goodsId);
        return map;
    }
}
