/*
 * Looks up the toolbar, refresh layout and list of GoodsNoteActivity in a view tree by id and
 * stores them in its fields. The one-argument constructor searches the window's decor view. unbind
 * clears those fields and forgets the activity, so only the first call succeeds.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsNoteActivity_ViewBinding implements Unbinder {
  private GoodsNoteActivity target;

  @UiThread
  public GoodsNoteActivity_ViewBinding(GoodsNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsNoteActivity_ViewBinding(GoodsNoteActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_note_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_note_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNoteActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
