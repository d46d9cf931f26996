/*
 * Lists the orders available for invoicing. Each row shows the success date and real price, with
 * the order's goods in a nested vertical list drawn by InvoiceOrderItemAdapter. The same
 * orderInvoiceList reference goes to every nested adapter, so check states stored in it apply
 * across all orders.
 */
package com.jz.community.moduleshopping.invoice.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.bean.InvoiceOrder;

import java.util.List;

public class InvoiceOrderAdapter extends BaseQuickAdapter<InvoiceOrder.EmbeddedBean.OrderInfoesBean, InvoiceOrderAdapter.CustomViewHolder> {

    /**
     * Held by reference, not copied; the nested adapters read it and may clear it.
     */
    private List<OrderDetailBean> orderInvoiceList;

    public InvoiceOrderAdapter(List<OrderDetailBean> orderInvoiceList, List<InvoiceOrder.EmbeddedBean.OrderInfoesBean> invoiceOrderList) {
        super(R.layout.layout_invoice_order_item, invoiceOrderList);
        this.orderInvoiceList = orderInvoiceList;
    }

    @Override
    protected void convert(CustomViewHolder helper, InvoiceOrder.EmbeddedBean.OrderInfoesBean item) {
        // Empty items are skipped, so the holder's views keep what they showed from the last bind.
        if (Preconditions.isNullOrEmpty(item)) {
            return;
        }
        helper.time.setText(item.getSuccessDate());
        helper.price.setText(item.getRealPrice());
        // A new layout manager and a new nested adapter are created on each bind. The goods list
        // is therefore rebuilt whenever a row is bound, and its check icons come from the item
        // beans and orderInvoiceList.
        helper.recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        helper.recyclerView.setAdapter(new InvoiceOrderItemAdapter(orderInvoiceList, item.getOrderItemList()));
    }


    class CustomViewHolder extends BaseViewHolder {
        private TextView time;
        private RecyclerView recyclerView;
        private TextView price;

        public CustomViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.invoice_order_item_time);
            recyclerView = (RecyclerView) view.findViewById(R.id.invoice_order_item_recyclerView);
            price = (TextView) view.findViewById(R.id.invoice_order_item_price);
        }
    }
}
