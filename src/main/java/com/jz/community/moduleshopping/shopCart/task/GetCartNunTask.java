/*
 * Fetches the cart item total from the carts-sum endpoint with platformId set to 101, parses the
 * JSON into NewAddCartInfo and passes it, or null, to the ITaskCallbackListener given at
 * construction. The String arguments passed to the task are never read, and no progress dialog is
 * shown.
 */
package com.jz.community.moduleshopping.shopCart.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseCartInfo.NewAddCartInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 功能描述：
 * 购物车数量接口
 */
public class GetCartNunTask extends RxTask<String, Integer, NewAddCartInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCartNunTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);

        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected NewAddCartInfo doInBackground(String... strings) {
        // The only query parameter comes from getParam, so every call sends the same request.
        String json = OkHttpUtil.get("https://api.shop.example/cat/carts-sum", getParam());
        if(!Preconditions.isNullOrEmpty(json))
            return JsonUtils.parseObject(json, NewAddCartInfo.class);
        // A null or empty response gives null, so doTaskComplete must accept a null result.
        return null;
    }

    @Override
    protected void onPostExecute(NewAddCartInfo addCartInfo) {
        // The listener is called before the superclass hook runs.
        this.taskListener.doTaskComplete(addCartInfo);
        super.onPostExecute(addCartInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("platformId", "101");

        return params;
    }
}
