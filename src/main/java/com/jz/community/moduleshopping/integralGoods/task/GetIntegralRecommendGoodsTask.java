/*
 * Fetches recommended goods with a single GET that carries no parameters, parses the reply into
 * IntegralBean and passes it to the listener in onPostExecute. A progress dialog is shown in
 * onPreExecute and closed after the listener runs or on cancellation.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

/**
 * Function：获取上级推荐的商品
 */
public class GetIntegralRecommendGoodsTask extends RxTask<String,Integer,IntegralBean> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    public GetIntegralRecommendGoodsTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }
    @Override
    protected IntegralBean doInBackground(String... strings) {
        // The execute arguments are ignored and no query parameters are sent, so the task can be
        // started with none.
        String result = OkHttpUtil.get("https://api.shop.example/inl/integral-superior-recommend");
        // A null or empty body yields null, so the listener must accept a null IntegralBean.
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralBean.class);
    }

    @Override
    protected void onPostExecute(IntegralBean integralBean) {
        taskListener.doTaskComplete(integralBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(integralBean);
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
}
