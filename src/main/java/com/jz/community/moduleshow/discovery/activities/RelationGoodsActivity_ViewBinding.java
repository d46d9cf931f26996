/*
 * Connects RelationGoodsActivity to its layout. The constructor finds the views for nine activity
 * fields by id under a root view and wires three click handlers: the right button to
 * onRelationGoodsSearchVis, the search button to onRelationGoodsSearch, and the left button to
 * onRelationGoodsClose. The three clicked Views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationGoodsActivity_ViewBinding implements Unbinder {
  private RelationGoodsActivity target;

  private View viewTitleBtnRight;

  private View viewTitleBtnSearch;

  /**
   * The left button has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View viewTitleBtnLeft;

  @UiThread
  public RelationGoodsActivity_ViewBinding(RelationGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationGoodsActivity_ViewBinding(final RelationGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.relation_tool_bar, "field 'titleToolbar'", Toolbar.class);
    target.relation_title = Utils.findRequiredViewAsType(source, R.id.relation_title, "field 'relation_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation_title_btn_right, "field 'relation_title_btn_right' and method 'onRelationGoodsSearchVis'");
    // castView checks that the found view is an ImageButton and fails with the given description
    // if it is not, instead of handing back the wrong type.
    target.relation_title_btn_right = Utils.castView(view, R.id.relation_title_btn_right, "field 'relation_title_btn_right'", ImageButton.class);
    viewTitleBtnRight = view;
    // Clicks are debounced, so a rapid second tap is dropped instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelationGoodsSearchVis();
      }
    });
    // The edit box is typed as NameEditText, so the layout must use that class for this id.
    target.relation_title_edit = Utils.findRequiredViewAsType(source, R.id.relation_title_edit, "field 'relation_title_edit'", NameEditText.class);
    view = Utils.findRequiredView(source, R.id.relation_title_btn_search, "field 'relation_title_btn_search' and method 'onRelationGoodsSearch'");
    target.relation_title_btn_search = Utils.castView(view, R.id.relation_title_btn_search, "field 'relation_title_btn_search'", FrameLayout.class);
    viewTitleBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelationGoodsSearch();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.relation_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.relation_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.relation_search_smartRefreshLayout, "field 'searchSmartRefreshLayout'", SmartRefreshLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.relation_search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relation_title_btn_left, "method 'onRelationGoodsClose'");
    viewTitleBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelationGoodsClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationGoodsActivity target = this.target;
    // Unbinding twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.relation_title = null;
    target.relation_title_btn_right = null;
    target.relation_title_edit = null;
    target.relation_title_btn_search = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.searchSmartRefreshLayout = null;
    target.searchRecyclerView = null;

    // Listeners are removed after the fields are cleared, and each stored View is then dropped so
    // the binding keeps no views alive.
    viewTitleBtnRight.setOnClickListener(null);
    viewTitleBtnRight = null;
    viewTitleBtnSearch.setOnClickListener(null);
    viewTitleBtnSearch = null;
    viewTitleBtnLeft.setOnClickListener(null);
    viewTitleBtnLeft = null;
  }
}
