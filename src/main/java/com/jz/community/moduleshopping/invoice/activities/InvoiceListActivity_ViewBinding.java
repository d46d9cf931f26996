/*
 * Looks up each annotated view of InvoiceListActivity by id in the given root, stores it in the
 * matching field, and routes clicks on the add-order button to invoiceAddOrderBtn. Every lookup is
 * required, so a missing id or a wrong view type fails at bind time with the field name in the
 * message. unbind clears the fields and the click listener, and it may run only once per binding.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceListActivity_ViewBinding implements Unbinder {
    private InvoiceListActivity target;

    private View invoiceAddOrderView;

    @UiThread
    public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.invoice_price = Utils.findRequiredViewAsType(source, R.id.invoice_price, "field 'invoice_price'", TextView.class);
        target.invoice_number = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoice_number'", TextView.class);
        // The view is looked up once and used both for the field and for the click listener; it is
        // kept so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.invoice_add_order, "field 'invoice_add_order' and method 'invoiceAddOrderBtn'");
        target.invoice_add_order = Utils.castView(view, R.id.invoice_add_order, "field 'invoice_add_order'", Button.class);
        invoiceAddOrderView = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.invoiceAddOrderBtn();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invoice_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.invoice_item_footer_btn = Utils.findRequiredViewAsType(source, R.id.invoice_item_footer_btn, "field 'invoice_item_footer_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceListActivity target = this.target;
        // A second unbind fails fast instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.invoice_price = null;
        target.invoice_number = null;
        target.invoice_add_order = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.invoice_item_footer_btn = null;

        // Detaching the listener drops its reference to the activity.
        invoiceAddOrderView.setOnClickListener(null);
        invoiceAddOrderView = null;
    }
}
