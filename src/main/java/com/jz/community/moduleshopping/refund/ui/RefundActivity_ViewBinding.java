/*
 * Connects RefundActivity's annotated fields to views found by id under a source view, and
 * detaches them again. The one-argument constructor uses the window's decor view as source. The
 * two-argument constructor looks up each required view, assigns it to the matching field and
 * routes the two type buttons to onlyRefundBtnClick and refundBtnClick. unbind clears the fields
 * and the button listeners; a second call throws IllegalStateException.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private RefundActivity target;

    /**
     * Keeps the two button views so unbind can remove their listeners after the Activity fields
     * are nulled.
     */
    private View onlyRefundBtnView;
    private View refundBtnView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // Searches the whole window content for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
        target.llRefundIndicator = Utils.findRequiredViewAsType(source, R.id.ll_refund_indicator, "field 'llRefundIndicator'", LinearLayout.class);
        target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
        target.refundEdit = Utils.findRequiredViewAsType(source, R.id.refund_edit, "field 'refundEdit'", EmojiconEditText.class);
        target.refundEditNum = Utils.findRequiredViewAsType(source, R.id.refund_edit_num, "field 'refundEditNum'", TextView.class);
        target.refundImgRv = Utils.findRequiredViewAsType(source, R.id.refund_img_rv, "field 'refundImgRv'", RecyclerView.class);
        target.llRefundData = Utils.findRequiredViewAsType(source, R.id.ll_refund_data, "field 'llRefundData'", LinearLayout.class);
        target.buttonRefundSubmit = Utils.findRequiredViewAsType(source, R.id.button_refund_submit, "field 'buttonRefundSubmit'", Button.class);
        target.refund_reason_layout = Utils.findRequiredViewAsType(source, R.id.refund_reason_layout, "field 'refund_reason_layout'", RelativeLayout.class);
        target.refund_reason_text = Utils.findRequiredViewAsType(source, R.id.refund_reason_text, "field 'refund_reason_text'", TextView.class);
        target.refundTypeLayout = Utils.findRequiredViewAsType(source, R.id.refund_type_layout, "field 'refundTypeLayout'", LinearLayout.class);
        View view;
        // Fetched as a plain View first so the same view can take both the field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.only_refund_btn, "field 'onlyRefundBtn' and method 'onlyRefundBtnClick'");
        target.onlyRefundBtn = Utils.castView(view, R.id.only_refund_btn, "field 'onlyRefundBtn'", Button.class);
        onlyRefundBtnView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling the Activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlyRefundBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'refundBtnClick'");
        target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", Button.class);
        refundBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refundBtnClick();
            }
        });

        // Bound last; initView registers its global layout listener on this view.
        target.refundLayout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_parent_layout, "field 'refundLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commitOrderToolbar = null;
        target.llRefundIndicator = null;
        target.rvRefundGoods = null;
        target.refundEdit = null;
        target.refundEditNum = null;
        target.refundImgRv = null;
        target.llRefundData = null;
        target.buttonRefundSubmit = null;
        target.refund_reason_layout = null;
        target.refund_reason_text = null;
        target.refundTypeLayout = null;
        target.onlyRefundBtn = null;
        target.refundBtn = null;
        target.refundLayout = null;

        // Removes the click listeners so the views no longer call back into the Activity.
        onlyRefundBtnView.setOnClickListener(null);
        onlyRefundBtnView = null;
        refundBtnView.setOnClickListener(null);
        refundBtnView = null;
    }
}
