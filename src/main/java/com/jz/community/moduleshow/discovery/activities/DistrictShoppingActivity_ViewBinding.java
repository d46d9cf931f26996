/*
 * Binds DistrictShoppingActivity's toolbar, share button, refresh layout and list to views by id.
 * It routes share-button clicks to onDistrictShoppingShareBtn. unbind clears those fields and
 * detaches the click listener. Only the share button has a listener, so it is the only view also
 * kept in this object.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DistrictShoppingActivity_ViewBinding implements Unbinder {
    private DistrictShoppingActivity target;

    private View shareBtnView;

    @UiThread
    public DistrictShoppingActivity_ViewBinding(DistrictShoppingActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistrictShoppingActivity_ViewBinding(final DistrictShoppingActivity target, View source) {
        this.target = target;

        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        // One lookup serves as both field value and click target; it throws IllegalStateException
        // if the id is missing or the view is not an ImageButton.
        View view = Utils.findRequiredView(source, R.id.title_share_btn, "field 'title_share_btn' and method 'onDistrictShoppingShareBtn'");
        target.title_share_btn = Utils.castView(view, R.id.title_share_btn, "field 'title_share_btn'", ImageButton.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDistrictShoppingShareBtn();
            }
        });

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.district_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.district_recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistrictShoppingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleToolbar = null;
        target.title_share_btn = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;

        // Detaching the listener drops its reference to the activity, so the button cannot keep
        // the activity alive or call into it after unbind.
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
