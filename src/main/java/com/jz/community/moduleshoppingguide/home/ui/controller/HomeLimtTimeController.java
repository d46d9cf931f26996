/*
 * Holds a ShoppingGuideModel built from the context, plus a private helper that asks it for goods
 * with reward, order and category ids and two sort arguments. Both callbacks of that request are
 * empty, so neither a result nor a failure changes anything on screen.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;

public class HomeLimtTimeController {
    private Context context;
    //商品数据
    private ShoppingGuideModel shoppingModel;
    public HomeLimtTimeController(Context context, BaseViewHolder holder) {
        this.context = context;
        shoppingModel = new ShoppingModelGuideImpl(context);
    }

    /**
     * The ids and both sort values are forwarded to the model unchanged.
     */
    private void initGoodsData(String rewardId, String orderId, String categoryId, int sort, int sortDesc) {
        shoppingModel.initGoodsData(rewardId, orderId, categoryId,
                sort, sortDesc,new OnLoadListener<LimitGoodsBean>() {
                    @Override
                    public void onSuccess(LimitGoodsBean goods) {

                    }

                    @Override
                    public void onFail(String tipMessage, int TIP) {

                    }
                });
    }
}
