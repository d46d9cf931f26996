/*
 * Submits a review of an order as a POST, mixing five caller-supplied values with the user id and
 * name stored for the activity. The reply is parsed into an EvaluateInfo and passed to the
 * listener. A progress dialog is shown before the request and dismissed after the listener runs,
 * or on cancellation. The task must be executed with five string arguments in the order that
 * getParam takes them.
 */
package com.jz.community.moduleshopping.orderDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.orderDetail.bean.EvaluateInfo;

import java.util.HashMap;

public class OrderEvaluateDetailTask extends RxTask<String,Integer, EvaluateInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OrderEvaluateDetailTask(Activity context, ITaskCallbackListener taskCallbackListener) {
        super(context);
        activity = context;
        taskListener = taskCallbackListener;
    }

    @Override
    protected EvaluateInfo doInBackground(String... strings) {
        //评论订单
        String evaluateBack = OkHttpUtil.post("https://api.shop.example/pls/comment-order", getParam(strings[0], strings[1], strings[2], strings[3],strings[4]));
        // Stays null when the reply is empty, so the listener must accept a null result.
        EvaluateInfo mEvaluateInfo = null;
        if (!Preconditions.isNullOrEmpty(evaluateBack)){
          mEvaluateInfo = JsonUtils.parseObject(evaluateBack, EvaluateInfo.class);
        }
        return mEvaluateInfo;
    }

    @Override
    protected void onPostExecute(EvaluateInfo evaluateInfo) {
        taskListener.doTaskComplete(evaluateInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(evaluateInfo);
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
     * Builds the POST body from the five task arguments, taken in order, plus userId and userName
     * read through BaseSpUtils for this activity. For example, executing with ("A1", "good",
     * "fresh", "5", "S9") puts orderId=A1 and shopId=S9 beside the stored user's id and name.
     */
    private HashMap<String,Object> getParam(String orderId,String orderCommentContent,String orderGoodsComment,String serviceAttitude,String shopId){
        LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(activity);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("orderId",orderId);
        hashMap.put("orderCommentContent",orderCommentContent);
        hashMap.put("orderGoodsComment",orderGoodsComment);
        hashMap.put("serviceAttitude",serviceAttitude);
        hashMap.put("userId", BaseSpUtils.getInstance().getUserId(activity));
        hashMap.put("shopId", shopId);
        // The user name comes from the stored login info fetched above, while userId comes from a
        // separate BaseSpUtils lookup.
        hashMap.put("userName",loginBaseInfo.getName());
        return hashMap;
    }
}
