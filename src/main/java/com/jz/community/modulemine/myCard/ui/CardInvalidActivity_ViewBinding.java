/*
 * Binds the nine view fields of CardInvalidActivity to their widgets and clears them on unbind, so
 * the same id list appears in both places. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each id and fails with IllegalStateException if the
 * view is absent or of the wrong type.
 */
package com.jz.community.modulemine.myCard.ui;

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

import com.jz.community.modulemine.R;

public class CardInvalidActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null state to reject a second call.
   */
  private CardInvalidActivity target;

  @UiThread
  public CardInvalidActivity_ViewBinding(CardInvalidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInvalidActivity_ViewBinding(CardInvalidActivity target, View source) {
    this.target = target;

    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // Both the list and the empty-state views must exist in the layout, since CardInvalidActivity
    // toggles between them after each load.
    target.cardInvalidRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_invalid_recyclerView, "field 'cardInvalidRecyclerView'", RecyclerView.class);
    target.card_invalid_no_empty = Utils.findRequiredViewAsType(source, R.id.card_invalid_no_empty, "field 'card_invalid_no_empty'", LinearLayout.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the reference before the fields makes a repeated unbind throw rather than clear
    // twice.
    CardInvalidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each widget reference leaves the activity holding no views after teardown.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.cardInvalidRecyclerView = null;
    target.card_invalid_no_empty = null;
    target.empty_img = null;
    target.emptyTxt = null;
  }
}
