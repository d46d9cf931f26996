package com.jz.community.moduleshopping.evaluate.task;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;

import java.util.HashMap;

/**
 * Requests comment counts for a platform id given as the first execute argument and delivers a
 * ConmentCountBean to the listener. The raw response is logged and then parsed, or replaced by a
 * bean with code -1 when it is empty. After the listener call, the task dismisses the loading
 * dialog that onPreExecute may have opened.
 */
public class GetEvaluateItemCountTask extends RxTask<String, Integer,ConmentCountBean> {

    private Activity activity;
    private boolean  isNeedDialog;
    private ITaskCallbackListener taskListener;

    public GetEvaluateItemCountTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected ConmentCountBean doInBackground(String... strings) {
        // 请求数据
        ConmentCountBean conmentCountBean = null;
        String strResult = OkHttpUtil.get("https://api.shop.example/ods/orders/comment-counts", getParam(strings[0]));
        // The response string is passed through GsonUtils.toJson before logging, so the log shows
        // it as a quoted JSON string under the tag dev-test.
        LogUtils.e("dev-test","数量----------"+ GsonUtils.toJson(strResult));

        // 判断返回数据
        if (!Preconditions.isNullOrEmpty(strResult)) {
            // 解析数据
            conmentCountBean = JsonUtils.parseObject(strResult, ConmentCountBean.class);
        } else {
            // Code -1 tells the listener that the request returned nothing to parse.
            conmentCountBean = new ConmentCountBean();
            conmentCountBean.setCode(-1);
        }
        return  conmentCountBean;
    }

    @Override
    protected void onPostExecute(ConmentCountBean s) {
        // 回调结果
        taskListener.doTaskComplete(s);
        // 关闭加载框
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(s);
    }

    @Override
    protected void onPreExecute() {
        if(isNeedDialog){
            // 开启加载框
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Cancel only dismisses a dialog this task opened, whereas onPostExecute dismisses
        // unconditionally.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * 设置参数
     * @param platformId 平台ID
     */
    private HashMap<String, Object> getParam(String platformId) {
        // Only platformId is sent. For example, execute("101") requests comment-counts with
        // platformId=101.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("platformId",platformId);
        return reqMap;
    }
}
