/*
 * Binds the views of the receiving-address list screen into the activity's fields and releases
 * them again. The constructor looks up each view by id under a root view and stores it in the
 * matching field. unbind then sets every field to null, and it can run only once per binding.
 */
package com.jz.community.moduleshopping.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class ReceivingAddressListActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null while the views are bound; unbind sets it to null and uses that null to spot
     * a second call.
     */
    private ReceivingAddressListActivity target;

    @UiThread
    public ReceivingAddressListActivity_ViewBinding(ReceivingAddressListActivity target) {
        // The window's decor view is the root, so every lookup below searches the whole activity
        // layout and succeeds only once that layout is in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingAddressListActivity_ViewBinding(ReceivingAddressListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field description goes into that error message.
        target.ll_server_address_scrollView = Utils.findRequiredViewAsType(source, R.id.ll_server_address_scrollView, "field 'll_server_address_scrollView'", NestedScrollView.class);
        target.ll_server_address_errorView = Utils.findRequiredViewAsType(source, R.id.ll_server_address_errorView, "field 'll_server_address_errorView'", FrameLayout.class);
        target.error_tv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error_tv'", TextView.class);
        target.couponListBack = Utils.findRequiredViewAsType(source, R.id.coupon_list_back, "field 'couponListBack'", ImageView.class);
        target.couponListTitle = Utils.findRequiredViewAsType(source, R.id.coupon_list_title, "field 'couponListTitle'", TextView.class);
        target.add_address_iv = Utils.findRequiredViewAsType(source, R.id.add_address_iv, "field 'add_address_iv'", ImageView.class);
        target.customToolBarMenu = Utils.findRequiredViewAsType(source, R.id.custom_tool_bar_menu, "field 'customToolBarMenu'", Toolbar.class);

        // The server-point and own-address views are bound the same way, so all of them must exist
        // in the layout.
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        target.llToChooseServerPoint = Utils.findRequiredViewAsType(source, R.id.ll_to_choose_server_point, "field 'llToChooseServerPoint'", LinearLayout.class);
        target.rvNearestServerPoint = Utils.findRequiredViewAsType(source, R.id.rv_nearest_server_point, "field 'rvNearestServerPoint'", RecyclerView.class);
        target.tvUseforAddress = Utils.findRequiredViewAsType(source, R.id.tv_usefor_address, "field 'tvUseforAddress'", TextView.class);
        target.tvUserManagerLine = Utils.findRequiredViewAsType(source, R.id.tv_user_manager_line, "field 'tvUserManagerLine'", TextView.class);
        target.rvMyAddressList = Utils.findRequiredViewAsType(source, R.id.rv_my_address_list, "field 'rvMyAddressList'", RecyclerView.class);
        target.llMyselfAddress = Utils.findRequiredViewAsType(source, R.id.ll_myself_address, "field 'llMyselfAddress'", LinearLayout.class);
        target.llServerPointUserMassage = Utils.findRequiredViewAsType(source, R.id.ll_server_point_user_massage, "field 'llServerPointUserMassage'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingAddressListActivity target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so any later unbind call hits
        // the check above.
        this.target = null;

        // Nulling the fields leaves the activity holding no references to these views once it is
        // unbound.
        target.ll_server_address_scrollView = null;
        target.ll_server_address_errorView = null;
        target.error_tv = null;
        target.couponListBack = null;
        target.couponListTitle = null;
        target.add_address_iv = null;
        target.customToolBarMenu = null;
        target.ivArrowRight = null;

        target.llToChooseServerPoint = null;
        target.rvNearestServerPoint = null;
        target.tvUseforAddress = null;
        target.tvUserManagerLine = null;
        target.rvMyAddressList = null;
        target.llMyselfAddress = null;
        target.llServerPointUserMassage = null;
    }
}
