/*
 * Assigns the fragment's four bound views from its inflated root view and nulls them again in
 * unbind. The only constructor takes an explicit source view, since a fragment has no window of
 * its own to search. Each lookup throws if its id is absent or the view has another type.
 */
package com.jz.community.moduleexpress.express.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleexpress.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressHistoryFragment_ViewBinding implements Unbinder {
  private ExpressHistoryFragment target;

  @UiThread
  public ExpressHistoryFragment_ViewBinding(ExpressHistoryFragment target, View source) {
    this.target = target;

    target.expressHistoryList = Utils.findRequiredViewAsType(source, R.id.express_history_list, "field 'expressHistoryList'", RecyclerView.class);
    target.expressHistoryRefresh = Utils.findRequiredViewAsType(source, R.id.express_history_refresh, "field 'expressHistoryRefresh'", SmartRefreshLayout.class);
    target.expressHistoryLayout = Utils.findRequiredViewAsType(source, R.id.express_history_layout, "field 'expressHistoryLayout'", LinearLayout.class);
    target.fragmentOrderParent = Utils.findRequiredViewAsType(source, R.id.fragment_order_parent, "field 'fragmentOrderParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressHistoryFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared first and any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressHistoryList = null;
    target.expressHistoryRefresh = null;
    target.expressHistoryLayout = null;
    target.fragmentOrderParent = null;
  }
}
