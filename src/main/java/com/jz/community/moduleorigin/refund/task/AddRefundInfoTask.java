/*
 * Submits an after-sale refund request on a background thread by posting form parameters and
 * parsing the reply into a BaseResponseInfo. onPreExecute optionally shows a progress dialog, and
 * doInBackground builds the map through getParam and posts it. onPostExecute then hands the
 * result, which may be null, to the listener before dismissing the dialog. The item id comes from
 * the constructor, while the other fields come from the execute arguments.
 */
package com.jz.community.moduleorigin.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class AddRefundInfoTask extends RxTask<String, Integer, BaseResponseInfo> {
    private Activity activity;
    private String itemInfo;
    private boolean isNeedDialog;

    private ITaskCallbackListener taskListener;

    public AddRefundInfoTask(Activity activity, String itemInfo, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.itemInfo = itemInfo;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    /**
     * Expects seven string arguments in this order: image, itemSumMoney, orderId, productId,
     * refundReasonCode, refundReasonRemark, userRemark. Passing fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // 提交售后申请
        String json = OkHttpUtil.post("https://sapi.shop.example/kps/newAfterSale/newSave", getParam(params[0], params[1], params[2], params[3], params[4], params[5], params[6]));

        // A null or empty body yields a null result, which the listener must handle.
        if (Preconditions.isNullOrEmpty(json)) {
            return null;
        } else {
            return JsonUtils.parseObject(json, BaseResponseInfo.class);
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        // The listener is told first, and the dialog is dismissed afterwards whether or not it was
        // shown.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Dismissed only when onPreExecute showed the dialog.
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    //售后申请的请求参数
    private HashMap<String, Object> getParam(String image, String itemSumMoney, String orderId, String productId, String refundReasonCode, String refundReasonRemark, String userRemark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("image", image);
        params.put("itemId", itemInfo);
        params.put("itemSumMoney", itemSumMoney);
        params.put("orderId", orderId);
        params.put("productId", productId);
        params.put("refundReasonCode", refundReasonCode);
        params.put("refundReasonRemark", refundReasonRemark);
        params.put("userRemark", userRemark);
        return params;
    }
}
