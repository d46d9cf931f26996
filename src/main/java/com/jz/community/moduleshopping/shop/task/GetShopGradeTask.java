/*
 * Fetches the grade of one shop and hands the parsed ShopGradeBean to the callback listener. The
 * pre-execute hook shows a progress dialog on the given activity, and the background hook sends a
 * GET with a single shopId parameter. The post-execute hook passes the result on and then
 * dismisses the dialog, and cancelling also dismisses it.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.shop.bean.ShopGradeBean;

import java.util.HashMap;

/**
 * 获取店铺等级
 */
public class GetShopGradeTask extends RxTask<String, Integer, ShopGradeBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopGradeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ShopGradeBean doInBackground(String... params) {
        String url = "https://api.shop.example/fav/favorate-shop/grade";
        // params[0] is the shop id, so callers must pass at least one string; an empty array makes
        // this index throw ArrayIndexOutOfBoundsException, and any further strings are ignored.
        String responseStr = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(responseStr)) {
            return JsonUtils.parseObject(responseStr, ShopGradeBean.class);
        }
        // A null or empty response body yields null, so the listener's doTaskComplete must accept
        // a null result.
        return null;
    }

    @Override
    protected void onPostExecute(ShopGradeBean shopGradeBean) {
        taskListener.doTaskComplete(shopGradeBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(shopGradeBean);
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

    private HashMap<String, Object> getParam(String shopId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        return param;
    }
}
