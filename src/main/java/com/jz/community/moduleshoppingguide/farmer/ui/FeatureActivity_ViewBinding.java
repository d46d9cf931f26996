/*
 * Implements ButterKnife's Unbinder for FeatureActivity: the constructor finds nine views by id
 * under a root view and writes them into the activity's fields, and unbind sets those fields back
 * to null. Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is absent
 * or the view has another type, so the layout must hold all nine. A binding can be cleared only
 * once.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  @UiThread
  public FeatureActivity_ViewBinding(FeatureActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureActivity_ViewBinding(FeatureActivity target, View source) {
    this.target = target;

    target.feature_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.feature_title_tool_bar, "field 'feature_title_tool_bar'", Toolbar.class);
    target.feature_title_back_layout = Utils.findRequiredViewAsType(source, R.id.feature_title_back_layout, "field 'feature_title_back_layout'", LinearLayout.class);
    target.feature_title_left_img = Utils.findRequiredViewAsType(source, R.id.feature_title_left_img, "field 'feature_title_left_img'", ImageView.class);
    target.feature_title_right_img = Utils.findRequiredViewAsType(source, R.id.feature_title_right_img, "field 'feature_title_right_img'", ImageView.class);
    target.feature_title_text = Utils.findRequiredViewAsType(source, R.id.feature_title_text, "field 'feature_title_text'", TextView.class);
    target.feature_title_share_layout = Utils.findRequiredViewAsType(source, R.id.feature_title_share_layout, "field 'feature_title_share_layout'", LinearLayout.class);
    // These two fields are named without the feature_ prefix that their ids carry; the quoted text
    // names the field and is used in the failure message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feature_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feature_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.feature_to_top_btn = Utils.findRequiredViewAsType(source, R.id.feature_to_top_btn, "field 'feature_to_top_btn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureActivity target = this.target;
    // A second unbind on the same object throws instead of passing silently. target is nulled
    // before the fields are cleared, so afterwards the binding holds no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feature_title_tool_bar = null;
    target.feature_title_back_layout = null;
    target.feature_title_left_img = null;
    target.feature_title_right_img = null;
    target.feature_title_text = null;
    target.feature_title_share_layout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.feature_to_top_btn = null;
  }
}
