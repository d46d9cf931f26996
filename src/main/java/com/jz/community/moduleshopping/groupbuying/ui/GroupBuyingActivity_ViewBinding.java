/*
 * Butter Knife binder that assigns the activity's four @BindView fields from the given root view
 * and clears them again. The single-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and marks the binder as used, so a second call throws.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyingActivity_ViewBinding implements Unbinder {
    private GroupBuyingActivity target;

    @UiThread
    public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
        // Looks the views up from the whole window, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target, View source) {
        this.target = target;


        // Each lookup fails with the quoted field name if the id is missing or the view has a
        // different type.
        target.rvGroupBuyingList = Utils.findRequiredViewAsType(source, R.id.rv_group_buying_list, "field 'rvGroupBuyingList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_group_buying_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlGroupBuying = Utils.findRequiredViewAsType(source, R.id.rl_group_buying, "field 'rlGroupBuying'", RelativeLayout.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupBuyingActivity target = this.target;
        // A null target means unbind already ran, so a repeated call is rejected rather than
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvGroupBuyingList = null;
        target.refreshLayout = null;
        target.rlGroupBuying = null;
        target.titleToolbar = null;
    }
}
