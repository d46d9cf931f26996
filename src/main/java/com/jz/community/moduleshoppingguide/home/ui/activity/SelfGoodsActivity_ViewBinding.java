/*
 * Binds seven views from SelfGoodsActivity's layout into its fields by id and type, without click
 * listeners; unbind nulls those fields and may be called only once.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class SelfGoodsActivity_ViewBinding implements Unbinder {
  private SelfGoodsActivity target;

  @UiThread
  public SelfGoodsActivity_ViewBinding(SelfGoodsActivity target) {
    // The decor view is the lookup root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfGoodsActivity_ViewBinding(SelfGoodsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException that names the
    // field.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.stSlidingCategory = Utils.findRequiredViewAsType(source, R.id.st_sliding_category, "field 'stSlidingCategory'", SlidingTabLayout.class);
    target.viewpagerGoods = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpagerGoods'", ViewPager.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.rl_sliding_tab = Utils.findRequiredViewAsType(source, R.id.rl_sliding_tab, "field 'rl_sliding_tab'", RelativeLayout.class);
    target.self_no_date_layout = Utils.findRequiredViewAsType(source, R.id.self_no_date_layout, "field 'self_no_date_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfGoodsActivity target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that reads these activity fields gets null.
    target.titleBackLeft = null;
    target.titleName = null;
    target.stSlidingCategory = null;
    target.viewpagerGoods = null;
    target.titleToolbar = null;
    target.rl_sliding_tab = null;
    target.self_no_date_layout = null;
  }
}
