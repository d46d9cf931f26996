/*
 * Finds the search screen's views in a layout, stores them in fields of SearchHatActivity, and
 * wires click handlers for eight of them to the activity's methods, using the ButterKnife runtime.
 * The constructor does all of the wiring at once. unbind reverses it: it nulls the activity's view
 * fields and detaches the listeners from the clickable views kept in this object. A binding can be
 * unbound only once, because a second call throws.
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

public class SearchHatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind and so also marks whether
   * the binding is still live.
   */
  private SearchHatActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields have been nulled; only setOnClickListener is needed, so plain View is enough.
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
  public SearchHatActivity_ViewBinding(SearchHatActivity target) {
    // The window's decor view is used as the root, so every lookup searches the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHatActivity_ViewBinding(final SearchHatActivity target, View source) {
    // The target is stored first so that unbind can later clear the same activity this constructor
    // filled.
    this.target = target;

    View view;
    // The pattern for each clickable view is to find it, cast it to the field's type, save the raw
    // view, then attach a listener. findRequiredView fails when the id is absent, and the
    // description names both the field and the handler so that failure points at the annotation.
    view = Utils.findRequiredView(source, R.id.title_back_search, "field 'titleBackSearch' and method 'backClick'");
    target.titleBackSearch = Utils.castView(view, R.id.title_back_search, "field 'titleBackSearch'", ImageButton.class);
    titleBackSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls backClick only once. The listener captures target,
    // which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // Views that have no handler are found and cast in one call and are not kept here, because
    // unbind only has to null the activity's field for them.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_content, "field 'ivDeleteContent' and method 'deleteContentClick'");
    target.ivDeleteContent = Utils.castView(view, R.id.iv_delete_content, "field 'ivDeleteContent'", ImageView.class);
    ivDeleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'btnSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClick();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText' and method 'comprehensiveClick'");
    target.sortTitleComprehensiveText = Utils.castView(view, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText'", TextView.class);
    sortTitleComprehensiveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprehensiveClick();
      }
    });
    // The price text and image are stored only as fields; a click anywhere in the price area is
    // handled by the enclosing layout bound just below.
    target.sortTitlePriceText = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'sortTitlePriceText'", TextView.class);
    target.sortTitlePriceImage = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'sortTitlePriceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "field 'sortTitlePriceLayout' and method 'priceClick'");
    target.sortTitlePriceLayout = Utils.castView(view, R.id.sort_title_price_layout, "field 'sortTitlePriceLayout'", LinearLayout.class);
    sortTitlePriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText' and method 'salesClick'");
    target.sortTitleSalesVolumeText = Utils.castView(view, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText'", TextView.class);
    sortTitleSalesVolumeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_new_text, "field 'sortTitleNewText' and method 'newClick'");
    target.sortTitleNewText = Utils.castView(view, R.id.sort_title_new_text, "field 'sortTitleNewText'", TextView.class);
    sortTitleNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newClick();
      }
    });
    // The lists, refresh container and layouts bound here have no click handlers; the activity
    // drives them through its own code.
    target.overseasHeaderSelectLayout = Utils.findRequiredViewAsType(source, R.id.overseas_header_select_layout, "field 'overseasHeaderSelectLayout'", LinearLayout.class);
    target.hatRecyclerView = Utils.findRequiredViewAsType(source, R.id.hat_recyclerView, "field 'hatRecyclerView'", RecyclerView.class);
    target.searchHatRefresh = Utils.findRequiredViewAsType(source, R.id.search_hat_refresh, "field 'searchHatRefresh'", SmartRefreshLayout.class);
    target.searchHatLayout = Utils.findRequiredViewAsType(source, R.id.search_hat_layout, "field 'searchHatLayout'", LinearLayout.class);
    target.searchHatRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_hat_refresh_layout, "field 'searchHatRefreshLayout'", LinearLayout.class);
    // Like the other handlers, the history-delete button gets its click listener here.
    view = Utils.findRequiredView(source, R.id.iv_delete_search_hint, "field 'ivDeleteSearchHint' and method 'deleteHistoryClick'");
    target.ivDeleteSearchHint = Utils.castView(view, R.id.iv_delete_search_hint, "field 'ivDeleteSearchHint'", ImageButton.class);
    ivDeleteSearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistoryClick();
      }
    });
    target.searchHatFlow = Utils.findRequiredViewAsType(source, R.id.search_hat_flow, "field 'searchHatFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHatActivity target = this.target;
    // Reading target into a local and nulling the field before clearing makes a second unbind fail
    // fast rather than clear the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is nulled, so the activity no longer holds
    // references into the view hierarchy once bindings are cleared.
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

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target, and each saved view is then released.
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
