/*
 * Binds and clears the three view fields that GroupBuyingFragment marks with @BindView. The
 * constructor finds each view under the source view with a required, typed lookup, and unbind sets
 * them to null again.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyingFragment_ViewBinding implements Unbinder {
  private GroupBuyingFragment target;

  @UiThread
  public GroupBuyingFragment_ViewBinding(GroupBuyingFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvGroupBuyingList = Utils.findRequiredViewAsType(source, R.id.rv_group_buying_list, "field 'rvGroupBuyingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_group_buying_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlGroupBuying = Utils.findRequiredViewAsType(source, R.id.rl_group_buying, "field 'rlGroupBuying'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupBuyingList = null;
    target.refreshLayout = null;
    target.rlGroupBuying = null;
  }
}
