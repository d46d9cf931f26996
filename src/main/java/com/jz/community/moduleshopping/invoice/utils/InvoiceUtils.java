/*
 * Turns a list of order details and a chosen user invoice id into an invoice request, posts it to
 * the invoice API, and reports the outcome on InvoiceResultActivity. submitData builds the body
 * with getInvoiceInfo, wraps the call in RxLoadingWrapper and subscribes. On success it also hands
 * RESULT_OK with an isRefresh flag back to the caller and finishes the calling activity; on
 * failure the calling activity stays open.
 */
package com.jz.community.moduleshopping.invoice.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.activities.InvoiceResultActivity;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;
import com.jz.community.moduleshopping.invoice.net.InvoiceOrderApi;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvoiceUtils {

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    public static void submitData(final Activity activity, final List<OrderDetailBean> listData, final String userInvoiceId) {
        // The whole request body is built before the call, from listData and userInvoiceId;
        // getInvoiceInfo gives its shape.
        Observable clientObservable = HttpRxObservable.getObservable(ApiUtils.getApi(activity, InvoiceOrderApi.class)
                .getOrderInvoiceInfo(new JsonBody(getInvoiceInfo(listData, userInvoiceId))));

        new RxLoadingWrapper<BaseResponseInfo>(activity, false).execute(clientObservable)
                .subscribe(new Consumer<BaseResponseInfo>() {
                    @Override
                    public void accept(BaseResponseInfo baseResponseInfo) throws Exception {
                        // The success path shows the result screen first, then sets this
                        // activity's result, then finishes it.
                        activity.startActivity(new Intent(activity, InvoiceResultActivity.class)
                                .putExtra("isSuccess", true)
                                .putExtra("result", activity.getString(R.string.invoice_submit_hint)));

                        // setResult must come before finish so that the caller receives RESULT_OK
                        // with isRefresh=true when this activity closes.
                        activity.setResult(Activity.RESULT_OK, new Intent()
                                .putExtra("isRefresh", true));

                        activity.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path opens the result screen with the message that
                        // ApiException.handleException derives from the throwable; this activity
                        // is neither finished nor given a result.
                        activity.startActivity(new Intent(activity, InvoiceResultActivity.class)
                                .putExtra("isSuccess", false)
                                .putExtra("result", ApiException.handleException(throwable).message));
                    }
                });
    }

    /**
     * Maps each OrderDetailBean to one OrderInfoVosBean and each of its order items to one
     * OrderGoodsVosBean, keeping list order. For example, two orders with three and one items give
     * an orderInfoVos of size 2 holding 3 and 1 goods entries. An empty listData gives an empty
     * orderInfoVos, and a null list throws NullPointerException at size().
     */
    public static OrderInvoice getInvoiceInfo(List<OrderDetailBean> listData, String userInvoiceId) {
        OrderInvoice orderInvoice = new OrderInvoice();
        // The platform id is a fixed literal, sent unchanged on every request.
        orderInvoice.setPlatformId("101");
        orderInvoice.setUserInvoiceId(userInvoiceId);
        List<OrderInvoice.OrderInfoVosBean> orderInfoVos = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            OrderDetailBean orderDetailBean = listData.get(i);
            OrderInvoice.OrderInfoVosBean orderInfoVosBean = new OrderInvoice.OrderInfoVosBean();
            orderInfoVosBean.setOrderId(orderDetailBean.getOrderId());
            orderInfoVosBean.setShopId(orderDetailBean.getShopId());
            orderInfoVosBean.setStatus(orderDetailBean.getStatus());
            orderInfoVosBean.setSuccessDate(orderDetailBean.getSuccessDate());

            List<OrderInvoice.OrderInfoVosBean.OrderGoodsVosBean> orderGoodsVos = new ArrayList<>();
            for (int j = 0; j < orderDetailBean.getOrderItemList().size(); j++) {
                OrderDetailBean.OrderItemListBean itemBean = orderDetailBean.getOrderItemList().get(j);
                OrderInvoice.OrderInfoVosBean.OrderGoodsVosBean orderGoodsVosBean = new OrderInvoice.OrderInfoVosBean.OrderGoodsVosBean();
                orderGoodsVosBean.setCategoryId(itemBean.getCategoryId());
                orderGoodsVosBean.setGoodsCount(itemBean.getGoodsCount());
                orderGoodsVosBean.setGoodsId(itemBean.getGoodsId());
                orderGoodsVosBean.setGoodsName(itemBean.getGoodsName());
                orderGoodsVosBean.setPrice(itemBean.getPrice());
                orderGoodsVosBean.setRealPrice(itemBean.getRealPrice());
                orderGoodsVosBean.setSkuId(itemBean.getSkuId());
                orderGoodsVosBean.setSkuName(itemBean.getSkuName());

                orderGoodsVos.add(orderGoodsVosBean);
            }
            orderInfoVosBean.setOrderGoodsVos(orderGoodsVos);
            orderInfoVos.add(orderInfoVosBean);
        }
        orderInvoice.setOrderInfoVos(orderInfoVos);
        return orderInvoice;
    }

}
