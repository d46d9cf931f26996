/*
 * Wires the search-result screen's views into fields of SearchListActivity and clears them again.
 * The constructor looks up each required view by id under a root view, checks its type and stores
 * it on the activity. unbind then nulls every one of those fields and the stored target, so each
 * binding can be unbound only once.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // An activity passes no root of its own: its window's decor view holds the whole content
    // hierarchy, so every id below is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class, and the quoted field name goes into its message.
    target.searchResultDelete = Utils.findRequiredViewAsType(source, R.id.search_result_delete, "field 'searchResultDelete'", ImageView.class);
    target.searchResultEdit = Utils.findRequiredViewAsType(source, R.id.search_result_edit, "field 'searchResultEdit'", EditText.class);
    target.searchResultRl = Utils.findRequiredViewAsType(source, R.id.search_result_rl, "field 'searchResultRl'", RelativeLayout.class);
    target.searchResultBtn = Utils.findRequiredViewAsType(source, R.id.search_result_btn, "field 'searchResultBtn'", TextView.class);
    target.searchResultToolbar = Utils.findRequiredViewAsType(source, R.id.search_result_toolbar, "field 'searchResultToolbar'", Toolbar.class);
    target.searchResultTab = Utils.findRequiredViewAsType(source, R.id.search_result_tab, "field 'searchResultTab'", SlidingTabLayout.class);
    target.searchResultViewpager = Utils.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'searchResultViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultDelete = null;
    target.searchResultEdit = null;
    target.searchResultRl = null;
    target.searchResultBtn = null;
    target.searchResultToolbar = null;
    target.searchResultTab = null;
    target.searchResultViewpager = null;
  }
}
