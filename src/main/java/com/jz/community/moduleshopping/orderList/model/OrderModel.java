/*
 * Contract for loading one page of the order list, filtered by status, and delivering the result
 * through a load listener.
 */
package com.jz.community.moduleshopping.orderList.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public interface OrderModel {

    void requestOrderInfo(String orderStatus, String page, boolean isNeedDialog,
                          OnLoadListener<NewOrderListInfo> onLoadListener);

}
