/*
 * Connects OrderTrackActivity's @BindView fields and @OnClick methods to the views of an inflated
 * hierarchy. The constructor looks up each id under the source view, casts it to the field's type
 * and assigns it. For the back, service and copy views it also installs a
 * DebouncingOnClickListener that calls the matching activity method. unbind reverses all of this:
 * it clears every field and detaches the three listeners, and it can succeed only once per
 * binding.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderTrackActivity target;

  /**
   * Clickable views kept so that unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View orderTrackBackView;
  private View orderTrackServiceView;
  private View orderTrackExpressCopyView;

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackActivity_ViewBinding(final OrderTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.order_track_back, "field 'orderTrackBack' and method 'orderTrackBackClick'");
    target.orderTrackBack = Utils.castView(view, R.id.order_track_back, "field 'orderTrackBack'", ImageView.class);
    orderTrackBackView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTrackBackClick();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.orderTrackTitle = Utils.findRequiredViewAsType(source, R.id.order_track_title, "field 'orderTrackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_track_service, "field 'orderTrackService' and method 'orderTrackServiceClick'");
    target.orderTrackService = Utils.castView(view, R.id.order_track_service, "field 'orderTrackService'", ImageView.class);
    orderTrackServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTrackServiceClick();
      }
    });
    target.orderTrackToolbar = Utils.findRequiredViewAsType(source, R.id.order_track_toolbar, "field 'orderTrackToolbar'", Toolbar.class);
    target.orderTrackExpressIv = Utils.findRequiredViewAsType(source, R.id.order_track_express_iv, "field 'orderTrackExpressIv'", ImageView.class);
    target.orderTrackExpressCo = Utils.findRequiredViewAsType(source, R.id.order_track_express_co, "field 'orderTrackExpressCo'", TextView.class);
    target.orderTrackExpressNum = Utils.findRequiredViewAsType(source, R.id.order_track_express_num, "field 'orderTrackExpressNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_track_express_copy, "field 'orderTrackExpressCopy' and method 'orderTrackExpressCopyClick'");
    target.orderTrackExpressCopy = Utils.castView(view, R.id.order_track_express_copy, "field 'orderTrackExpressCopy'", TextView.class);
    orderTrackExpressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTrackExpressCopyClick();
      }
    });
    target.orderTrackExpressRl = Utils.findRequiredViewAsType(source, R.id.order_track_express_rl, "field 'orderTrackExpressRl'", RelativeLayout.class);
    target.orderTrackSelfIv = Utils.findRequiredViewAsType(source, R.id.order_track_self_iv, "field 'orderTrackSelfIv'", ImageView.class);
    target.orderTrackSelfShop = Utils.findRequiredViewAsType(source, R.id.order_track_self_shop, "field 'orderTrackSelfShop'", TextView.class);
    target.orderTrackSelfAddress = Utils.findRequiredViewAsType(source, R.id.order_track_self_address, "field 'orderTrackSelfAddress'", TextView.class);
    target.orderTrackSelfPhone = Utils.findRequiredViewAsType(source, R.id.order_track_self_phone, "field 'orderTrackSelfPhone'", TextView.class);
    target.orderTrackSelfRl = Utils.findRequiredViewAsType(source, R.id.order_track_self_rl, "field 'orderTrackSelfRl'", RelativeLayout.class);
    target.orderTrackRv = Utils.findRequiredViewAsType(source, R.id.order_track_rv, "field 'orderTrackRv'", RecyclerView.class);
    target.orderTrackParent = Utils.findRequiredViewAsType(source, R.id.order_track_parent, "field 'orderTrackParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds references to its views.
    target.orderTrackBack = null;
    target.orderTrackTitle = null;
    target.orderTrackService = null;
    target.orderTrackToolbar = null;
    target.orderTrackExpressIv = null;
    target.orderTrackExpressCo = null;
    target.orderTrackExpressNum = null;
    target.orderTrackExpressCopy = null;
    target.orderTrackExpressRl = null;
    target.orderTrackSelfIv = null;
    target.orderTrackSelfShop = null;
    target.orderTrackSelfAddress = null;
    target.orderTrackSelfPhone = null;
    target.orderTrackSelfRl = null;
    target.orderTrackRv = null;
    target.orderTrackParent = null;

    // Listeners are removed before the views are dropped, since each listener captures the
    // activity and would keep it reachable from the views.
    orderTrackBackView.setOnClickListener(null);
    orderTrackBackView = null;
    orderTrackServiceView.setOnClickListener(null);
    orderTrackServiceView = null;
    orderTrackExpressCopyView.setOnClickListener(null);
    orderTrackExpressCopyView = null;
  }
}
