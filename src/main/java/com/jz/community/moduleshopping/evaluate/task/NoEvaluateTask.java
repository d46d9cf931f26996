package com.jz.community.moduleshopping.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

import java.util.HashMap;

/**
 * Loads one page of orders from the same order-comment endpoint as EvaluateSuccessTask, but
 * without an action parameter. execute takes two strings, type then page. doInBackground turns the
 * response into a NewOrderListInfo, or into one with code -1 when the response is empty.
 * onPostExecute hands that object to the listener before dismissing the loading dialog.
 */
public class NoEvaluateTask extends RxTask<String, Integer,NewOrderListInfo> {

    private Activity activity;
    private boolean  isNeedDialog;
    private ITaskCallbackListener taskListener;

    public NoEvaluateTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected NewOrderListInfo doInBackground(String... strings) {
        // 请求数据
        String strResult = OkHttpUtil.get("https://api.shop.example/ods/orders/comment", getParam(strings[0] + "", strings[1]));
        NewOrderListInfo e = null;
        // 判断返回数据
        if (!Preconditions.isNullOrEmpty(strResult)) {
            // 解析数据
            e = JsonUtils.parseObject(strResult, NewOrderListInfo.class);
        } else {
            // The -1 code lets the listener tell an empty response apart from a parsed one.
            e = new NewOrderListInfo();
            e.setCode(-1);
        }
        return  e;
    }

    @Override
    protected void onPostExecute(NewOrderListInfo s) {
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
     * @param type 01:待评价 02:已评价
     * @param page 页数
     */
    private HashMap<String, Object> getParam(String type, String page) {
        HashMap<String, Object> reqMap = new HashMap<>();
        // Fixed values are platformId 101 and 10 orders per page. For example, execute("01","2")
        // sends type=01, page=2, platformId=101, size=10.
        reqMap.put("platformId","101");
        reqMap.put("type",type);
        reqMap.put("page",page);
        reqMap.put("size","10");
        return reqMap;
    }
}
