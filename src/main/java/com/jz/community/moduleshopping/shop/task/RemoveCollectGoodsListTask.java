/*
 * Deletes a batch of collected goods in one DELETE request and passes the parsed ShopCollectBean
 * to the callback listener. A progress dialog is shown on the activity before the request. It is
 * dismissed after the listener has run, or when the task is cancelled. The goods ids arrive as one
 * string, the first task parameter, and are sent unchanged together with a fixed platformId.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

/**
 * 批量删除商品
 */
public class RemoveCollectGoodsListTask extends RxTask<String, Integer, ShopCollectBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public RemoveCollectGoodsListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ShopCollectBean doInBackground(String... params) {
        String url = "https://api.shop.example/fav/favorate-goods/batch";
        // Only params[0] is read; it must be present, or the index throws
        // ArrayIndexOutOfBoundsException.
        String responseStr = OkHttpUtil.delete(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(responseStr)) {
            return JsonUtils.parseObject(responseStr, ShopCollectBean.class);
        }
        // A null or empty response gives null, which still reaches doTaskComplete.
        return null;
    }

    @Override
    protected void onPostExecute(ShopCollectBean shopCollectBean) {
        taskListener.doTaskComplete(shopCollectBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(shopCollectBean);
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

    private HashMap<String, Object> getParam(String ids) {
        HashMap<String, Object> param = new HashMap<>();
        // The platformId here is the constant "101"; RemoveCollectOriginGoodsListTask sends the
        // same request to the same endpoint and differs only in this value.
        param.put("platformId", "101");
        param.put("goodsIds", ids);
        return param;
    }
}
