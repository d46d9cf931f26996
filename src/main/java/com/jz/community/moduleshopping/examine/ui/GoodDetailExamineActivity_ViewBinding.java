/*
 * Connects GoodDetailExamineActivity to its layout. The constructor looks up each required view by
 * id under the source view and assigns it to the matching activity field. It also attaches
 * debounced click listeners that call examineBackClick and examineShareClick. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may run only once per instance.
 */
package com.jz.community.moduleshopping.examine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodDetailExamineActivity_ViewBinding implements Unbinder {
  private GoodDetailExamineActivity target;

  private View examineTitleBtnLeft;

  private View examineTitleBtnRight;

  @UiThread
  public GoodDetailExamineActivity_ViewBinding(GoodDetailExamineActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailExamineActivity_ViewBinding(final GoodDetailExamineActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is absent or not of the given type; the quoted text names the
    // field in the error.
    target.examine_tool_bar = Utils.findRequiredViewAsType(source, R.id.examine_tool_bar, "field 'examine_tool_bar'", Toolbar.class);
    target.examine_title = Utils.findRequiredViewAsType(source, R.id.examine_title, "field 'examine_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.examine_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examine_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.examine_header_goods_layout = Utils.findRequiredViewAsType(source, R.id.examine_header_goods_layout, "field 'examine_header_goods_layout'", LinearLayout.class);
    target.examine_header_goods_image = Utils.findRequiredViewAsType(source, R.id.examine_header_goods_image, "field 'examine_header_goods_image'", CircleImageView.class);
    target.examine_header_goods_title = Utils.findRequiredViewAsType(source, R.id.examine_header_goods_title, "field 'examine_header_goods_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examine_title_btn_left, "method 'examineBackClick'");
    // The clicked views are kept so unbind can detach their listeners.
    examineTitleBtnLeft = view;
    // The debouncing listener drops clicks that arrive right after an earlier one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examineBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_title_btn_right, "method 'examineShareClick'");
    examineTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examineShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailExamineActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examine_tool_bar = null;
    target.examine_title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.examine_header_goods_layout = null;
    target.examine_header_goods_image = null;
    target.examine_header_goods_title = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    examineTitleBtnLeft.setOnClickListener(null);
    examineTitleBtnLeft = null;
    examineTitleBtnRight.setOnClickListener(null);
    examineTitleBtnRight = null;
  }
}
