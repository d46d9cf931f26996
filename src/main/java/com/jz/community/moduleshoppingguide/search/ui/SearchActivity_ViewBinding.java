/*
 * Binds the fifteen annotated view fields of SearchActivity by resource id and releases them
 * again. The two-argument constructor looks each id up under the given root and assigns the
 * matching field. The one-argument form uses the activity window's decor view as that root. unbind
 * sets every bound field back to null and forgets the activity.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the binding as already released.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view so the lookup covers the whole content set by the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view class, naming the
    // field in the message, so every id listed here must exist in the inflated layout with the
    // given class.
    target.searchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'searchBack'", ImageView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.search_advice_img = Utils.findRequiredViewAsType(source, R.id.search_advice_img, "field 'search_advice_img'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.searchFlow = Utils.findRequiredViewAsType(source, R.id.search_flow, "field 'searchFlow'", FlowLayout.class);
    target.searchNearIv = Utils.findRequiredViewAsType(source, R.id.search_near_iv, "field 'searchNearIv'", ImageView.class);
    target.searchNearDelete = Utils.findRequiredViewAsType(source, R.id.search_near_delete, "field 'searchNearDelete'", ImageView.class);
    target.searchNearRv = Utils.findRequiredViewAsType(source, R.id.search_near_rv, "field 'searchNearRv'", RecyclerView.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", RelativeLayout.class);
    target.searchHotKeyWordLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_keyword_layout, "field 'searchHotKeyWordLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.search_top_line_layout = Utils.findRequiredViewAsType(source, R.id.search_top_line_layout, "field 'search_top_line_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding cannot be reused for the same activity.
    this.target = null;

    // Nulls every field bound in the constructor, so the activity's view references are dropped
    // when the binding is released.
    target.searchBack = null;
    target.searchDelete = null;
    target.searchEdit = null;
    target.search_advice_img = null;
    target.searchRl = null;
    target.searchBtn = null;
    target.searchToolbar = null;
    target.searchFlow = null;
    target.searchNearIv = null;
    target.searchNearDelete = null;
    target.searchNearRv = null;
    target.searchHistoryLayout = null;
    target.searchHotKeyWordLayout = null;
    target.searchLayout = null;
    target.search_top_line_layout = null;
  }
}
