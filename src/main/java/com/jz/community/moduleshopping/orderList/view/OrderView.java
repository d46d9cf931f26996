/*
 * Defines the MVP contract for the order list: the presenter fetches orders by status and page,
 * and the view receives the resulting NewOrderListInfo to display.
 */
package com.jz.community.moduleshopping.orderList.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public interface OrderView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void setPresenter(View view);

        //查询订单
        void getOrderInfo(String status, String page, boolean isHidden);
    }

    interface View extends MVPContract.View {
        //展示订单列表
        void showOrderInfo(NewOrderListInfo orderList);
    }

}
