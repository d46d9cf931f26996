/*
 * Pages the invoice order list into an InvoiceOrderAdapter and reports which orders the user has
 * checked. loadListData runs a GetInvoiceOrderTask with the current page, a fixed size of ten and
 * a query string. Its callback either hands the orders to setData, which advances the page and
 * tells the adapter whether more can load, or shows the empty view when the first page brings
 * nothing. getResultList later reads the adapter's data back. The context must be an Activity, and
 * setOnLoadingListener must be called before a load completes, since the callback calls the
 * listener without a null check.
 */
package com.jz.community.moduleshopping.invoice.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.adapter.InvoiceOrderAdapter;
import com.jz.community.moduleshopping.invoice.bean.InvoiceOrder;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceOrderTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoiceOrderController {

    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private InvoiceOrderAdapter adapter;
    private View noDataView;
    private OnLoadingListener onLoadingListener;

    public InvoiceOrderController(Context context, SmartRefreshLayout smartRefreshLayout,
                                  InvoiceOrderAdapter adapter, View noDataView) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
        this.noDataView = noDataView;
    }

    /**
     * Next page to request, counted from zero; a refresh resets it, and only a successful load
     * advances it.
     */
    private int paramsPage = 0;
    private String paramsSize = "10";

    public void loadListData(final boolean isRefresh, String queryString) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetInvoiceOrderTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                onLoadingListener.onLoad(true);
                smartRefreshLayout.finishRefresh();
                // Pull-to-refresh is switched off after the first completed load, whatever that
                // load returned.
                smartRefreshLayout.setEnableRefresh(false);
                InvoiceOrder result = (InvoiceOrder) data;
                if (!Preconditions.isNullOrEmpty(result) && !Preconditions.isNullOrEmpty(result.get_embedded())) {
                    List<InvoiceOrder.EmbeddedBean.OrderInfoesBean> orderInfoes = result.get_embedded().getOrderInfoes();
                    setData(isRefresh, result, orderInfoes);
                } else {
                    // An empty result past the first page leaves the list already shown in place
                    // and sends no onLoad(false).
                    if (paramsPage == 0) {
                        adapter.setEmptyView(noDataView);
                        onLoadingListener.onLoad(false);
                    }
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), paramsSize, queryString);
    }

    /**
     * 加载数据完成或加载数据显示
     */
    private void setData(boolean isRefresh, InvoiceOrder result, List orderInfoes) {
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(orderInfoes);
        } else {
            adapter.addData(orderInfoes);
        }
        // Example: with totalPages 3, the third successful load raises paramsPage to 3, and 3 <= 3
        // ends load-more; after the first load 3 > 1, so more can still load.
        if (result.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取选择的订单集合
     */
    public List<OrderDetailBean> getResultList() {
        ArrayList<OrderDetailBean> list = new ArrayList<>();
        List<InvoiceOrder.EmbeddedBean.OrderInfoesBean> data = adapter.getData();
        if (!Preconditions.isNullOrEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // The assignment compiles because OrderInfoesBean is an OrderDetailBean, so the
                // same row objects from the adapter go into the result list.
                OrderDetailBean orderDetailBean = data.get(i);
                // An order is added once if any of its items is checked.
                // Orders with no checked item are left out.
                for (int j = 0; j < orderDetailBean.getOrderItemList().size(); j++) {
                    if (orderDetailBean.getOrderItemList().get(j).isCheck()) {
                        list.add(orderDetailBean);
                        break;
                    }
                }
            }
        }
        return list;
    }

    public interface OnLoadingListener {
        public void onLoad(boolean show);
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

}
