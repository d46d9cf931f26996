/*
 * Fetches a page of notes linked to a goods item with a GET and parses the reply into
 * DiscoveryBean for the listener. The request always asks for ten items of type 0 with audit
 * status 1.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.DiscoveryBean;

import java.util.HashMap;

public class GetGoodsNotesTask extends RxTask<String, Integer, DiscoveryBean> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsNotesTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected DiscoveryBean doInBackground(String... agrs) {
        // Arguments are read as page, then goodsId; fewer than two throw
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/dis/note", getParam( agrs[0],agrs[1]));
        // Null or empty replies produce null instead of a parse, so the listener can receive null.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, DiscoveryBean.class) : null;
    }

    @Override
    protected void onPostExecute(DiscoveryBean result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String page,String goodsId) {
        HashMap<String, Object> param = new HashMap<>();
        // The page string is converted to an int by ConverterUtils, while size is sent as the
        // string "10" and type and auditStatus as ints.
        param.put("page", ConverterUtils.toInt(page));
        param.put("size","10");
        param.put("type", 0);
        param.put("goodsId", goodsId);
        param.put("auditStatus", 1);
        return param;
    }



}
