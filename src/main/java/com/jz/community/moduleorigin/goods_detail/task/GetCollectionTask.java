/*
 * Looks up the collection record for the product id given as the first argument and passes the
 * parsed ShopCollectBean, or null, to a listener. A progress dialog is shown before the request.
 * It is dismissed after the listener runs, or when the task is cancelled.
 */
package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class GetCollectionTask extends RxTask<String, Integer, ShopCollectBean>{

    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetCollectionTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    //productId
    @Override
    protected ShopCollectBean doInBackground(String... params) {
        // The product id becomes part of the path, while getParam adds a query map; both are sent
        // in one GET.
        String result = OkHttpUtil.get("https://api.favorites-host.example/fav/favorate-goods/" + params[0],getParam());
        ShopCollectBean collectBean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            collectBean = JsonUtils.parseObject(result, ShopCollectBean.class);
        }

        return collectBean;
    }

    @Override
    protected void onPostExecute(ShopCollectBean result) {
        // The listener gets null when the response was empty, and the dialog closes only after it
        // returns.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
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
     * Every request carries the same fixed platformId string; it is not taken from any argument.
     */
    private HashMap<String, Object> getParam(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "121");
        return params;
    }
}
