/*
 * Loads one page of goods under a show category and hands the parsed CardCategoryInfo to a
 * callback. The category id becomes the last URL path segment, while page, size and the stored
 * region's id go into the query. A progress dialog is shown before the request and dismissed after
 * the listener runs, or when the task is cancelled.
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
import com.jz.community.moduleshopping.cardGoods.info.CardCategoryInfo;

import java.util.HashMap;

public class GetCardCategoryGoodsTask extends RxTask<String, Integer, CardCategoryInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCardCategoryGoodsTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        taskListener = listener;
    }

    @Override
    protected CardCategoryInfo doInBackground(String... params) {

        // Arguments are read as category id, page, size. For example, with id 12, page 0 and size
        // 10, the path ends in /12 and the query carries page 0 and size 10.
        String result = OkHttpUtil.get("https://api.card-mall.example/chn/chunnel-show-categories/" + params[0], getParam(params[1], params[2]));
        // A null or empty body gives a null result, which the listener receives as is.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CardCategoryInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(CardCategoryInfo shopItemInfo) {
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

    private HashMap<String, Object> getParam(String page, String size) {
        HashMap<String, Object> params = new HashMap<>();
        // Here cityCode is the stored region's id, whereas the brand-list task sends the region's
        // code.
        params.put("cityCode", BaseSpUtils.getInstance().getRegion(activity).getId());
        params.put("page", page);
        params.put("size", size);
        return params;
    }
}
