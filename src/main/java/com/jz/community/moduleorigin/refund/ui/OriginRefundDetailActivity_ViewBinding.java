/*
 * Connects the annotated view fields of OriginRefundDetailActivity to real views and wires its
 * single click handler. The constructor looks up each id under a root view, checks its type and
 * stores it in the activity. The countdown row also receives a listener that calls refundBtnClick.
 * unbind clears every field and the listener, and it may run only once.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jz.community.moduleorigin.R;

public class OriginRefundDetailActivity_ViewBinding implements Unbinder {
    private OriginRefundDetailActivity target;
    private View view7f0b0391;

    @UiThread
    public OriginRefundDetailActivity_ViewBinding(OriginRefundDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OriginRefundDetailActivity_ViewBinding(final OriginRefundDetailActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails when the id is absent or has another type, and the quoted
        // field description names the field in that error.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.refundDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_detail_title_tv, "field 'refundDetailTitleTv'", TextView.class);
        target.refundDetailStateTv = Utils.findRequiredViewAsType(source, R.id.refund_detail_state_tv, "field 'refundDetailStateTv'", TextView.class);
        target.refundDetailDesTv = Utils.findRequiredViewAsType(source, R.id.refund_detail_des_tv, "field 'refundDetailDesTv'", TextView.class);
        target.refundDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_detail_recyclerView, "field 'refundDetailRecyclerView'", RecyclerView.class);
        target.refundDetailIv = Utils.findRequiredViewAsType(source, R.id.refund_detail_iv, "field 'refundDetailIv'", ImageView.class);
        target.refundTitleTv = Utils.findRequiredViewAsType(source, R.id.refund_title_tv, "field 'refundTitleTv'", TextView.class);
        target.refund_reason_des_tv = Utils.findRequiredViewAsType(source, R.id.refund_reason_des_tv, "field 'refund_reason_des_tv'", TextView.class);
        // The row is fetched once as a plain View so that it can serve both as the field and as
        // the click source. It is kept in view7f0b0391 so that unbind can detach the listener
        // later.
        view = Utils.findRequiredView(source, R.id.refund_detail_time_layout, "field 'refund_detail_time_layout' and method 'refundBtnClick'");
        target.refund_detail_time_layout = Utils.castView(view, R.id.refund_detail_time_layout, "field 'refund_detail_time_layout'", LinearLayout.class);
        view7f0b0391 = view;
        // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap does not
        // call refundBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refundBtnClick();
            }
        });
        target.refund_detail_time_countdownView = Utils.findRequiredViewAsType(source, R.id.refund_detail_time_countdownView, "field 'refund_detail_time_countdownView'", CountdownView.class);
        target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'refundPriceTv'", TextView.class);
        target.refundCountTv = Utils.findRequiredViewAsType(source, R.id.refund_count_tv, "field 'refundCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OriginRefundDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.refundDetailTitleTv = null;
        target.refundDetailStateTv = null;
        target.refundDetailDesTv = null;
        target.refundDetailRecyclerView = null;
        target.refundDetailIv = null;
        target.refundTitleTv = null;
        target.refund_reason_des_tv = null;
        target.refund_detail_time_layout = null;
        target.refund_detail_time_countdownView = null;
        target.refundPriceTv = null;
        target.refundCountTv = null;

        // The listener is removed from the stored row view as well, so the row no longer calls
        // into the activity.
        view7f0b0391.setOnClickListener(null);
        view7f0b0391 = null;
    }
}
