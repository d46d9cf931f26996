/*
 * Fetches one page of comments for a goods item with a GET and parses the reply into
 * GoodsEvaluateListInfo for the listener. An optional progress dialog is shown before the request
 * and closed when the task completes or is cancelled. The seven string arguments are mapped into a
 * page, a goods id and a combined filter string.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateListInfo;

import java.util.HashMap;

/**
 * @desc :获取商品评论列表
 */
public class GetGoodsEvaluateListTask extends RxTask<String, Integer, GoodsEvaluateListInfo> {

    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;

    //是否显示加载框
    private boolean isNeedDialog;

    /**
     * Leaves isNeedDialog false, so this form never shows the loading dialog.
     */
    public GetGoodsEvaluateListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }


    public GetGoodsEvaluateListTask(Activity activity, ITaskCallbackListener listener, boolean needDialog) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
        this.isNeedDialog = needDialog;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(isNeedDialog){
            ProgressDialogManager.showDialog(activity);
        }
    }

    @Override
    protected GoodsEvaluateListInfo doInBackground(String... agrs) {
        // Arguments must be given in the order newest, showStatus, superAddition, commentGrade,
        // labelId, page, goodsId. Fewer than seven cause an ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/pls/goods-comment-list", getParam( agrs[0],agrs[1],agrs[2]
                ,agrs[3],agrs[4],agrs[5],agrs[6]));
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, GoodsEvaluateListInfo.class) : null;
    }

    @Override
    protected void onPostExecute(GoodsEvaluateListInfo result) {
        taskListener.doTaskComplete(result);
        // The dialog is dismissed here whether or not this task showed it.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        // On cancel, the dialog is dismissed only if this task showed one.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String newest,String showStatus,String superAddition,String commentGrade,String labelId,
                                             String page,String  goodsId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", 10);
        param.put("goodsId", goodsId);
        // The five filter values are joined as key::value pairs separated by |. For example,
        // newest 1, showStatus 1, superAddition 0, commentGrade 5 and labelId 2 give
        // newest::1|showStatus::1|superAddition::0|commentGrade::5|labelId::2. The page size is
        // fixed at 10.
        param.put("filter", "newest::"+newest+"|showStatus::"+showStatus+"|superAddition::"+superAddition+"|commentGrade::"+commentGrade+"|labelId::"+labelId);
        return param;
    }



}
