/*
 * Loads an order-list page by running an OrderListTask with the status and page, then passes the
 * parsed NewOrderListInfo to the caller's onSuccess.
 */
package com.jz.community.moduleshopping.orderList.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.orderList.task.OrderListTask;

public class OrderModelImpl implements OrderModel {

    private Context mContext;

    /**
     * The context must be an Activity, because requestOrderInfo casts it when building the task;
     * any other Context type fails with ClassCastException when a request is made.
     */
    public OrderModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestOrderInfo(String orderStatus, String page, boolean isNeedDialog,
                                 final OnLoadListener<NewOrderListInfo> onLoadListener) {
        new OrderListTask((Activity) mContext, isNeedDialog, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                // The task result is cast to NewOrderListInfo here, and this callback calls only
                // onSuccess, never onFail.
                onLoadListener.onSuccess((NewOrderListInfo) object);
            }
        }).execute(orderStatus, page);
    }
}
