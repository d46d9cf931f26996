/*
 * Binds the views of a HomeFragment's header, tab strip and pager into the fragment's fields, and
 * routes clicks on the search area and the message icon to the fragment's searchClick and
 * messageClick. The constructor looks up every view and attaches both listeners. unbind reverses
 * this: it nulls the fields and detaches the listeners, and may be called only once per binding.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These two fields hold the clickable views themselves so unbind can remove their listeners
   * after the fragment's own fields have been set to null.
   */
  private View homeMainSearchLlView;
  private View homeMainMessageIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeMainAddressTv = Utils.findRequiredViewAsType(source, R.id.home_main_address_tv, "field 'homeMainAddressTv'", TextView.class);
    target.homeMainAddressIv = Utils.findRequiredViewAsType(source, R.id.home_main_address_iv, "field 'homeMainAddressIv'", ImageView.class);
    target.homeMainAddressLl = Utils.findRequiredViewAsType(source, R.id.home_main_address_ll, "field 'homeMainAddressLl'", RelativeLayout.class);
    target.homeMainSearchTv = Utils.findRequiredViewAsType(source, R.id.home_main_search_tv, "field 'homeMainSearchTv'", TextView.class);
    // The view is first fetched untyped so one reference can serve both the typed field and the
    // click listener; the message text names the field and the method so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.home_main_search_ll, "field 'homeMainSearchLl' and method 'searchClick'");
    // castView fails if the view under this id is not a LinearLayout.
    target.homeMainSearchLl = Utils.castView(view, R.id.home_main_search_ll, "field 'homeMainSearchLl'", LinearLayout.class);
    homeMainSearchLlView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so searchClick is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_main_message_iv, "field 'homeMainMessageIv' and method 'messageClick'");
    target.homeMainMessageIv = Utils.castView(view, R.id.home_main_message_iv, "field 'homeMainMessageIv'", ImageView.class);
    homeMainMessageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    target.homeMainMessagePoint = Utils.findRequiredViewAsType(source, R.id.home_main_message_point, "field 'homeMainMessagePoint'", ImageView.class);
    target.homeMainMessageLl = Utils.findRequiredViewAsType(source, R.id.home_main_message_ll, "field 'homeMainMessageLl'", LinearLayout.class);
    target.homeMainLayout = Utils.findRequiredViewAsType(source, R.id.home_main_layout, "field 'homeMainLayout'", LinearLayout.class);
    target.homeMainToolbar = Utils.findRequiredViewAsType(source, R.id.home_main_toolbar, "field 'homeMainToolbar'", Toolbar.class);
    target.homeMainTab = Utils.findRequiredViewAsType(source, R.id.home_main_tab, "field 'homeMainTab'", SlidingTabLayout.class);
    target.homeMainTabSwitch = Utils.findRequiredViewAsType(source, R.id.home_main_tab_switch, "field 'homeMainTabSwitch'", ImageView.class);
    target.homeMainVp = Utils.findRequiredViewAsType(source, R.id.home_main_vp, "field 'homeMainVp'", ViewPager.class);
    target.homeTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'homeTitleLayout'", LinearLayout.class);
    target.home_viewPager_layout = Utils.findRequiredViewAsType(source, R.id.home_viewPager_layout, "field 'home_viewPager_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared just below, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMainAddressTv = null;
    target.homeMainAddressIv = null;
    target.homeMainAddressLl = null;
    target.homeMainSearchTv = null;
    target.homeMainSearchLl = null;
    target.homeMainMessageIv = null;
    target.homeMainMessagePoint = null;
    target.homeMainMessageLl = null;
    target.homeMainLayout = null;
    target.homeMainToolbar = null;
    target.homeMainTab = null;
    target.homeMainTabSwitch = null;
    target.homeMainVp = null;
    target.homeTitleLayout = null;
    target.home_viewPager_layout = null;

    // Listeners are removed through the saved references, not the fragment fields, which are
    // already null at this point; removing them drops the anonymous listeners that still hold the
    // fragment.
    homeMainSearchLlView.setOnClickListener(null);
    homeMainSearchLlView = null;
    homeMainMessageIvView.setOnClickListener(null);
    homeMainMessageIvView = null;
  }
}
