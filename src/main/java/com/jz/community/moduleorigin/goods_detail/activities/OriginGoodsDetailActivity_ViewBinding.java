/*
 * Connects OriginGoodsDetailActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. For eleven views it also attaches a click listener
 * that calls an activity handler method. Each clicked view is kept in a private field here so
 * unbind can detach its listener. unbind may run once: it nulls the activity fields the
 * constructor set, then clears and drops the eleven listeners. A missing id or wrong view class
 * makes a lookup throw, and the message names the field or method.
 */
package com.jz.community.moduleorigin.goods_detail.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jz.community.basecomm.countdownview.CountdownView;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.view.GradationScrollView;
import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class OriginGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private OriginGoodsDetailActivity target;

  /**
   * Each of these eleven fields keeps one clicked view so unbind can remove its listener. Five of
   * them (title, scan, evaluate-more, home, share) back views with no activity field, so these are
   * the binder's only references to those views.
   */
  private View collectClickView;
  private View addLayoutClickView;
  private View explainLayoutClickView;
  private View recommendTitleLayoutClickView;
  private View addCartBtnClickView;
  private View cartBtnClickView;
  private View titleBtnClickView;
  private View scanLayoutClickView;
  private View evaluateMoreLayoutClickView;
  private View homeBtnClickView;
  private View shareBtnClickView;

  @UiThread
  public OriginGoodsDetailActivity_ViewBinding(OriginGoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginGoodsDetailActivity_ViewBinding(final OriginGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view under source and casts it to the given class. The
    // quoted text is used only in the error raised when the view is absent or has another type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.origin_goods_detail_title_scan = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_title_scan, "field 'origin_goods_detail_title_scan'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_scrollView, "field 'scrollView'", GradationScrollView.class);
    target.origin_goods_detail_goods_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_goods_layout, "field 'origin_goods_detail_goods_layout'", LinearLayout.class);
    target.origin_goods_detail_like_recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_like_recyclerView, "field 'origin_goods_detail_like_recyclerView'", RecyclerView.class);
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.origin_detail_banner_layout, "field 'banner_layout'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.origin_detail_banner, "field 'banner'", Banner.class);
    target.origin_detail_outLine = Utils.findRequiredViewAsType(source, R.id.origin_detail_outLine, "field 'origin_detail_outLine'", TextView.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_price_layout, "field 'price_layout'", LinearLayout.class);
    target.origin_goods_detail_price = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_price, "field 'origin_goods_detail_price'", TextView.class);
    target.origin_goods_detail_limit = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_limit, "field 'origin_goods_detail_limit'", TextView.class);
    target.origin_goods_detail_limit_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_limit_layout, "field 'origin_goods_detail_limit_layout'", LinearLayout.class);
    target.detail_limited_CountdownView = Utils.findRequiredViewAsType(source, R.id.detail_limited_CountdownView, "field 'detail_limited_CountdownView'", CountdownView.class);
    target.detail_limited_hint_text = Utils.findRequiredViewAsType(source, R.id.detail_limited_hint_text, "field 'detail_limited_hint_text'", TextView.class);
    // Several ids differ only by a trailing underscore or 1, such as detail_limited_hint_text and
    // detail_limited_hint_text_, or price_layout and price_layout_. Each one is a separate view
    // and field, so renaming one in the layout means changing its own line here.
    target.detail_limited_hint_text_ = Utils.findRequiredViewAsType(source, R.id.detail_limited_hint_text_, "field 'detail_limited_hint_text_'", TextView.class);
    target.price_layout_ = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_price_layout_, "field 'price_layout_'", LinearLayout.class);
    target.origin_goods_detail_price_ = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_price_, "field 'origin_goods_detail_price_'", TextView.class);
    target.origin_goods_detail_price_1 = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_price_1, "field 'origin_goods_detail_price_1'", TextView.class);
    target.origin_goods_detail_limit_ = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_limit_, "field 'origin_goods_detail_limit_'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_content_layout, "field 'content_layout'", LinearLayout.class);
    target.origin_goods_detail_title = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_title, "field 'origin_goods_detail_title'", TextView.class);
    // One local is reused for every view that gets a click listener, so each block assigns it
    // before using it.
    View view;
    // A view that is both a field and a click target is looked up once without a type, then cast
    // for the field. The same object is stored for unbind and given the listener, and the error
    // text names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_collect, "field 'origin_goods_detail_collect' and method 'onOriginGoodsCollectionBtn'");
    target.origin_goods_detail_collect = Utils.castView(view, R.id.origin_goods_detail_collect, "field 'origin_goods_detail_collect'", ImageButton.class);
    collectClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap runs onOriginGoodsCollectionBtn once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.onOriginGoodsCollectionBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_add_layout, "field 'origin_goods_detail_add_layout' and method 'onOriginGoodsDetailAddOnItemBtn'");
    target.origin_goods_detail_add_layout = Utils.castView(view, R.id.origin_goods_detail_add_layout, "field 'origin_goods_detail_add_layout'", LinearLayout.class);
    addLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailAddOnItemBtn();
      }
    });
    // Only a field; no listener is attached to this view here.
    target.tv_add_on_item_rule = Utils.findRequiredViewAsType(source, R.id.tv_add_on_item_rule, "field 'tv_add_on_item_rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_explain_layout, "field 'origin_goods_detail_explain_layout' and method 'onOriginGoodsExplainBtn'");
    target.origin_goods_detail_explain_layout = Utils.castView(view, R.id.origin_goods_detail_explain_layout, "field 'origin_goods_detail_explain_layout'", LinearLayout.class);
    explainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsExplainBtn();
      }
    });
    target.origin_goods_detail_explain_first = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_explain_first, "field 'origin_goods_detail_explain_first'", TextView.class);
    target.origin_goods_detail_explain_second = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_explain_second, "field 'origin_goods_detail_explain_second'", TextView.class);
    target.evaluate_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_evaluate_layout, "field 'evaluate_layout'", LinearLayout.class);
    // The evaluate and recommend lists are cast to CustomRecyclerView, while the like list above
    // is a plain RecyclerView. The layout must declare matching classes or the cast throws.
    target.evaluate_recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_evaluate_recycler, "field 'evaluate_recyclerView'", CustomRecyclerView.class);
    target.recommend_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_recommend_layout, "field 'recommend_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_recommend_title_layout, "field 'origin_goods_detail_recommend_title_layout' and method 'onOriginGoodsRecommendBtn'");
    target.origin_goods_detail_recommend_title_layout = Utils.castView(view, R.id.origin_goods_detail_recommend_title_layout, "field 'origin_goods_detail_recommend_title_layout'", RelativeLayout.class);
    recommendTitleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsRecommendBtn();
      }
    });
    target.origin_goods_detail_recommend_title_icon = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_recommend_title_icon, "field 'origin_goods_detail_recommend_title_icon'", ImageView.class);
    target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_recommend_recyclerView, "field 'recommend_recyclerView'", CustomRecyclerView.class);
    target.webView_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_web_layout, "field 'webView_layout'", LinearLayout.class);
    // This is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so the layout
    // must declare that class for the cast to succeed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_web, "field 'webView'", WebView.class);
    target.origin_goods_detail_bottom_layout = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_bottom_layout, "field 'origin_goods_detail_bottom_layout'", LinearLayout.class);
    // The field add_cart_btn and the handler onOriginGoodsDetailAddCardBtn do not follow the id
    // origin_goods_detail_add_btn. Errors report the field name, not the id.
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_add_btn, "field 'add_cart_btn' and method 'onOriginGoodsDetailAddCardBtn'");
    target.add_cart_btn = Utils.castView(view, R.id.origin_goods_detail_add_btn, "field 'add_cart_btn'", Button.class);
    addCartBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailAddCardBtn();
      }
    });
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.origin_goods_detail_cart_num, "field 'cart_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_cart_btn, "field 'cart_btn' and method 'onOriginGoodsDetailCartBtn'");
    target.cart_btn = Utils.castView(view, R.id.origin_goods_detail_cart_btn, "field 'cart_btn'", ImageButton.class);
    cartBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailCartBtn();
      }
    });
    target.evaluateSummary = Utils.findRequiredViewAsType(source, R.id.evaluate_summary, "field 'evaluateSummary'", TextView.class);
    target.evaluateStar = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluateStar'", TextView.class);
    // From here on the views have no activity field: only a listener is bound, and the private
    // click-view field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_title_btn, "method 'onOriginGoodsDetailBackBtn'");
    titleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_scan_layout, "method 'onOriginGoodsDetailScanLayout'");
    scanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailScanLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_more_layout, "method 'onOriginGoodsEvaluateBtn'");
    evaluateMoreLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsEvaluateBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_home_btn, "method 'onOriginGoodsDetailHomeBtn'");
    homeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailHomeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_goods_detail_share_btn, "method 'onOriginGoodsDetailShareBtn'");
    shareBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginGoodsDetailShareBtn();
      }
    });
  }

  /**
   * The activity's view fields are nulled first. Then each stored click view has its listener set
   * to null and is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    OriginGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments; a field set there but left out here
    // would keep its view after unbind.
    target.titleToolbar = null;
    target.origin_goods_detail_title_scan = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.scrollView = null;
    target.origin_goods_detail_goods_layout = null;
    target.origin_goods_detail_like_recyclerView = null;
    target.banner_layout = null;
    target.banner = null;
    target.origin_detail_outLine = null;
    target.price_layout = null;
    target.origin_goods_detail_price = null;
    target.origin_goods_detail_limit = null;
    target.origin_goods_detail_limit_layout = null;
    target.detail_limited_CountdownView = null;
    target.detail_limited_hint_text = null;
    target.detail_limited_hint_text_ = null;
    target.price_layout_ = null;
    target.origin_goods_detail_price_ = null;
    target.origin_goods_detail_price_1 = null;
    target.origin_goods_detail_limit_ = null;
    target.content_layout = null;
    target.origin_goods_detail_title = null;
    target.origin_goods_detail_collect = null;
    target.origin_goods_detail_add_layout = null;
    target.tv_add_on_item_rule = null;
    target.origin_goods_detail_explain_layout = null;
    target.origin_goods_detail_explain_first = null;
    target.origin_goods_detail_explain_second = null;
    target.evaluate_layout = null;
    target.evaluate_recyclerView = null;
    target.recommend_layout = null;
    target.origin_goods_detail_recommend_title_layout = null;
    target.origin_goods_detail_recommend_title_icon = null;
    target.recommend_recyclerView = null;
    target.webView_layout = null;
    target.webView = null;
    target.origin_goods_detail_bottom_layout = null;
    target.add_cart_btn = null;
    target.cart_num = null;
    target.cart_btn = null;
    target.evaluateSummary = null;
    target.evaluateStar = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reach the activity. Each click view is non-null here, because the constructor either
    // set all eleven or threw.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    addLayoutClickView.setOnClickListener(null);
    addLayoutClickView = null;
    explainLayoutClickView.setOnClickListener(null);
    explainLayoutClickView = null;
    recommendTitleLayoutClickView.setOnClickListener(null);
    recommendTitleLayoutClickView = null;
    addCartBtnClickView.setOnClickListener(null);
    addCartBtnClickView = null;
    cartBtnClickView.setOnClickListener(null);
    cartBtnClickView = null;
    titleBtnClickView.setOnClickListener(null);
    titleBtnClickView = null;
    scanLayoutClickView.setOnClickListener(null);
    scanLayoutClickView = null;
    evaluateMoreLayoutClickView.setOnClickListener(null);
    evaluateMoreLayoutClickView = null;
    homeBtnClickView.setOnClickListener(null);
    homeBtnClickView = null;
    shareBtnClickView.setOnClickListener(null);
    shareBtnClickView = null;
  }
}
