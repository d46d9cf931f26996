/*
 * Requests the brand list for the user's stored region and hands the parsed CardBrandInfo to a
 * callback. A progress dialog is shown on the given activity in onPreExecute. It is dismissed
 * after the listener runs in onPostExecute, or in onCancelled. The query is built only from stored
 * state and constants, so arguments passed to execute are not read.
 */
package com.jz.community.moduleshopping.cardGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.cardGoods.info.CardBrandInfo;

import java.util.HashMap;

public class GetCardBrandTask extends RxTask<String, Integer, CardBrandInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCardBrandTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        taskListener = listener;
    }

    @Override
    protected CardBrandInfo doInBackground(String... params) {
        String result = OkHttpUtil.get("https://api.card-mall.example/gds/goods-sqrs-brand", getParam());
        // A null or empty body is returned as null and delivered to the listener unchanged.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CardBrandInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(CardBrandInfo shopItemInfo) {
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
     * cityCode is the code of the region held for this activity by BaseSpUtils. Page and size are
     * fixed integers 0 and 2, so only the first two brands of the first page are requested.
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", BaseSpUtils.getInstance().getRegion(activity).getCode());
        params.put("page", 0);
        params.put("size", 2);
        return params;
    }
}
