/*
 * Asks the server whether the current user has collected a given shop and hands the parsed
 * ShopCollectBean to the listener on the main thread. The shop id is appended directly to the shop
 * favourite URL. An empty reply turns into null, and no dialog is shown.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

/**
 * 查询用户是否收藏了该店铺：execute(id)
 */
public class GetUserAttentionShopTask extends RxTask<String, Integer, ShopCollectBean> {

    private ITaskCallbackListener taskListener;

    public GetUserAttentionShopTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected ShopCollectBean doInBackground(String... params) {
        // params[0] is concatenated without encoding, so the id must already be URL-safe.
        String result = OkHttpUtil.get(Constant.SHOP_FAVORATE_URL + params[0]);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, ShopCollectBean.class);
    }

    @Override
    protected void onPostExecute(ShopCollectBean shopCollectBean) {
        // Skipped when the page is gone, because RxTask routes that case to onCancelled instead.
        taskListener.doTaskComplete(shopCollectBean);
        super.onPostExecute(shopCollectBean);
    }
}
