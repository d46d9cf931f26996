/*
 * Connects BestSellersActivity's view fields to the views in its layout, and clears them again
 * later. The one-argument constructor searches the activity's window decor view. The two-argument
 * one looks up each id under the given root and assigns the matching field, failing if a required
 * view is missing or has the wrong type. unbind nulls those same fields and may run only once.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class BestSellersActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private BestSellersActivity target;

  @UiThread
  public BestSellersActivity_ViewBinding(BestSellersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestSellersActivity_ViewBinding(BestSellersActivity target, View source) {
    this.target = target;

    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.stSlidingCategory = Utils.findRequiredViewAsType(source, R.id.st_sliding_category, "field 'stSlidingCategory'", SlidingTabLayout.class);
    target.viewpagerGoods = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpagerGoods'", ViewPager.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.rl_sliding_tab = Utils.findRequiredViewAsType(source, R.id.rl_sliding_tab, "field 'rl_sliding_tab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellersActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackLeft = null;
    target.titleName = null;
    target.stSlidingCategory = null;
    target.viewpagerGoods = null;
    target.titleToolbar = null;
    target.rl_sliding_tab = null;
  }
}
