/*
 * Connects the healthy-kitchen activity's fields to the views in its window and sends clicks on
 * three buttons to the activity's methods. The constructor looks up every view by its resource id
 * and stores it in a field of the activity. It keeps its own references to the three clickable
 * views, because the title buttons are not stored in any activity field. unbind() reverses all of
 * this once: it clears each activity field, detaches the three click listeners and drops its
 * reference to the activity.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthyKitchenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind(), and that is how a second unbind() call is
   * detected.
   */
  private HealthyKitchenActivity target;

  /**
   * These hold the views that have click listeners, so unbind() can detach the listeners even
   * after the activity's fields are cleared; two of these views are reachable only from here.
   */
  private View healthyToTopBtnView;
  private View healthyTitleBtnLeftView;
  private View healthyTitleBtnRightView;

  @UiThread
  public HealthyKitchenActivity_ViewBinding(HealthyKitchenActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyKitchenActivity_ViewBinding(final HealthyKitchenActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field when the id
    // is missing or the view has another type, so a layout change shows up as soon as the activity
    // binds.
    target.healthy_tool_bar = Utils.findRequiredViewAsType(source, R.id.healthy_tool_bar, "field 'healthy_tool_bar'", Toolbar.class);
    target.healthy_title = Utils.findRequiredViewAsType(source, R.id.healthy_title, "field 'healthy_title'", TextView.class);
    target.healthy_banner_layout = Utils.findRequiredViewAsType(source, R.id.healthy_banner_layout, "field 'healthy_banner_layout'", RelativeLayout.class);
    target.healthy_banner = Utils.findRequiredViewAsType(source, R.id.healthy_banner, "field 'healthy_banner'", Banner.class);
    target.healthy_header_select_layout = Utils.findRequiredViewAsType(source, R.id.healthy_header_select_layout, "field 'healthy_header_select_layout'", LinearLayout.class);
    // The field name and the id it is looked up by differ here; the quoted text in the exception
    // message names the field, not the id.
    target.healthy_header_select_layout1 = Utils.findRequiredViewAsType(source, R.id.overseas_header_select_layout1, "field 'healthy_header_select_layout1'", LinearLayout.class);
    target.healthy_title1_layout = Utils.findRequiredViewAsType(source, R.id.healthy_title1_layout, "field 'healthy_title1_layout'", LinearLayout.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_title1_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.healthy_title_content_layout = Utils.findRequiredViewAsType(source, R.id.healthy_title_content_layout, "field 'healthy_title_content_layout'", LinearLayout.class);
    target.healthy_header1_recyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_header1_recyclerView, "field 'healthy_header1_recyclerView'", RecyclerView.class);
    target.healthy_header_gift_layout = Utils.findRequiredViewAsType(source, R.id.healthy_header_gift_layout, "field 'healthy_header_gift_layout'", LinearLayout.class);
    target.healthy_gift_recyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_gift_recyclerView, "field 'healthy_gift_recyclerView'", RecyclerView.class);
    target.healthy_header_recommend_layout = Utils.findRequiredViewAsType(source, R.id.healthy_header_recommend_layout, "field 'healthy_header_recommend_layout'", LinearLayout.class);
    target.healthy_recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_recommend_recyclerView, "field 'healthy_recommend_recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.healthy_RefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.healthy_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found first and then cast separately;
    // the message names both uses so a missing view points at each.
    view = Utils.findRequiredView(source, R.id.healthy_to_top_btn, "field 'healthy_to_top_btn' and method 'overSeasToTopClick'");
    target.healthy_to_top_btn = Utils.castView(view, R.id.healthy_to_top_btn, "field 'healthy_to_top_btn'", Button.class);
    // Keeps an untyped reference for unbind(), since the typed field on the activity is nulled
    // before the listener is removed.
    healthyToTopBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers the scroll-to-top handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overSeasToTopClick();
      }
    });
    // The sort-title views are bound in two parallel sets, one with unsuffixed ids and one with
    // ids ending in 1; each field gets its own view, so code that updates one set does not update
    // the other.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_layout, "field 'layout1'", LinearLayout.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.sort_title_comprehensive_text, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.sort_title_sales_volume_text, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.sort_title_new_text, "field 'textView4'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'imageView1'", ImageView.class);
    target.layout1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_layout1, "field 'layout1_1'", LinearLayout.class);
    target.textView1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_comprehensive_text1, "field 'textView1_1'", TextView.class);
    target.textView2_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text1, "field 'textView2_1'", TextView.class);
    target.textView3_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_sales_volume_text1, "field 'textView3_1'", TextView.class);
    target.textView4_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_new_text1, "field 'textView4_1'", TextView.class);
    target.imageView1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image1, "field 'imageView1_1'", ImageView.class);
    // The back button has no field on the activity; only its click handler is bound, and the
    // private field below is its only reference.
    view = Utils.findRequiredView(source, R.id.healthy_title_btn_left, "method 'overSeasBackClick'");
    healthyTitleBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overSeasBackClick();
      }
    });
    // The right title button is wired the same way as the back button: handler only, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.healthy_title_btn_right, "method 'overSeasSearchClick'");
    healthyTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overSeasSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyKitchenActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before releasing the fields so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulls every field set in the constructor; a field added to the constructor must also be
    // cleared here or it will keep its view after unbind().
    target.healthy_tool_bar = null;
    target.healthy_title = null;
    target.healthy_banner_layout = null;
    target.healthy_banner = null;
    target.healthy_header_select_layout = null;
    target.healthy_header_select_layout1 = null;
    target.healthy_title1_layout = null;
    target.titleRecyclerView = null;
    target.healthy_title_content_layout = null;
    target.healthy_header1_recyclerView = null;
    target.healthy_header_gift_layout = null;
    target.healthy_gift_recyclerView = null;
    target.healthy_header_recommend_layout = null;
    target.healthy_recommend_recyclerView = null;
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.healthy_to_top_btn = null;
    target.layout1 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.imageView1 = null;
    target.layout1_1 = null;
    target.textView1_1 = null;
    target.textView2_1 = null;
    target.textView3_1 = null;
    target.textView4_1 = null;
    target.imageView1_1 = null;

    // The anonymous listeners capture the activity, so they are detached as well; otherwise the
    // views would still reference the activity after unbinding.
    healthyToTopBtnView.setOnClickListener(null);
    healthyToTopBtnView = null;
    healthyTitleBtnLeftView.setOnClickListener(null);
    healthyTitleBtnLeftView = null;
    healthyTitleBtnRightView.setOnClickListener(null);
    healthyTitleBtnRightView = null;
  }
}
