/*
 * Binds the search activity's toolbar, search box, history and result areas, sort controls and
 * result list into its fields, and sends clicks to its handler methods. The two-argument
 * constructor does the lookups and attaches the listeners. `unbind` later nulls the activity's
 * fields and removes every listener. Each clickable view is also kept in a field of this class, so
 * `unbind` can still reach it after the activity's fields are cleared. Construct once and unbind
 * once: a second `unbind` throws.
 */
package com.jz.community.moduleorigin.search.activities;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleorigin.R;

public class OriginSearchActivity_ViewBinding implements Unbinder {
    /**
     * Held only until `unbind`. A null value means the bindings were already cleared, which is why
     * a second `unbind` throws.
     */
    private OriginSearchActivity target;

    /**
     * These views are kept here so their listeners can be removed. Four of them (back, search,
     * near delete, price layout) are never stored on the activity at all.
     */
    private View searchClearView;
    private View sortComprehensiveView;
    private View salesVolumeView;
    private View backView;
    private View searchView;
    private View nearDeleteView;
    private View priceLayoutView;

    @UiThread
    public OriginSearchActivity_ViewBinding(OriginSearchActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set. Otherwise each required lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OriginSearchActivity_ViewBinding(final OriginSearchActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under `source` and casts it to the given class. The quoted
        // description is used in the error message when the view is missing or has another type.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.origin_search_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.origin_search_title_search_edit, "field 'search_edit'", NameEditText.class);
        // `search_clear` is both a field and a click target, so it is found once and cast. The
        // same instance then receives the listener.
        target.search_clear = Utils.castView(Utils.findRequiredView(source, R.id.origin_search_title_search_clear, "field 'search_clear' and method 'onOriginSearchClearBtn'"), R.id.origin_search_title_search_clear, "field 'search_clear'", ImageButton.class);
        searchClearView = target.search_clear;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has posted back after the previous one, so a fast double tap calls the handler once.
        searchClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchClearBtn();
            }
        });
        target.history_layout = Utils.findRequiredViewAsType(source, R.id.origin_search_history_layout, "field 'history_layout'", LinearLayout.class);
        target.origin_search_flow = Utils.findRequiredViewAsType(source, R.id.origin_search_flow, "field 'origin_search_flow'", FlowLayout.class);
        target.result_layout = Utils.findRequiredViewAsType(source, R.id.origin_search_result_layout, "field 'result_layout'", LinearLayout.class);
        target.select_layout = Utils.findRequiredViewAsType(source, R.id.origin_categories_select_layout, "field 'select_layout'", LinearLayout.class);
        target.sort_comprehensive = Utils.castView(Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sort_comprehensive' and method 'onOriginSearchSortComprehensive'"), R.id.sort_title_comprehensive_text, "field 'sort_comprehensive'", TextView.class);
        sortComprehensiveView = target.sort_comprehensive;
        sortComprehensiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchSortComprehensive();
            }
        });
        target.sort_price_text = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'sort_price_text'", TextView.class);
        target.sort_price_image = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'sort_price_image'", ImageView.class);
        target.sort_sales_volume = Utils.castView(Utils.findRequiredView(source, R.id.sort_title_sales_volume_text, "field 'sort_sales_volume' and method 'onOriginSearchSalesVolume'"), R.id.sort_title_sales_volume_text, "field 'sort_sales_volume'", TextView.class);
        salesVolumeView = target.sort_sales_volume;
        salesVolumeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchSalesVolume();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_search_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // These views are needed only for their click handlers, so they never reach the activity.
        // One local variable is reused for each lookup.
        View view = Utils.findRequiredView(source, R.id.origin_search_title_back, "method 'onOriginSearchFinishBtn'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchFinishBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.origin_search_title_search, "method 'onOriginSearchBtn'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.origin_search_near_delete, "method 'onOriginSearchClearHistoryBtn'");
        nearDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchClearHistoryBtn();
            }
        });
        // Price sorting is triggered by the whole price layout. `sort_price_text` and
        // `sort_price_image` get no listener of their own.
        view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "method 'onOriginSearchSortPriceDown'");
        priceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOriginSearchSortPriceDown();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OriginSearchActivity target = this.target;
        // Clearing `target` first makes `unbind` one-shot. A repeated call fails with this message
        // instead of acting on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.search_edit = null;
        target.search_clear = null;
        target.history_layout = null;
        target.origin_search_flow = null;
        target.result_layout = null;
        target.select_layout = null;
        target.sort_comprehensive = null;
        target.sort_price_text = null;
        target.sort_price_image = null;
        target.sort_sales_volume = null;
        target.recyclerView = null;

        // The anonymous listeners capture `target`. Detaching them removes the path from each view
        // back to the activity.
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        sortComprehensiveView.setOnClickListener(null);
        sortComprehensiveView = null;
        salesVolumeView.setOnClickListener(null);
        salesVolumeView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        nearDeleteView.setOnClickListener(null);
        nearDeleteView = null;
        priceLayoutView.setOnClickListener(null);
        priceLayoutView = null;
    }
}
