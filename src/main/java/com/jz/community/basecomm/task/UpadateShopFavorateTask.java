/*
 * Marks or unmarks a shop as a favorite in the background and reports the outcome to an
 * ITaskCallbackListener. onPreExecute shows a progress dialog for the given Activity.
 * doInBackground posts the action and shop id. onPostExecute passes the result to the listener
 * before dismissing the dialog, and onCancelled also dismisses it. Only whether the reply is
 * non-empty matters: any non-empty reply yields a ShopCollectBean with code 200, and an empty
 * reply yields null.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

public class UpadateShopFavorateTask extends RxTask<String, Integer, ShopCollectBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public UpadateShopFavorateTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ShopCollectBean doInBackground(String... params) {
        ShopCollectBean shopCollectBean = null;

        String result = OkHttpUtil.post("https://api.shop.example/fav/favorate-shop?action="+params[0],getParam(params[1]));
        if(!Preconditions.isNullOrEmpty(result)){
            shopCollectBean = new ShopCollectBean();
            shopCollectBean.setCode(200);
        }

        return shopCollectBean;
    }

    @Override
    protected void onPostExecute(ShopCollectBean shopCollectBean) {
        // A null bean reaches the listener when the reply was empty, so the listener must handle
        // null.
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

    /**
     * The body holds a fixed platformId and the shop id, both as strings.
     */
    private HashMap<String,Object> getParam(String shopId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "101");
        params.put("shopId",shopId);
        return params;
    }
}
