/*
 * Connects OriginRefundActivity's annotated fields and click handlers to the inflated views and
 * disconnects them again. The constructor looks up each view by resource id, casts it to the
 * field's declared type and assigns it to the target activity. The four clickable views also get
 * listeners that call minusBtnClick, addBtnClick, refundReasonClick and refundBtnClick. Those four
 * views are kept in this object so unbind can clear their listeners after nulling every bound
 * field on the activity. unbind is meant to be called once, and a second call throws.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class OriginRefundActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private OriginRefundActivity target;

    /**
     * Held only so unbind can remove the click listener set on each of these views.
     */
    private View refundItemMinusView;
    private View refundItemAddView;
    private View refundReasonLayoutView;
    private View refundBtnView;

    @UiThread
    public OriginRefundActivity_ViewBinding(OriginRefundActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OriginRefundActivity_ViewBinding(final OriginRefundActivity target, View source) {
        this.target = target;

        // The required lookups fail at bind time if an id is missing or of the wrong type, and the
        // quoted text names the field in that error.
        target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.commLineView = Utils.findRequiredView(source, R.id.comm_line_view, "field 'commLineView'");
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.refundItemIv = Utils.findRequiredViewAsType(source, R.id.refund_item_iv, "field 'refundItemIv'", ImageView.class);
        target.refundItemTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_item_title_tv, "field 'refundItemTitleTv'", TextView.class);
        target.refundItemPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_item_price_tv, "field 'refundItemPriceTv'", TextView.class);
        // Views with a click handler are looked up once, cast for the field and kept for unbind,
        // then get a debouncing listener that drops repeated clicks arriving in quick succession.
        View view = Utils.findRequiredView(source, R.id.refund_item_minus, "field 'refundItemMinus' and method 'minusBtnClick'");
        target.refundItemMinus = Utils.castView(view, R.id.refund_item_minus, "field 'refundItemMinus'", ImageView.class);
        refundItemMinusView = view;
        // The listener captures the final target and forwards each accepted click to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minusBtnClick();
            }
        });
        target.refundItemNums = Utils.findRequiredViewAsType(source, R.id.refund_item_nums, "field 'refundItemNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refund_item_add, "field 'refundItemAdd' and method 'addBtnClick'");
        target.refundItemAdd = Utils.castView(view, R.id.refund_item_add, "field 'refundItemAdd'", ImageView.class);
        refundItemAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addBtnClick();
            }
        });
        target.cartItemChange = Utils.findRequiredViewAsType(source, R.id.cart_item_change, "field 'cartItemChange'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.refund_reason_layout, "field 'refundReasonLayout' and method 'refundReasonClick'");
        target.refundReasonLayout = Utils.castView(view, R.id.refund_reason_layout, "field 'refundReasonLayout'", LinearLayout.class);
        refundReasonLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refundReasonClick();
            }
        });
        target.refundEdit = Utils.findRequiredViewAsType(source, R.id.refund_edit, "field 'refundEdit'", EmojiconEditText.class);
        target.refundRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_recyclerView, "field 'refundRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'refundBtnClick'");
        target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", Button.class);
        refundBtnView = view;
        // Calls the same refundBtnClick that checks the reason, description and images before
        // submitting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refundBtnClick();
            }
        });
        target.refund_reason_tv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'refund_reason_tv'", TextView.class);
        target.refund_parent_Layout = Utils.findRequiredViewAsType(source, R.id.refund_parent_Layout, "field 'refund_parent_Layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OriginRefundActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the stored views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound in the constructor so the activity no longer holds views after
        // unbinding.
        target.titleNewBackLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIv = null;
        target.commLineView = null;
        target.titleToolbar = null;
        target.refundItemIv = null;
        target.refundItemTitleTv = null;
        target.refundItemPriceTv = null;
        target.refundItemMinus = null;
        target.refundItemNums = null;
        target.refundItemAdd = null;
        target.cartItemChange = null;
        target.refundReasonLayout = null;
        target.refundEdit = null;
        target.refundRecyclerView = null;
        target.refundBtn = null;
        target.refund_reason_tv = null;
        target.refund_parent_Layout = null;

        // Listeners are removed before the stored references are dropped, so the views stop
        // calling into the activity.
        refundItemMinusView.setOnClickListener(null);
        refundItemMinusView = null;
        refundItemAddView.setOnClickListener(null);
        refundItemAddView = null;
        refundReasonLayoutView.setOnClickListener(null);
        refundReasonLayoutView = null;
        refundBtnView.setOnClickListener(null);
        refundBtnView = null;
    }
}
