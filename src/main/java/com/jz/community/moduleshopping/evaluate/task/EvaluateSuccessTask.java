/*
 * Loads one page of commented orders in doInBackground and passes a NewOrderListInfo to the
 * listener in onPostExecute, with a loading dialog opened and closed around the request. execute
 * must receive three strings in the order action, page, type, matching getParam's parameters.
 * Fewer than three throws an index error when the array is read. An empty response becomes an info
 * object with code -1.
 */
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
 * 评价订单列表
 */

public class EvaluateSuccessTask extends RxTask<String, Integer,NewOrderListInfo> {

    private Activity activity;
    private boolean  isNeedDialog;
    private ITaskCallbackListener taskListener;

    public EvaluateSuccessTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected NewOrderListInfo doInBackground(String... strings) {
        // 请求数据
        String strResult = OkHttpUtil.get("https://api.shop.example/ods/orders/comment", getParam(strings[0] + "", strings[1],strings[2]));
        NewOrderListInfo e = null;
        // 判断返回数据
        if (!Preconditions.isNullOrEmpty(strResult)) {
            // 解析数据
            e = JsonUtils.parseObject(strResult, NewOrderListInfo.class);
        } else {
            // The -1 code lets the listener tell an empty response apart from a parsed one, since
            // no server code is available.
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
        if(isNeedDialog){// 是否显示加载框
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
     * @param action 0:待评价 1:已评价
     * @param page 页数
     * @param type 01:待评价 02:已评价
     */
    private HashMap<String, Object> getParam(String action, String page,String type) {
        // Appending "" to strings[0] in the call turns a null action into the text "null" rather
        // than a null map value.
        HashMap<String, Object> reqMap = new HashMap<>();
        // platformId and page size are fixed, so each request asks for platform 101 with 10 orders
        // per page. For example, execute("0","1","01") sends action=0, page=1, type=01,
        // platformId=101, size=10.
        reqMap.put("platformId","101");
        reqMap.put("action",action);
        reqMap.put("page",page);
        reqMap.put("type",type);
        reqMap.put("size","10");
        return reqMap;
    }
}
