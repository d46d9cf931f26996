/*
 * Looks up the recommend screen's toolbar, refresh layout and list by id and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * window's decor view. A missing id or a view of the wrong class makes the lookup throw.
 */
package com.jz.community.moduleorigin.goods_detail.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsRecommendActivity_ViewBinding implements Unbinder {
  private GoodsRecommendActivity target;

  @UiThread
  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target) {
    // The search root is the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_recommend_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_recommend_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
