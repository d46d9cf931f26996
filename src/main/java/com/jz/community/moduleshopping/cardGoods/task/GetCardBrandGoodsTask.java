/*
 * Fetches one page of a brand's goods and hands the parsed BaseGoodsInfo to a callback.
 * onPreExecute shows a progress dialog on the given activity, and doInBackground builds the query
 * from three string arguments and issues a GET. onPostExecute passes the result to the listener
 * and then dismisses the dialog, while onCancelled only dismisses it.
 */
package com.jz.community.moduleshopping.cardGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class GetCardBrandGoodsTask extends RxTask<String, Integer, BaseGoodsInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCardBrandGoodsTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        taskListener = listener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        // execute must be given at least three arguments, in the order brand code, page, size;
        // with fewer, indexing params throws.
        String result = OkHttpUtil.get("https://api.card-mall.example/gds/goods-sqrs", getParam(params[0], params[1], params[2]));
        // A null or empty response body becomes a null result, so the listener has to handle null.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, BaseGoodsInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo shopItemInfo) {
        taskListener.doTaskComplete(shopItemInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(shopItemInfo);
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
     * The filter value joins a fixed prefix and the code, e.g. brand code B7 gives
     * "brandCode::B7"; page and size are sent as the strings they arrive as.
     */
    private HashMap<String, Object> getParam(String brandCode, String page, String size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("filter", "brandCode::" + brandCode);
        params.put("page", page);
        params.put("size", size);
        return params;
    }
}
