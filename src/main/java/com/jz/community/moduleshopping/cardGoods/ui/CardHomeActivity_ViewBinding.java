/*
 * Binds CardHomeActivity's title bar, category list and empty-state views to views found by id
 * under a source view, and sets them to null on unbind. The carousel, brand name, goods grid and
 * more layout are not bound here, because the activity finds them itself inside its separately
 * inflated header.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class CardHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private CardHomeActivity target;

  @UiThread
  public CardHomeActivity_ViewBinding(CardHomeActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHomeActivity_ViewBinding(CardHomeActivity target, View source) {
    this.target = target;

    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    // The empty-state views are required lookups too, so the layout must contain them even when
    // data loads; a missing id fails the whole binding.
    target.no_data_empty = Utils.findRequiredViewAsType(source, R.id.no_data_empty, "field 'no_data_empty'", LinearLayout.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHomeActivity target = this.target;
    // Calling unbind twice throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here every bound field is null, and activity code that reads one afterwards gets a
    // NullPointerException.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.cardRecyclerView = null;
    target.no_data_empty = null;
    target.emptyTxt = null;
  }
}
