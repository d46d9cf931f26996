/*
 * Requests a goods coupon from the server with a GET, parses the JSON reply into GoodsCouponInfo
 * and hands it to the listener in onPostExecute.
 */
package com.jz.community.moduleshopping.goodsDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;

import java.util.HashMap;

/**
 * @desc :领取商品优惠券
 */
public class GetGoodsCouponTask extends RxTask<String, Integer, GoodsCouponInfo> {


    private Activity activity;
    /**
     * 事件监听
     */
    private ITaskCallbackListener taskListener;


    public GetGoodsCouponTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected GoodsCouponInfo doInBackground(String... agrs) {
        // Arguments arrive as shopId, goodsId, categoryId, but getParam takes goodsId first, hence
        // indexes 1 and 0 are swapped. At least three arguments are required.
        String json = OkHttpUtil.get("https://api.shop.example/yhq/coupon-info/receive", getParam(agrs[1],agrs[0],agrs[2]));
        // A null or empty response yields null instead of being parsed, so the listener can
        // receive null.
        return !Preconditions.isNullOrEmpty(json) ? JsonUtils.parseObject(json, GoodsCouponInfo.class) : null;
    }

    @Override
    protected void onPostExecute(GoodsCouponInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String goodsId,String shopId,String categoriesId) {
        HashMap<String, Object> param = new HashMap<>();
        // Every request carries the fixed app code "101" alongside the ids.
        param.put("app-code", "101");
        param.put("shop-id", shopId);
        param.put("goods-id", goodsId);
        param.put("goodsCategoriesId", categoriesId);


        return param;
    }
}
