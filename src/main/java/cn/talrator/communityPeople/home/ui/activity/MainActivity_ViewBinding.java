/*
 * Generated view binding for MainActivity: the constructors look up the pager, tab bar and center
 * image by id and assign them to the activity's fields, and unbind sets them back to null.
 */
package cn.talrator.communityPeople.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talrator.communityPeople.R;

import com.jz.community.commview.commPagerAdapter.CustomViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and its error names
    // the field.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", CustomViewPager.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", PageNavigationView.class);
    target.mainCenterIv = Utils.findRequiredViewAsType(source, R.id.main_center_iv, "field 'mainCenterIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.mainTab = null;
    target.mainCenterIv = null;
  }
}
