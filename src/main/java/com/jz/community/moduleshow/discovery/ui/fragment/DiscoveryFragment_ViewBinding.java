/*
 * Looks up every view the discovery fragment needs inside an inflated layout and stores each one
 * in a field of the fragment. It also wires five of those views to click handler methods on the
 * fragment. The constructor does all of the binding at once from a source view, and unbind later
 * clears every field it set and detaches the five click listeners. The five clickable views are
 * also kept in fields of this class, so unbind can still reach them after the fragment's
 * references are nulled. Binding must happen before any fragment code reads those fields, and
 * unbind may run only once per instance.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.flyco.tablayout.CommonTabLayout;
import com.jz.community.basecomm.viewpager.DecoratorViewPager;
import com.jz.community.basecomm.viewpager.HeaderViewPager;
import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment being bound plus the clickable views; it is the Unbinder the fragment keeps
 * so it can release its views.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private DiscoveryFragment target;

  /**
   * The clickable views are kept here, and not only in the fragment, so their listeners can still
   * be removed in unbind.
   */
  private View submitStateView;

  private View notesView;

  private View titleNewView;

  private View titleNearbyView;

  private View locationView;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is absent from source, and
   * the message names the field (and method), so a layout missing any of these ids fails here
   * rather than later with a null.
   */
  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dis_home_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.ll_top_progress = Utils.findRequiredViewAsType(source, R.id.ll_top_progress, "field 'll_top_progress'", LinearLayout.class);
    target.progressHintTextView = Utils.findRequiredViewAsType(source, R.id.tv_submit_hint, "field 'progressHintTextView'", TextView.class);
    target.dis_home_refresh_layout = Utils.findRequiredViewAsType(source, R.id.dis_home_refresh_layout, "field 'dis_home_refresh_layout'", LinearLayout.class);
    target.dis_home_refresh_time = Utils.findRequiredViewAsType(source, R.id.dis_home_refresh_time, "field 'dis_home_refresh_time'", TextView.class);
    target.tv_submit_hint_number = Utils.findRequiredViewAsType(source, R.id.tv_submit_hint_number, "field 'tv_submit_hint_number'", TextView.class);
    // Views that also have a click handler are found as a plain View first and then cast
    // separately. That way one reference serves both the fragment field and this class's listener
    // field.
    view = Utils.findRequiredView(source, R.id.iv_sunmit_state, "field 'iv_sunmit_state' and method 'refreshClicked'");
    target.iv_sunmit_state = Utils.castView(view, R.id.iv_sunmit_state, "field 'iv_sunmit_state'", ImageView.class);
    submitStateView = view;
    // The debouncing listener drops clicks that arrive before the previous debounced click has
    // been handled, so one quick double tap does not call refreshClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_commit, "field 'progressBar'", NumberProgressBar.class);
    target.ivNotes = Utils.findRequiredViewAsType(source, R.id.iv_notes, "field 'ivNotes'", ImageView.class);
    target.writesNotes = Utils.findRequiredViewAsType(source, R.id.writes_notes, "field 'writesNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discovery_notes, "field 'rlDiscoveryNotes' and method 'onViewClicked'");
    target.rlDiscoveryNotes = Utils.castView(view, R.id.rl_discovery_notes, "field 'rlDiscoveryNotes'", RelativeLayout.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.discoveryTitleToolbar = Utils.findRequiredViewAsType(source, R.id.discovery_title_toolbar, "field 'discoveryTitleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discovery_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.headerViewpager = Utils.findRequiredViewAsType(source, R.id.discovery_header_viewpager, "field 'headerViewpager'", HeaderViewPager.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.discovery_header_layout, "field 'headLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycle_top, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.discovery_title_new, "field 'discovery_title_new' and method 'onTitleNewClick'");
    target.discovery_title_new = Utils.castView(view, R.id.discovery_title_new, "field 'discovery_title_new'", Button.class);
    titleNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.discovery_title_nearby, "field 'discovery_title_nearby' and method 'onTitleNearbyClick'");
    target.discovery_title_nearby = Utils.castView(view, R.id.discovery_title_nearby, "field 'discovery_title_nearby'", Button.class);
    titleNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleNearbyClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.discovery_view_pager, "field 'viewPager'", DecoratorViewPager.class);
    view = Utils.findRequiredView(source, R.id.discovery_location_layout, "field 'discovery_location_layout' and method 'onLocationClicked'");
    target.discovery_location_layout = Utils.castView(view, R.id.discovery_location_layout, "field 'discovery_location_layout'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    target.discovery_location = Utils.findRequiredViewAsType(source, R.id.discovery_location, "field 'discovery_location'", TextView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // The field is read into a local and nulled before any clearing, so a second call throws here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released while the fragment object
    // lives on; fragment code that touches them after this point gets null.
    target.titleName = null;
    target.tabLayout = null;
    target.ll_top_progress = null;
    target.progressHintTextView = null;
    target.dis_home_refresh_layout = null;
    target.dis_home_refresh_time = null;
    target.tv_submit_hint_number = null;
    target.iv_sunmit_state = null;
    target.progressBar = null;
    target.ivNotes = null;
    target.writesNotes = null;
    target.rlDiscoveryNotes = null;
    target.discoveryTitleToolbar = null;
    target.smartRefreshLayout = null;
    target.headerViewpager = null;
    target.headLayout = null;
    target.recyclerView = null;
    target.discovery_title_new = null;
    target.discovery_title_nearby = null;
    target.viewPager = null;
    target.discovery_location_layout = null;
    target.discovery_location = null;

    // Each listener captures target, so removing it drops the view-to-fragment reference; the view
    // fields are then nulled as well.
    submitStateView.setOnClickListener(null);
    submitStateView = null;
    notesView.setOnClickListener(null);
    notesView = null;
    titleNewView.setOnClickListener(null);
    titleNewView = null;
    titleNearbyView.setOnClickListener(null);
    titleNearbyView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
