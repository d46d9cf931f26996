/*
 * Connects the order view to the model. getOrderInfo passes status, page and the dialog flag to an
 * OrderModelImpl built from the view's context. The NewOrderListInfo that comes back goes straight
 * to the view's showOrderInfo.
 */
package com.jz.community.moduleshopping.orderList.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.orderList.model.OrderModel;
import com.jz.community.moduleshopping.orderList.model.OrderModelImpl;
import com.jz.community.moduleshopping.orderList.view.OrderView;

public class OrderPresenter extends BaseLifeCyclePresent<OrderView.View> implements OrderView.Presenter{

    private OrderModel orderModel;

    private OrderView.View orderView;

    /**
     * The view stored here receives every result, and its context is handed to the model, which
     * needs that context to be an Activity.
     */
    public OrderPresenter(OrderView.View orderView) {
        this.orderView = orderView;
        orderModel = new OrderModelImpl(orderView.getContext());
    }

    @Override
    public void setPresenter(OrderView.View view) {
        super.setPresenter(view);
    }

    @Override
    public void getOrderInfo(String orderStatus, String page, boolean isNeedDialog) {
        orderModel.requestOrderInfo(orderStatus, page, isNeedDialog, new OnLoadListener<NewOrderListInfo>() {
            @Override
            public void onSuccess(NewOrderListInfo info) {
                orderView.showOrderInfo(info);
            }

            @Override
            public void onFail(String errMsg, int errCode) {

            }
        });
    }
}
