/*
 * Looks up CollectShopAndCommodityActivity's view fields by id from a root view, and routes clicks
 * on the right text, the affirm button and the back icon to its onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the field references and the
 * click listeners. It can succeed only once, because the target is nulled and a second call throws
 * IllegalStateException.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;

public class CollectShopAndCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it also serves as the already-unbound marker.
     */
    private CollectShopAndCommodityActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners; the back icon has no field
     * on the activity, so viewIvBack is its only reference here.
     */
    private View viewTvRightText;
    private View viewTvAffirm;
    private View viewIvBack;

    @UiThread
    public CollectShopAndCommodityActivity_ViewBinding(CollectShopAndCommodityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectShopAndCommodityActivity_ViewBinding(final CollectShopAndCommodityActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is absent from the layout, and the description
        // string names the field or method in that error.
        target.mCollectTab = Utils.findRequiredViewAsType(source, R.id.collect_tab, "field 'mCollectTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'mTvRightText' and method 'onViewClicked'");
        target.mTvRightText = Utils.castView(view, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        viewTvRightText = view;
        // DebouncingOnClickListener suppresses clicks that follow each other too closely, so a
        // quick double tap on 编辑 does not toggle edit mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLlOperationRoot = Utils.findRequiredViewAsType(source, R.id.ll_operation_root, "field 'mLlOperationRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
        target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
        viewTvAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", TextView.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
        // The back icon is wired only for clicks; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectShopAndCommodityActivity target = this.target;
        // Guards against unbinding twice: target is nulled below, so a second call fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectTab = null;
        target.mTvRightText = null;
        target.mViewpager = null;
        target.mLlOperationRoot = null;
        target.mTvAffirm = null;
        target.mCheckBox = null;
        target.mTitleToolbar = null;

        // The listeners are detached so these views no longer hold the anonymous listeners that
        // reference the activity.
        viewTvRightText.setOnClickListener(null);
        viewTvRightText = null;
        viewTvAffirm.setOnClickListener(null);
        viewTvAffirm = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
