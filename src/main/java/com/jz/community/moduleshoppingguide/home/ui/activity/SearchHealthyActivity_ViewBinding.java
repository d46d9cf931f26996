/*
 * Binds the search screen's views into a SearchHealthyActivity and wires its click handlers. The
 * constructor looks up each required view by id under the source view, casts it to the declared
 * widget type and stores it in the activity's field. Eight of those views also get a
 * DebouncingOnClickListener that forwards to an activity method, and those eight are kept in this
 * object's own fields. unbind may run only once after construction: it clears the activity's
 * fields, detaches the eight listeners and drops the kept references.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchHealthyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private SearchHealthyActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can still remove the listener after the
   * activity's fields have been nulled.
   */
  private View titleBackSearchView;
  private View ivDeleteContentView;
  private View btnSearchView;
  private View sortTitleComprehensiveTextView;
  private View sortTitlePriceLayoutView;
  private View sortTitleSalesVolumeTextView;
  private View sortTitleNewTextView;
  private View ivDeleteSearchHintView;

  @UiThread
  public SearchHealthyActivity_ViewBinding(SearchHealthyActivity target) {
    // The window's decor view is the search root, so every id below must already be in the
    // activity's inflated content; if the content layout is not set yet, the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHealthyActivity_ViewBinding(final SearchHealthyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an IllegalStateException that names the field
    // and the method from this description string. A layout without one of these ids therefore
    // fails here instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.title_back_search, "field 'titleBackSearch' and method 'backClick'");
    // castView throws if the found view is not an ImageButton, and the message reports the field
    // name.
    target.titleBackSearch = Utils.castView(view, R.id.title_back_search, "field 'titleBackSearch'", ImageButton.class);
    titleBackSearchView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled on the main thread. A fast double tap therefore calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    // Views with no handler use findRequiredViewAsType, which looks up and casts in one step and
    // keeps no View reference in this object.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_content, "field 'ivDeleteContent' and method 'deleteContentClick'");
    target.ivDeleteContent = Utils.castView(view, R.id.iv_delete_content, "field 'ivDeleteContent'", ImageView.class);
    ivDeleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'btnSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchClick();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText' and method 'comprehensiveClick'");
    target.sortTitleComprehensiveText = Utils.castView(view, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText'", TextView.class);
    sortTitleComprehensiveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comprehensiveClick();
      }
    });
    target.sortTitlePriceText = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'sortTitlePriceText'", TextView.class);
    target.sortTitlePriceImage = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'sortTitlePriceImage'", ImageView.class);
    // The price sort handler sits on the enclosing layout, not on the price text or image. A tap
    // anywhere in the layout reaches priceClick, unless a child view handles the click itself.
    view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "field 'sortTitlePriceLayout' and method 'priceClick'");
    target.sortTitlePriceLayout = Utils.castView(view, R.id.sort_title_price_layout, "field 'sortTitlePriceLayout'", LinearLayout.class);
    sortTitlePriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText' and method 'salesClick'");
    target.sortTitleSalesVolumeText = Utils.castView(view, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText'", TextView.class);
    sortTitleSalesVolumeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.salesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_new_text, "field 'sortTitleNewText' and method 'newClick'");
    target.sortTitleNewText = Utils.castView(view, R.id.sort_title_new_text, "field 'sortTitleNewText'", TextView.class);
    sortTitleNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newClick();
      }
    });
    target.overseasHeaderSelectLayout = Utils.findRequiredViewAsType(source, R.id.overseas_header_select_layout, "field 'overseasHeaderSelectLayout'", LinearLayout.class);
    target.hatRecyclerView = Utils.findRequiredViewAsType(source, R.id.hat_recyclerView, "field 'hatRecyclerView'", RecyclerView.class);
    target.searchHatRefresh = Utils.findRequiredViewAsType(source, R.id.search_hat_refresh, "field 'searchHatRefresh'", SmartRefreshLayout.class);
    target.searchHatLayout = Utils.findRequiredViewAsType(source, R.id.search_hat_layout, "field 'searchHatLayout'", LinearLayout.class);
    target.searchHatRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_hat_refresh_layout, "field 'searchHatRefreshLayout'", LinearLayout.class);
    // The history-delete button is the last view wired to a handler; unbind detaches it last as
    // well.
    view = Utils.findRequiredView(source, R.id.iv_delete_search_hint, "field 'ivDeleteSearchHint' and method 'deleteHistoryClick'");
    target.ivDeleteSearchHint = Utils.castView(view, R.id.iv_delete_search_hint, "field 'ivDeleteSearchHint'", ImageButton.class);
    ivDeleteSearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteHistoryClick();
      }
    });
    // The flow layout is only assigned; no listener is attached here.
    target.searchHatFlow = Utils.findRequiredViewAsType(source, R.id.search_hat_flow, "field 'searchHatFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHealthyActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are cleared, so a repeated call stops at the
    // check above.
    this.target = null;

    // After this point every bound field on the activity reads null, and any code that uses them
    // after unbind must allow for that.
    target.titleBackSearch = null;
    target.etSearchContent = null;
    target.ivDeleteContent = null;
    target.btnSearch = null;
    target.titleToolbar = null;
    target.sortTitleComprehensiveText = null;
    target.sortTitlePriceText = null;
    target.sortTitlePriceImage = null;
    target.sortTitlePriceLayout = null;
    target.sortTitleSalesVolumeText = null;
    target.sortTitleNewText = null;
    target.overseasHeaderSelectLayout = null;
    target.hatRecyclerView = null;
    target.searchHatRefresh = null;
    target.searchHatLayout = null;
    target.searchHatRefreshLayout = null;
    target.ivDeleteSearchHint = null;
    target.searchHatFlow = null;

    // Each anonymous listener holds the activity, so removing it lets the views stop keeping the
    // activity reachable.
    titleBackSearchView.setOnClickListener(null);
    titleBackSearchView = null;
    ivDeleteContentView.setOnClickListener(null);
    ivDeleteContentView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    sortTitleComprehensiveTextView.setOnClickListener(null);
    sortTitleComprehensiveTextView = null;
    sortTitlePriceLayoutView.setOnClickListener(null);
    sortTitlePriceLayoutView = null;
    sortTitleSalesVolumeTextView.setOnClickListener(null);
    sortTitleSalesVolumeTextView = null;
    sortTitleNewTextView.setOnClickListener(null);
    sortTitleNewTextView = null;
    ivDeleteSearchHintView.setOnClickListener(null);
    ivDeleteSearchHintView = null;
  }
}
