/*
 * Drives the order confirmation screen by passing each request to a ConfirmOrderModelImpl built
 * from the view's context and handing successful results back to the view. Submitting an order
 * toasts the server message on failure, or a fixed fallback text when that message is empty.
 * Postage and coupon failures are ignored. An invoice failure toasts and then shows a null
 * invoice. The getter-style methods return request data built synchronously by the same model, and
 * callers feed that data into the network calls.
 */
package com.jz.community.moduleshopping.confirmOrder.presenter;

import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderBean;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.UpdateOrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModel;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModelImpl;
import com.jz.community.moduleshopping.confirmOrder.ui.NewConfirmOrderView;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;

import java.util.List;

public class NewConfirmPresenter extends BaseLifeCyclePresent<NewConfirmOrderView.View> implements NewConfirmOrderView.Presenter{

    /**
     * Kept in its own field and read by every callback; the constructor also calls its getContext
     * to build the model, so the view must already have a context when the presenter is created.
     */
    private NewConfirmOrderView.View mView;
    private ConfirmOrderModel confirmOrderModel;

    public NewConfirmPresenter(NewConfirmOrderView.View view){
        this.mView = view;
        confirmOrderModel = new ConfirmOrderModelImpl(view.getContext());
    }

    @Override
    public void submitOrder(SubmitOrderBean bean, ShopInfo info) {
          // On success the result goes straight to the view; on failure the view itself is never
          // notified, only a toast is shown.
          confirmOrderModel.submitOrder(bean, info, new OnLoadListener<SubmitOrderResultBean>() {
              @Override
              public void onSuccess(SubmitOrderResultBean bean) {
                  mView.showSubmitOrderResult(bean);
              }

              @Override
              public void onFail(String errorBean, int code) {
                  if (!Preconditions.isNullOrEmpty(errorBean)){
                      WpToast.l(mView.getContext(),errorBean);
                  }else{
                      WpToast.l(mView.getContext(),"服务异常");
                  }
              }
          });
    }

    @Override
    public void orderPostage(SubmitOrderBean bean, ShopInfo info) {
        // Failures are swallowed, so the view only hears about postage when the call succeeds and
        // must cope with never receiving a result.
        confirmOrderModel.orderPostage(bean, info, new OnLoadListener<OrderPostageInfo>() {
            @Override
            public void onSuccess(OrderPostageInfo bean) {
                mView.showOrderPostageResult(bean);
            }

            @Override
            public void onFail(String errorBean, int code) {

            }
        });
    }

    @Override
    public void getOrderPlatformAndShopCouponInfo(List<UpdateOrderCouponInfo> bean) {
        // Like postage, a failed coupon lookup leaves the view untouched, and the same holds for
        // the platform-only lookup below.
        confirmOrderModel.requestOrderPlatformAndShopCouponInfo(bean, new OnLoadListener<OrderCouponInfo>() {
            @Override
            public void onSuccess(OrderCouponInfo bean) {
                mView.showOrderPlatformAndShopCouponInfo(bean);
            }

            @Override
            public void onFail(String errorBean, int code) {

            }
        });
    }

    @Override
    public void getOrderPlatformCouponInfo(List<UpdateOrderCouponInfo> bean) {
        confirmOrderModel.requestOrderPlatformCouponInfo(bean, new OnLoadListener<List<BaseOrderCouponInfo>>() {
            @Override
            public void onSuccess(List<BaseOrderCouponInfo> bean) {
                mView.showOrderPlatformCouponInfo(bean);
            }

            @Override
            public void onFail(String errorBean, int code) {

            }
        });
    }

    @Override
    public void getOrderInvoiceInformation(OrderInvoice orderInvoice) {
        // On success the view is shown the same OrderInvoice that was passed in, not the
        // callback's bean; on failure it is shown null, so showOrderInvoiceInfo must accept null.
        confirmOrderModel.orderInvoiceInfoParam(orderInvoice, new OnLoadListener<OrderInvoice>() {
            @Override
            public void onSuccess(OrderInvoice bean) {
                mView.showOrderInvoiceInfo(orderInvoice);
            }

            @Override
            public void onFail(String errorBean, int code) {
                // Unlike submitOrder, this toasts errorBean without checking for an empty message.
                WpToast.l(mView.getContext(),errorBean);
                mView.showOrderInvoiceInfo(null);
            }
        });
    }

    /**
     * Returns the model's result directly; the built SubmitOrderBean is what submitOrder expects.
     */
    public SubmitOrderBean getCreateConfirmOrderData(ShopInfo info, InvoiceBean.EmbeddedBean.UserInvoicesBean currentInvoice, String deliveryTime){
        return confirmOrderModel.createConfirmOrderData(info, currentInvoice, deliveryTime);
    }

    public SubmitOrderBean getCreateConfirmOrderPostageData(ShopInfo info, InvoiceBean.EmbeddedBean.UserInvoicesBean currentInvoice){
        // Uses the same model builder as above, but with an empty delivery time string; the result
        // is meant for orderPostage.
        return confirmOrderModel.createConfirmOrderData(info, currentInvoice, "");
    }

    /**
     * Builds the coupon request list for getOrderPlatformAndShopCouponInfo; the next method does
     * the same for the platform-only lookup.
     */
    public List<UpdateOrderCouponInfo> getOrderPlatformAndShopCouponParam(ShopInfo shopInfo){
        return confirmOrderModel.orderPlatformAndShopCouponParam(shopInfo);
    }

    public List<UpdateOrderCouponInfo> getOrderPlatformCouponParam(ShopInfo response){
        return confirmOrderModel.orderPlatformCouponParam(response);
    }

    /**
     * Requires a SubmitOrderResultBean, the type submitOrder delivers to the view, together with
     * the chosen invoice, shop and remark type.
     */
    public OrderInvoice orderPlatformInvoiceParam(InvoiceBean.EmbeddedBean.UserInvoicesBean invoice, SubmitOrderResultBean orderInfo, ShopInfo shopGoods, String remarkType){
        return  confirmOrderModel.orderPlatformInvoiceParam(invoice, orderInfo, shopGoods, remarkType);
    }
}
