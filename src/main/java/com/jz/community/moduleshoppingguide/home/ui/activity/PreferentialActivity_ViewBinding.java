/*
 * Binds five views from the preferential activity's layout into that activity's fields, and clears
 * them again on unbind. The one-argument constructor passes the window's decor view as the root
 * for the lookups. The two-argument constructor does the lookups with
 * Utils.findRequiredViewAsType, which fails when an id is missing or the view has the wrong type.
 * unbind works only once.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class PreferentialActivity_ViewBinding implements Unbinder {
  private PreferentialActivity target;

  @UiThread
  public PreferentialActivity_ViewBinding(PreferentialActivity target) {
    // The decor view contains the whole inflated content, so every id in the layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialActivity_ViewBinding(PreferentialActivity target, View source) {
    this.target = target;

    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.stSlidingCategory = Utils.findRequiredViewAsType(source, R.id.st_sliding_category, "field 'stSlidingCategory'", SlidingTabLayout.class);
    target.viewpagerGoods = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpagerGoods'", ViewPager.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialActivity target = this.target;
    // The target is nulled before the fields are, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackLeft = null;
    target.titleName = null;
    target.stSlidingCategory = null;
    target.viewpagerGoods = null;
    target.titleToolbar = null;
  }
}
