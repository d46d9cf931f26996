/*
 * Fetches one page of goods bought with points, filtered by a price value. doInBackground takes a
 * page and a price value, builds a filter string, sends a GET and parses the reply into
 * IntegralGoodsInfo, which onPostExecute gives to the listener. A progress dialog is shown before
 * the request and closed after the listener runs or when the task is cancelled.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralGoodsInfo;

import java.util.HashMap;

public class GetIntegralGoodsTask extends RxTask<String,Integer,IntegralGoodsInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetIntegralGoodsTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected IntegralGoodsInfo doInBackground(String... strings) {
        // Requires two arguments, the page then the price value; fewer throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs",getParam(strings[0],strings[1]));
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralGoodsInfo.class);
    }

    @Override
    protected void onPostExecute(IntegralGoodsInfo integralGoodsBeanList) {
        // Receives null when the response body was null or empty.
        taskListener.doTaskComplete(integralGoodsBeanList);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(integralGoodsBeanList);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String page,String type){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",10);
        // The filter joins conditions with "|", each written as key::value, so type "500" yields
        // "buyType::4|discountPrice::500".
        param.put("filter","buyType::4|discountPrice::"+type);
        return param;
    }
}
