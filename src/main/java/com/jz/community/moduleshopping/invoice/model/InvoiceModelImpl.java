/*
 * Requests invoice details for a single order from the order-invoice-info endpoint and reports the
 * outcome to an OnLoadListener. The constructor holds the order and the chosen invoice header.
 * getOrderInvoice wraps the order in a one-element list and builds the request through
 * InvoiceUtils with the header's id. orderInvoiceInfoParam posts that request as a JSON body
 * through the Retrofit api and subscribes to the reply.
 */
package com.jz.community.moduleshopping.invoice.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;
import com.jz.community.moduleshopping.invoice.net.InvoiceOrderApi;
import com.jz.community.moduleshopping.invoice.utils.InvoiceUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvoiceModelImpl {
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean;
    private Context context;
    private OrderDetailBean orderDetailBean;

    public InvoiceModelImpl(Context context, InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean, OrderDetailBean orderDetailBean) {
        this.context = context;
        this.userInvoicesBean = userInvoicesBean;
        this.orderDetailBean = orderDetailBean;
    }

    @SuppressLint("CheckResult")
    public void orderInvoiceInfoParam(final OnLoadListener<OrderInvoice> onLoadListener) {
        InvoiceOrderApi api = ApiUtils.getApi(context, InvoiceOrderApi.class);
        // The context is cast to RxFragmentActivity here, so the model must be built with such an
        // activity or this call throws ClassCastException.
        Observable<OrderInvoice> observable = HttpRxObservable.getObservable(
                (RxFragmentActivity) context, api.getOrderInvoiceInfo
                        (new JsonBody(getOrderInvoice())));
        new RxLoadingWrapper<OrderInvoice>(context, false)
                .execute(observable)
                .subscribe(new Consumer<OrderInvoice>() {
                    @Override
                    public void accept(OrderInvoice orderInvoice) throws Exception {
                        // A null response calls neither onSuccess nor onFail, so the listener
                        // hears nothing in that case.
                        if (orderInvoice == null) {
                            return;
                        }
                        onLoadListener.onSuccess(orderInvoice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The message and the code come from the same error mapping, which is
                        // computed once for each.
                        onLoadListener.onFail(ApiException.handleException(e).message, ApiException.handleException(e).code);
                    }
                });
    }

    private OrderInvoice getOrderInvoice() {
        List<OrderDetailBean> list = new ArrayList<>();
        list.add(orderDetailBean);
        // userInvoicesBean must be non-null here, since its id is read without a check.
        return InvoiceUtils.getInvoiceInfo(list, userInvoicesBean.getId());
    }

}
