/*
 * Binds MyExpressActivity's six view fields to views found under a root view and nulls them again
 * on unbind. The one-argument constructor starts the search at the activity window's decor view.
 * Each lookup throws an IllegalStateException if its id is absent or the view has another type.
 */
package com.jz.community.moduleexpress.express.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jz.community.moduleexpress.R;

public class MyExpressActivity_ViewBinding implements Unbinder {
  private MyExpressActivity target;

  @UiThread
  public MyExpressActivity_ViewBinding(MyExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpressActivity_ViewBinding(MyExpressActivity target, View source) {
    this.target = target;

    // These ids must match the ones named in the activity's @BindView annotations. The
    // CommonTabLayout cast requires that exact widget class in the layout.
    target.expressBack = Utils.findRequiredViewAsType(source, R.id.express_back, "field 'expressBack'", ImageView.class);
    target.expressTitle = Utils.findRequiredViewAsType(source, R.id.express_title, "field 'expressTitle'", TextView.class);
    target.expressLogistic = Utils.findRequiredViewAsType(source, R.id.express_logistic, "field 'expressLogistic'", Button.class);
    target.expressToolbar = Utils.findRequiredViewAsType(source, R.id.express_toolbar, "field 'expressToolbar'", Toolbar.class);
    target.expressListTab = Utils.findRequiredViewAsType(source, R.id.express_list_tab, "field 'expressListTab'", CommonTabLayout.class);
    target.viewpagerExpressCount = Utils.findRequiredViewAsType(source, R.id.viewpager_express_count, "field 'viewpagerExpressCount'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpressActivity target = this.target;
    // Throws on a second call, so each binder is unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressBack = null;
    target.expressTitle = null;
    target.expressLogistic = null;
    target.expressToolbar = null;
    target.expressListTab = null;
    target.viewpagerExpressCount = null;
  }
}
