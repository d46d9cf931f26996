/*
 * Declares the data operations behind confirming an order: building request objects from shop and
 * invoice data, fetching coupons and postage, submitting, attaching invoices and paying. Methods
 * that return a value build parameters directly, while void methods report their result through an
 * OnLoadListener. The parameter builders feed their matching request methods, and submitOrder's
 * SubmitOrderResultBean is an input to orderPlatformInvoiceParam, whose OrderInvoice is the type
 * orderInvoiceInfoParam accepts.
 */
package com.jz.community.moduleshopping.confirmOrder.model;

import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderBean;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.UpdateOrderCouponInfo;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;

import java.util.List;

public interface ConfirmOrderModel {

    /**
     * @param orderNumber  提交的订单号
     * @param payFormType  提交的支付类型
     * @param onLoadListener 监听函数
     */
    void orderPay (String orderNumber, String payFormType, OnLoadListener<OrderPayResultBean> onLoadListener);

    /**
     * Sends an OrderInvoice and reports an OrderInvoice back through the listener; it accepts the
     * same type orderPlatformInvoiceParam returns.
     */
    void orderInvoiceInfoParam(OrderInvoice orderInvoice, OnLoadListener<OrderInvoice> onLoadListener);

        /**
         * 获取订单的优惠券
         * @param shopInfo
         * @return
         */
        List<UpdateOrderCouponInfo> orderPlatformCouponParam(ShopInfo shopInfo);

    /**
     * Consumes the list built by orderPlatformCouponParam and yields only platform coupons, as a
     * flat list.
     */
    void requestOrderPlatformCouponInfo(List<UpdateOrderCouponInfo> orderCouponInfoList, OnLoadListener<List<BaseOrderCouponInfo>> onLoadListener);

    /**
     * Builds the coupon query list for the combined platform-and-shop request from a ShopInfo.
     */
    List<UpdateOrderCouponInfo> orderPlatformAndShopCouponParam(ShopInfo shopInfo);

    /**
     * Yields an OrderCouponInfo, which keeps platform coupons apart from per-shop merchant
     * coupons.
     */
    void requestOrderPlatformAndShopCouponInfo(List<UpdateOrderCouponInfo> orderCouponInfoList, OnLoadListener<OrderCouponInfo> onLoadListener);
    /**
     * 订单中全部商品显示邮费
     * @param confirmOrderBean
     * @param shopInfo
     * @param onLoadListener
     */
    void orderPostage(SubmitOrderBean confirmOrderBean, ShopInfo shopInfo, OnLoadListener<OrderPostageInfo> onLoadListener);

    /**
     * @param userInvoicesBean   开发票的信息实体
     * @param submitOrderResult  订单提交后的结果实体
     * @param shopInfo  商品信息
     * @return  返回需要填写的发票实体
     */
    OrderInvoice orderPlatformInvoiceParam(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean, SubmitOrderResultBean submitOrderResult, ShopInfo shopInfo,String remarkStr);

    /**
     * 用订单的信息，生成提交订单的数据
     * @param userInvoicesBean
     * @param shopInfo
     * @return
     */
    SubmitOrderBean createConfirmOrderData(ShopInfo shopInfo,InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean,String remarkStr);
    /**
     * 提交订单  真正提交入口
     * @param confirmOrderBean
     */
    void submitOrder(SubmitOrderBean confirmOrderBean, ShopInfo shopInfo, OnLoadListener<SubmitOrderResultBean> onLoadListener);

}
