package com.jz.community.moduleshopping.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;

import java.util.HashMap;
import java.util.List;

/**
 * Fetches the label words of a category, passed as the first execute argument, and delivers them
 * to the listener as a list of LabBean. The loading dialog is opened before the request when
 * isNeedDialog is set. It is dismissed after the listener has run, or when the task is cancelled.
 */
public class GetTabContentTask extends RxTask<String, Integer,List<LabBean>> {
    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;

    public GetTabContentTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected List<LabBean> doInBackground(String... strings) {
        // 请求数据
        String strResult = OkHttpUtil.get("https://api.shop.example/pls/label-word/category", getParam(strings[0]));
        // There is no fallback here: an empty response leaves the list null, and doTaskComplete
        // receives that null, so listeners must check for it.
        List<LabBean> labBeanList = null;
        // 判断返回数据
        if (!Preconditions.isNullOrEmpty(strResult)) {
            // 解析数据
            labBeanList = JsonUtils.parseArray(strResult, LabBean.class);
        }
        return labBeanList;
    }

    @Override
    protected void onPostExecute(List<LabBean> labBeanList) {
        // 回调结果
        taskListener.doTaskComplete(labBeanList);
        // 关闭加载框
        ProgressDialogManager.dismissProgressDialog();
        // Dismissal follows the listener call and does not depend on isNeedDialog.
        super.onPostExecute(labBeanList);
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
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * 设置参数
     * @param categoryId 类型
     */
    private HashMap<String, Object> getParam(String categoryId) {
        // The map holds only categoryId, which is sent with the label-word GET request.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("categoryId",categoryId);
        return reqMap;
    }
}
