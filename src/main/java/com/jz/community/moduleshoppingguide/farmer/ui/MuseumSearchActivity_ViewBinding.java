/*
 * Connects each view field of MuseumSearchActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set; the two-argument one
 * searches any given root. Every lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field when a view is absent or of another type. unbind nulls every bound
 * field and succeeds only once per binding.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.view.FlowLayoutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MuseumSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MuseumSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's current view tree.
   */
  @UiThread
  public MuseumSearchActivity_ViewBinding(MuseumSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all nineteen fields in order; if one lookup throws, the fields assigned before it stay
   * set and the later ones are left as they were.
   */
  @UiThread
  public MuseumSearchActivity_ViewBinding(MuseumSearchActivity target, View source) {
    this.target = target;

    target.titleBackSearch = Utils.findRequiredViewAsType(source, R.id.title_back_search, "field 'titleBackSearch'", ImageButton.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.ivDeleteContent = Utils.findRequiredViewAsType(source, R.id.iv_delete_content, "field 'ivDeleteContent'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnSearchCancle = Utils.findRequiredViewAsType(source, R.id.btn_search_cancle, "field 'btnSearchCancle'", Button.class);
    target.ivDeleteSearchHint = Utils.findRequiredViewAsType(source, R.id.iv_delete_search_hint, "field 'ivDeleteSearchHint'", ImageView.class);
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
    target.tvSearchZonghe = Utils.findRequiredViewAsType(source, R.id.tv_search_zonghe, "field 'tvSearchZonghe'", TextView.class);
    target.tvSearchPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    target.ivTopPrice = Utils.findRequiredViewAsType(source, R.id.iv_top_price, "field 'ivTopPrice'", ImageView.class);
    target.llTitleTopPrice = Utils.findRequiredViewAsType(source, R.id.ll_title_top_price, "field 'llTitleTopPrice'", LinearLayout.class);
    target.lvTopSwitch = Utils.findRequiredViewAsType(source, R.id.lv_top_switch, "field 'lvTopSwitch'", ImageView.class);
    target.searchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_recycleView, "field 'searchRecycleView'", RecyclerView.class);
    target.searchRefresh = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'searchRefresh'", SmartRefreshLayout.class);
    target.llSearchThreeTab = Utils.findRequiredViewAsType(source, R.id.ll_search_three_tab, "field 'llSearchThreeTab'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // This field name starts with an upper-case letter, and the description string matches it
    // exactly, so an error message names the real field.
    target.FlowLayoutViewLabel = Utils.findRequiredViewAsType(source, R.id.FlowLayoutView_label, "field 'FlowLayoutViewLabel'", FlowLayoutView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_switch_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuseumSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling the view fields lets the views be collected even if the activity object outlives its
    // layout.
    target.titleBackSearch = null;
    target.etSearchContent = null;
    target.ivDeleteContent = null;
    target.btnSearch = null;
    target.btnSearchCancle = null;
    target.ivDeleteSearchHint = null;
    target.llSearchTop = null;
    target.tvSearchZonghe = null;
    target.tvSearchPrice = null;
    target.ivTopPrice = null;
    target.llTitleTopPrice = null;
    target.lvTopSwitch = null;
    target.searchRecycleView = null;
    target.searchRefresh = null;
    target.llSearchThreeTab = null;
    target.llSearchResult = null;
    target.FlowLayoutViewLabel = null;
    target.titleToolbar = null;
    target.relativeLayout = null;
  }
}
