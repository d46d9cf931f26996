/*
 * Binds a ShopHomeActivity to its layout. The constructor looks up each view by id, casts it,
 * stores it in the activity's fields, and gives six of the views click listeners that all forward
 * to target.onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once per instance. The six clickable views also get fields of
 * their own because unbind needs them to remove the listeners.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;

/**
 * Finds the shop home views and wires its clicks to onViewClicked; unbind undoes both.
 */
public class ShopHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind; a null here marks the binding as
     * already cleared.
     */
    private ShopHomeActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewBtnToTop;
    private View viewTvMore;
    private View viewTvBack;
    private View viewTvEnshrineShop;
    private View viewRlShopDataRoot;
    private View viewLlShopNameRoot;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * window. Call it after setContentView, or the required lookups throw.
     */
    @UiThread
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view. Each required lookup throws if its id is not found under source, so a
     * layout missing one of these ids fails here rather than at first use.
     */
    @UiThread
    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the handler, and ButterKnife puts it into the
        // exception text when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'mBtnToTop' and method 'onViewClicked'");
        // castView checks that the found view is a Button and throws, naming the field, if it is
        // not.
        target.mBtnToTop = Utils.castView(view, R.id.btn_to_top, "field 'mBtnToTop'", Button.class);
        viewBtnToTop = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view itself, so onViewClicked must tell the six sources
                // apart, for example by id.
                target.onViewClicked(clickedView);
            }
        });
        // Views without clicks use findRequiredViewAsType, which looks up and casts in one step
        // and keeps no extra reference.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mShopHomeTab = Utils.findRequiredViewAsType(source, R.id.shop_home_tab, "field 'mShopHomeTab'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitleShopName = Utils.findRequiredViewAsType(source, R.id.tv_title_shop_name, "field 'mTvTitleShopName'", TextView.class);
        target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTvShopGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_grade, "field 'mTvShopGrade'", TextView.class);
        target.mTvShopGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_number, "field 'mTvShopGoodsNumber'", TextView.class);
        // Typed as plain View, so any view class in the layout passes the cast.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", View.class);
        target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
        // Same pattern as the other clickable views: look up, cast, remember, then attach a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop' and method 'onViewClicked'");
        target.mTvEnshrineShop = Utils.castView(view, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop'", TextView.class);
        viewTvEnshrineShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mBgImageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'mBgImageView'", ImageView.class);
        target.mLlGradeRoot = Utils.findRequiredViewAsType(source, R.id.ll_grade_root, "field 'mLlGradeRoot'", LinearLayout.class);
        target.mBgImageViewMasking = Utils.findRequiredViewAsType(source, R.id.bg_image_view_masking, "field 'mBgImageViewMasking'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_data_root, "field 'mRlShopDataRoot' and method 'onViewClicked'");
        target.mRlShopDataRoot = Utils.castView(view, R.id.rl_shop_data_root, "field 'mRlShopDataRoot'", RelativeLayout.class);
        viewRlShopDataRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_name_root, "field 'mLlShopNameRoot' and method 'onViewClicked'");
        target.mLlShopNameRoot = Utils.castView(view, R.id.ll_shop_name_root, "field 'mLlShopNameRoot'", LinearLayout.class);
        viewLlShopNameRoot = view;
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
        ShopHomeActivity target = this.target;
        // A second call to unbind throws IllegalStateException here, before it can reach the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step so the binding drops its hold on the activity.
        this.target = null;

        // Each bound field in the activity is set to null so the activity no longer points at its
        // views; code that reads these fields after unbind gets null.
        target.mBtnToTop = null;
        target.mCoordinatorLayout = null;
        target.mShopHomeTab = null;
        target.mTvMore = null;
        target.mTvBack = null;
        target.mTvTitleShopName = null;
        target.mTitleRoot = null;
        target.mIvShopIcon = null;
        target.mTvShopName = null;
        target.mViewpager = null;
        target.mTvShopGrade = null;
        target.mTvShopGoodsNumber = null;
        target.mTopView = null;
        target.mTvShopType = null;
        target.mTvEnshrineShop = null;
        target.mAppBarLayout = null;
        target.mBgImageView = null;
        target.mLlGradeRoot = null;
        target.mBgImageViewMasking = null;
        target.mRlShopDataRoot = null;
        target.mLlShopNameRoot = null;

        // Each listener captures target, so removing it drops that reference from the view; the
        // saved view field is then nulled as well.
        viewBtnToTop.setOnClickListener(null);
        viewBtnToTop = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvEnshrineShop.setOnClickListener(null);
        viewTvEnshrineShop = null;
        viewRlShopDataRoot.setOnClickListener(null);
        viewRlShopDataRoot = null;
        viewLlShopNameRoot.setOnClickListener(null);
        viewLlShopNameRoot = null;
    }
}
