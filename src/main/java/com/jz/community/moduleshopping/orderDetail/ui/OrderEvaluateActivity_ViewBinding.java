/*
 * Binds the four annotated views of an OrderEvaluateActivity (toolbar, the two rating bars and the
 * reply box) by id and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.MyRatingBar;
import com.jz.community.moduleshopping.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    // Stored so unbind can find the activity; each typed lookup fails with an exception if its id
    // is missing or is not of the given class.
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.ratingbarGoods = Utils.findRequiredViewAsType(source, R.id.ratingbar_goods, "field 'ratingbarGoods'", MyRatingBar.class);
    target.ratingbarService = Utils.findRequiredViewAsType(source, R.id.ratingbar_service, "field 'ratingbarService'", MyRatingBar.class);
    target.editReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'editReply'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind finds target null and throws, because the line after it clears the reference
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.ratingbarGoods = null;
    target.ratingbarService = null;
    target.editReply = null;
  }
}
