/*
 * Posts a new product review as a field map and hands the parsed EvaluateResult to the listener.
 * The execute arguments are positional: image list, content, order number, product id, star level
 * as text, then video list. An empty response gives the listener null. The progress dialog is
 * shown only when isNeedDialog is set.
 */
package com.jz.community.moduleorigin.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评价商品
 */
public class AddEvaluateTask extends RxTask<Object, Integer, EvaluateResult> {

    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;

    public AddEvaluateTask(Activity activity, boolean isNeedDialog,ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = iTaskCallbackListener;
    }

    @Override
    protected EvaluateResult doInBackground(Object... objects) {
        // The star level is read with Integer.parseInt and then widened to float: "4" becomes
        // 4.0f, while "4.5" throws NumberFormatException.
        String response  = OkHttpUtil.post("https://api.example/kps/reviews", getParam((ArrayList<String>) objects[0],objects[1].toString(),objects[2].toString(),objects[3].toString(),Integer.parseInt(objects[4].toString()),(ArrayList<String>) objects[5]));
        EvaluateResult entity = null;
        if(!Preconditions.isNullOrEmpty(response))
            entity =  JsonUtils.parseObject(response, EvaluateResult.class);
        return entity;
    }

    @Override
    protected void onPostExecute(EvaluateResult resultData) {
        // The listener runs before the dialog is dismissed. The dismiss happens on every
        // completion, whether or not a dialog was requested.
        taskListener.doTaskComplete(resultData);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(resultData);
    }

    @Override
    protected void onPreExecute() {
        if(isNeedDialog){
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // On cancel the listener is not called; the dialog is dismissed only if one was requested.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * The image and video lists are stored as given, and the star level as a float.
     */
    private HashMap<String, Object> getParam(ArrayList<String> img,String content,String orderNumber,String productId,float starLevel,ArrayList<String> video){
        HashMap<String, Object> params = new HashMap<>();
        params.put("image",img);
        params.put("content",content);
        params.put("orderNumber",orderNumber);
        params.put("productId",productId);
        params.put("starLevel",starLevel);
        params.put("video",video);
        return params;
    }
}
