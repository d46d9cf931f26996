/*
 * Binds the guide page's view pager onto a GuideActivity and clears it again, following the Butter
 * Knife Unbinder contract. The constructor looks the view up by id and writes it into the activity
 * field, and unbind sets that field back to null.
 */
package cn.talrator.communityPeople.startup.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.communityPeople.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a ViewPager, and the quoted
    // field name appears in that error.
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guideViewPager, "field 'guideViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
  }
}
