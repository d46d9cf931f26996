/*
 * Connects NeighborPersonInfoActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * assigns it. The back arrow and the dynamic row also get click listeners that forward to
 * backClick and dynamicClick. Views must already be inflated when the binding is built, because a
 * missing id throws. unbind reverses all of this and may run only once.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;

public class NeighborPersonInfoActivity_ViewBinding implements Unbinder {
  private NeighborPersonInfoActivity target;

  /**
   * Kept so unbind can detach the listener attached here.
   */
  private View backClickView;

  /**
   * Kept so unbind can detach the dynamic row's listener.
   */
  private View dynamicClickView;

  @UiThread
  public NeighborPersonInfoActivity_ViewBinding(NeighborPersonInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborPersonInfoActivity_ViewBinding(final NeighborPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when this id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.circle_user_detail_back, "field 'circleUserDetailBack' and method 'backClick'");
    target.circleUserDetailBack = Utils.castView(view, R.id.circle_user_detail_back, "field 'circleUserDetailBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls backClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.circleUserDetailTitle = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_title, "field 'circleUserDetailTitle'", TextView.class);
    target.circleUserDetailToolbar = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_toolbar, "field 'circleUserDetailToolbar'", Toolbar.class);
    target.circleUserDetailAvatar = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_avatar, "field 'circleUserDetailAvatar'", ImageView.class);
    target.circleUserDetailName = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_name, "field 'circleUserDetailName'", TextView.class);
    target.circleUserDetailAddress = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_address, "field 'circleUserDetailAddress'", TextView.class);
    target.circleUserDetailDynamicIv3 = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_dynamic_iv3, "field 'circleUserDetailDynamicIv3'", ImageView.class);
    target.circleUserDetailDynamicIv2 = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_dynamic_iv2, "field 'circleUserDetailDynamicIv2'", ImageView.class);
    target.circleUserDetailDynamicIv1 = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_dynamic_iv1, "field 'circleUserDetailDynamicIv1'", ImageView.class);
    target.circleUserDetailArrow = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_arrow, "field 'circleUserDetailArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_user_detail_dynamic, "field 'circleUserDetailDynamic' and method 'dynamicClick'");
    target.circleUserDetailDynamic = Utils.castView(view, R.id.circle_user_detail_dynamic, "field 'circleUserDetailDynamic'", RelativeLayout.class);
    dynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamicClick(p0);
      }
    });
    target.circleUserDetailParent = Utils.findRequiredViewAsType(source, R.id.circle_user_detail_parent, "field 'circleUserDetailParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborPersonInfoActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.circleUserDetailBack = null;
    target.circleUserDetailTitle = null;
    target.circleUserDetailToolbar = null;
    target.circleUserDetailAvatar = null;
    target.circleUserDetailName = null;
    target.circleUserDetailAddress = null;
    target.circleUserDetailDynamicIv3 = null;
    target.circleUserDetailDynamicIv2 = null;
    target.circleUserDetailDynamicIv1 = null;
    target.circleUserDetailArrow = null;
    target.circleUserDetailDynamic = null;
    target.circleUserDetailParent = null;

    // Listeners hold a reference to the activity through target, so detaching them stops the views
    // from keeping it alive.
    backClickView.setOnClickListener(null);
    backClickView = null;
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
  }
}
