/*
 * Loads a page of limited-buy integral goods. Execute takes page and size strings, getParam maps
 * them to GET parameters, and the parsed IntegralBean is passed to the listener. A progress dialog
 * is shown before the request and dismissed on completion or cancellation. Unlike the
 * integral-center list, it sends no filter or sort.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

/**
 * 获取限定积分兑换商品
 *
 */
public class GetIntegralLimitedTask extends RxTask<String,Integer,IntegralBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralLimitedTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralBean doInBackground(String... params) {
        String url = "https://api.community.example/inl/integral-goods/limit-buy";
        // params[0] is the page and params[1] the size. Fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get(url,getParam(params[0],params[1]));
        IntegralBean info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result,IntegralBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(IntegralBean info) {
        // The listener gets null when the response body was null or empty.
        taskListener.doTaskComplete(info);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(info);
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

    /**
     * Builds a fresh map for each request, so ("2","10") gives page=2 and size=10, both as
     * strings.
     */
    private HashMap<String,Object> getParam(String page,String size){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",size);
        return param;
    }
}
