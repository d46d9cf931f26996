/*
 * Contract for the order-confirmation screen's presenter and view. Presenter methods take request
 * data: a SubmitOrderBean with ShopInfo, lists of coupon updates, or an OrderInvoice. View methods
 * receive the result beans.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderBean;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.UpdateOrderCouponInfo;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;

import java.util.List;

public interface NewConfirmOrderView extends MVPContract {

    /**
     * The Presenter is typed to this contract's View, so implementations reach the screen through
     * the show methods declared below.
     */
    interface Presenter extends MVPContract.Presenter<NewConfirmOrderView.View> {

        void submitOrder(SubmitOrderBean submitOrderBean, ShopInfo info);

        void getOrderPlatformCouponInfo(List<UpdateOrderCouponInfo> updateOrderCouponInfoList);

        void getOrderInvoiceInformation(OrderInvoice orderInvoiceInfo);

        void getOrderPlatformAndShopCouponInfo(List<UpdateOrderCouponInfo> updateOrderCouponInfo);

        /**
         * Takes the same two arguments as submitOrder.
         */
        void orderPostage(SubmitOrderBean submitOrderBean,ShopInfo info);
    }

    interface View extends MVPContract.View {

        void showSubmitOrderResult(SubmitOrderResultBean submitOrderResultBean);


        /**
         * Platform coupons arrive as a List<BaseOrderCouponInfo>, while the platform-and-shop
         * result below is a single OrderCouponInfo.
         */
        void showOrderPlatformCouponInfo(List<BaseOrderCouponInfo> orderPlatformCouponInfo);

        void showOrderInvoiceInfo(OrderInvoice orderInvoice);

        void showOrderPlatformAndShopCouponInfo(OrderCouponInfo orderCouponInfo);

        void showOrderPostageResult(OrderPostageInfo orderPostageInfo);
    }
}
