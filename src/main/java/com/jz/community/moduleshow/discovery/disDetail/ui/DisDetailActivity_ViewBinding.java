/*
 * Connects a DisDetailActivity to the views of its layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the activity. For the clickable views
 * it also attaches debounced listeners that forward to the activity's handler methods and keeps
 * each view in a field of its own. unbind undoes all of this: it clears the activity's view
 * fields, removes every listener it attached and drops the views it kept. It can run only once per
 * binding, because it clears the stored target and throws on a second call.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and unbind uses its null
   * value to detect a repeated call.
   */
  private DisDetailActivity target;

  /**
   * Keeps the back button so unbind can remove the listener the constructor attaches; the five
   * view fields below do the same for the other clickable views.
   */
  private View view7f0b00e7;

  private View view7f0b0104;

  private View view7f0b0112;

  private View view7f0b00fe;

  private View view7f0b010a;

  private View view7f0b0110;

  @UiThread
  public DisDetailActivity_ViewBinding(DisDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's window hierarchy can be
    // resolved; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisDetailActivity_ViewBinding(final DisDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.dis_detail_layout = Utils.findRequiredViewAsType(source, R.id.dis_detail_layout, "field 'dis_detail_layout'", FrameLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_CoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.dis_detail_toolbar = Utils.findRequiredViewAsType(source, R.id.dis_detail_toolbar, "field 'dis_detail_toolbar'", Toolbar.class);
    target.dis_title_layout = Utils.findRequiredViewAsType(source, R.id.dis_title_layout, "field 'dis_title_layout'", LinearLayout.class);
    target.dis_title_user_layout = Utils.findRequiredViewAsType(source, R.id.dis_title_user_layout, "field 'dis_title_user_layout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dis_detail_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.disDetailBackLeft = Utils.findRequiredViewAsType(source, R.id.dis_detail_back_left, "field 'disDetailBackLeft'", ImageButton.class);
    // A view that is both a field and a click target is found once and then cast, so the same View
    // reference goes into the activity field and into view7f0b00e7 for unbind.
    view = Utils.findRequiredView(source, R.id.dis_detail_back_btn, "field 'dis_detail_back_btn' and method 'backClick'");
    target.dis_detail_back_btn = Utils.castView(view, R.id.dis_detail_back_btn, "field 'dis_detail_back_btn'", ImageButton.class);
    view7f0b00e7 = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap calls backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_detail_share_btn, "field 'dis_detail_share_btn' and method 'shareClick'");
    target.dis_detail_share_btn = Utils.castView(view, R.id.dis_detail_share_btn, "field 'dis_detail_share_btn'", ImageButton.class);
    view7f0b0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // Same pattern as the back button, but the target is a LinearLayout, so a whole row acts as
    // the share control and calls shareClickBtn.
    view = Utils.findRequiredView(source, R.id.dis_detail_user_share, "field 'dis_detail_user_share' and method 'shareClickBtn'");
    target.dis_detail_user_share = Utils.castView(view, R.id.dis_detail_user_share, "field 'dis_detail_user_share'", LinearLayout.class);
    view7f0b0112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClickBtn();
      }
    });
    target.disDetailIcon = Utils.findRequiredViewAsType(source, R.id.dis_detail_icon, "field 'disDetailIcon'", CircleImageView.class);
    target.dis_detail_user_icon = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_icon, "field 'dis_detail_user_icon'", CircleImageView.class);
    target.dis_detail_titleLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_titleLayout, "field 'dis_detail_titleLayout'", LinearLayout.class);
    target.disDetailName = Utils.findRequiredViewAsType(source, R.id.dis_detail_name, "field 'disDetailName'", TextView.class);
    target.dis_detail_user_name = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_name, "field 'dis_detail_user_name'", TextView.class);
    target.disDetailTime = Utils.findRequiredViewAsType(source, R.id.dis_detail_time, "field 'disDetailTime'", TextView.class);
    target.dis_detail_user_time = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_time, "field 'dis_detail_user_time'", TextView.class);
    target.disDetailBrowse = Utils.findRequiredViewAsType(source, R.id.dis_detail_browse, "field 'disDetailBrowse'", TextView.class);
    target.dis_detail_user_browse = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_browse, "field 'dis_detail_user_browse'", TextView.class);
    target.disDetailShare = Utils.findRequiredViewAsType(source, R.id.dis_detail_share, "field 'disDetailShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dis_detail_like_layout, "field 'dis_detail_like_layout' and method 'likeClick'");
    target.dis_detail_like_layout = Utils.castView(view, R.id.dis_detail_like_layout, "field 'dis_detail_like_layout'", LinearLayout.class);
    view7f0b00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick();
      }
    });
    target.dis_detail_like_image = Utils.findRequiredViewAsType(source, R.id.dis_detail_like_image, "field 'dis_detail_like_image'", ImageView.class);
    target.dis_detail_user_like_image = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_like_image, "field 'dis_detail_user_like_image'", ImageView.class);
    target.dis_detail_like_count = Utils.findRequiredViewAsType(source, R.id.dis_detail_like_count, "field 'dis_detail_like_count'", TextView.class);
    target.dis_detail_user_like_count = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_like_count, "field 'dis_detail_user_like_count'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.disDetailBrowseLayout = Utils.findRequiredViewAsType(source, R.id.dis_detail_browse_layout, "field 'disDetailBrowseLayout'", LinearLayout.class);
    target.dis_detail_user_browse_layout = Utils.findRequiredViewAsType(source, R.id.dis_detail_user_browse_layout, "field 'dis_detail_user_browse_layout'", LinearLayout.class);
    // This view and the next one have no activity field; only their click listener is wired, and
    // the view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.dis_detail_user_back_left, "method 'backClickBtn'");
    view7f0b010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClickBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_detail_user_like_layout, "method 'likeUserClick'");
    view7f0b0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeUserClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is set to null before the activity's fields are
    // cleared.
    DisDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any view field is touched.
    this.target = null;

    // Releases the activity's references to the view tree, so after unbind no views are reachable
    // through these fields.
    target.dis_detail_layout = null;
    target.coordinatorLayout = null;
    target.dis_detail_toolbar = null;
    target.dis_title_layout = null;
    target.dis_title_user_layout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.disDetailBackLeft = null;
    target.dis_detail_back_btn = null;
    target.dis_detail_share_btn = null;
    target.dis_detail_user_share = null;
    target.disDetailIcon = null;
    target.dis_detail_user_icon = null;
    target.dis_detail_titleLayout = null;
    target.disDetailName = null;
    target.dis_detail_user_name = null;
    target.disDetailTime = null;
    target.dis_detail_user_time = null;
    target.disDetailBrowse = null;
    target.dis_detail_user_browse = null;
    target.disDetailShare = null;
    target.dis_detail_like_layout = null;
    target.dis_detail_like_image = null;
    target.dis_detail_user_like_image = null;
    target.dis_detail_like_count = null;
    target.dis_detail_user_like_count = null;
    target.bannerLayout = null;
    target.disDetailBrowseLayout = null;
    target.dis_detail_user_browse_layout = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable from its view; this is why each one is set to null.
    view7f0b00e7.setOnClickListener(null);
    view7f0b00e7 = null;
    view7f0b0104.setOnClickListener(null);
    view7f0b0104 = null;
    view7f0b0112.setOnClickListener(null);
    view7f0b0112 = null;
    view7f0b00fe.setOnClickListener(null);
    view7f0b00fe = null;
    view7f0b010a.setOnClickListener(null);
    view7f0b010a = null;
    view7f0b0110.setOnClickListener(null);
    view7f0b0110 = null;
  }
}
