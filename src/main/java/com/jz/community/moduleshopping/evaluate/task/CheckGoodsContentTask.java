/*
 * Fetches the review detail of one goods item in an order inside doInBackground and hands the
 * parsed GoodsCommentDetailBean to the listener in onPostExecute. The request arguments come from
 * execute: the first string is the order id and the second the goods id, which getParam packs into
 * the request map. Fewer than two strings makes the array read throw. A loading dialog is shown
 * before the request when isNeedDialog is set, and is dismissed after delivery or on cancellation.
 */
package com.jz.community.moduleshopping.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;

import java.util.HashMap;

/**
 * 商品专题评价详情
 */

public class CheckGoodsContentTask extends RxTask<String, Integer,GoodsCommentDetailBean> {
    private Activity activity;
    private boolean  isNeedDialog;
    private ITaskCallbackListener taskListener;
    private String orderId;
    private String goodsId;

    public CheckGoodsContentTask(Activity activity, boolean isNeedDialog, String orderId, String goodsId, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
        this.orderId = orderId;
        this.goodsId = goodsId;
    }

    @Override
    protected GoodsCommentDetailBean doInBackground(String... strings) {
        // 请求数据
        String strResult = OkHttpUtil.get("https://api.shop.example/pls/order-comment/order",getParam(strings[0],strings[1]));
        GoodsCommentDetailBean goodsCommentDetailBean = null;

        // 判断返回数据
        if (!Preconditions.isNullOrEmpty(strResult)) {
            // 解析数据
            goodsCommentDetailBean = JsonUtils.parseObject(strResult, GoodsCommentDetailBean.class);
        } else {
            // An empty or null response still yields a default-constructed bean. Unlike the list
            // tasks, no code is set on it here.
            goodsCommentDetailBean = new GoodsCommentDetailBean();
        }
        return  goodsCommentDetailBean;
    }

    /**
     * The listener runs first, and the dismiss call then runs whether or not isNeedDialog opened a
     * dialog.
     */
    @Override
    protected void onPostExecute(GoodsCommentDetailBean s) {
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
        // This override calls no listener; it only closes the dialog, and only if this task opened
        // one.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * 设置参数
     * @param orderId 订单号
     * @param goodsId 商品Id
     */
    private HashMap<String, Object> getParam(String orderId, String goodsId) {
        // Both ids are stored as given, so a null id becomes a null map value.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("orderId", orderId);
        reqMap.put("goodsId", goodsId);
        return reqMap;
    }
}
