/*
 * Fetches premium data for one goods ID with an HTTP GET and gives the parsed GoodsPremiumInfo to
 * a callback listener. doInBackground builds the query through getParam and parses the reply.
 * onPostExecute passes the result it receives to the listener.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;

import java.util.HashMap;

/**
 * 功能描述：获取商品 premium 信息异步任务
 **/
public class GetGoodsPremiumTask extends RxTask<String, Integer, GoodsPremiumInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetGoodsPremiumTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected GoodsPremiumInfo doInBackground(String... strings) {
        GoodsPremiumInfo info = null;
        String url = "https://api.shop.example/gds/goods-premium-goodsid";
        // Only the first argument is read. Executing with no arguments throws an
        // ArrayIndexOutOfBoundsException.
        HashMap<String, Object> param = getParam(strings[0]);
        String string = OkHttpUtil.get(url, param);
        // A null or empty body skips parsing, so the method returns null and listeners must accept
        // null.
        if (!Preconditions.isNullOrEmpty(string)) {
            info = JsonUtils.parseObject(string, GoodsPremiumInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(GoodsPremiumInfo result) {
        // The listener is called with no null check, before the base class's own post-execute
        // handling.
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
        // The goods ID goes under the query key goodsId.
        map.put("goodsId", goodsId);
        return map;
    }
}
