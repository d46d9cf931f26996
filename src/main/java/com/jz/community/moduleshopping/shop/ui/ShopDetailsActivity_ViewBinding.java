/*
 * Connects the activity's annotated fields to views in its layout and routes six clickable views
 * to onViewClicked. The constructor finds each id under the given root view; ButterKnife's Utils
 * throws when an id is missing or the view has the wrong type, and the description string names
 * the field in that error. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener. unbind clears the activity's view fields and those listeners, and may run
 * only once.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private ShopDetailsActivity target;

    /**
     * These six fields exist only so unbind can remove the click listeners after the target's
     * fields are cleared.
     */
    private View viewTvBack;
    private View viewTvShare;
    private View viewTvEnshrineShop;
    private View viewIviewCallPhone;
    private View viewIviewCallSerivce;
    private View viewBtnLookAllCommodity;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // The description names both the field and the method, so a missing id reports both
        // bindings that need it.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        // castView checks the found view against TextView before assigning it.
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        viewTvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without click handlers use findRequiredViewAsType, which looks up and casts in one
        // call.
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvShopGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_number, "field 'mTvShopGoodsNumber'", TextView.class);
        target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
        target.mTvShopGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_grade, "field 'mTvShopGrade'", TextView.class);
        target.mLlGradeRoot = Utils.findRequiredViewAsType(source, R.id.ll_grade_root, "field 'mLlGradeRoot'", LinearLayout.class);
        // The favorite label is bound as a field, because its text is read as state, and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop' and method 'onViewClicked'");
        target.mTvEnshrineShop = Utils.castView(view, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop'", TextView.class);
        viewTvEnshrineShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvShopComprehensiveGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_comprehensive_grade, "field 'mTvShopComprehensiveGrade'", TextView.class);
        target.mTvShopComprehensiveGradeHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_comprehensive_grade_hint, "field 'mTvShopComprehensiveGradeHint'", TextView.class);
        target.mTvShopGoodsComprehensiveGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_comprehensive_grade, "field 'mTvShopGoodsComprehensiveGrade'", TextView.class);
        target.mTvShopServiceComprehensiveGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_comprehensive_grade, "field 'mTvShopServiceComprehensiveGrade'", TextView.class);
        target.mTvShopExpressComprehensiveGrade = Utils.findRequiredViewAsType(source, R.id.tv_shop_express_comprehensive_grade, "field 'mTvShopExpressComprehensiveGrade'", TextView.class);
        target.mTvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'mTvShopDescribe'", TextView.class);
        target.mTvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'mTvCustomerServicePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iview_call_phone, "field 'mIviewCallPhone' and method 'onViewClicked'");
        target.mIviewCallPhone = Utils.castView(view, R.id.iview_call_phone, "field 'mIviewCallPhone'", ImageView.class);
        viewIviewCallPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iview_call_serivce, "field 'mIviewCallSerivce' and method 'onViewClicked'");
        target.mIviewCallSerivce = Utils.castView(view, R.id.iview_call_serivce, "field 'mIviewCallSerivce'", ImageView.class);
        viewIviewCallSerivce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvShopOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_open_time, "field 'mTvShopOpenTime'", TextView.class);
        target.mBgImageView = Utils.findRequiredViewAsType(source, R.id.bg_imageView, "field 'mBgImageView'", ImageView.class);
        // The id tv_ll_shop_goods_number_root binds to mLlShopGoodsNumberRoot as a LinearLayout.
        target.mLlShopGoodsNumberRoot = Utils.findRequiredViewAsType(source, R.id.tv_ll_shop_goods_number_root, "field 'mLlShopGoodsNumberRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_look_all_commodity, "field 'mBtnLookAllCommodity' and method 'onViewClicked'");
        target.mBtnLookAllCommodity = Utils.castView(view, R.id.btn_look_all_commodity, "field 'mBtnLookAllCommodity'", Button.class);
        viewBtnLookAllCommodity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mBgImageViewMasking = Utils.findRequiredViewAsType(source, R.id.bg_imageView_masking, "field 'mBgImageViewMasking'", ImageView.class);
        // Bound as a plain View, so no type check is made.
        target.view_hint = Utils.findRequiredView(source, R.id.view_hint, "field 'view_hint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy so the activity's fields can still be cleared after this.target is
        // nulled.
        ShopDetailsActivity target = this.target;
        // A second unbind fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity stop holding on to its views.
        target.mTopView = null;
        target.mTvBack = null;
        target.mTvShare = null;
        target.mIvShopIcon = null;
        target.mTvShopName = null;
        target.mTvShopGoodsNumber = null;
        target.mTvShopType = null;
        target.mTvShopGrade = null;
        target.mLlGradeRoot = null;
        target.mTvEnshrineShop = null;
        target.mTvShopComprehensiveGrade = null;
        target.mTvShopComprehensiveGradeHint = null;
        target.mTvShopGoodsComprehensiveGrade = null;
        target.mTvShopServiceComprehensiveGrade = null;
        target.mTvShopExpressComprehensiveGrade = null;
        target.mTvShopDescribe = null;
        target.mTvCustomerServicePhone = null;
        target.mIviewCallPhone = null;
        target.mIviewCallSerivce = null;
        target.mTvShopOpenTime = null;
        target.mBgImageView = null;
        target.mLlShopGoodsNumberRoot = null;
        target.mBtnLookAllCommodity = null;
        target.mBgImageViewMasking = null;
        target.view_hint = null;

        // Removing the listeners breaks the path from each view back to the activity through the
        // anonymous listener.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvEnshrineShop.setOnClickListener(null);
        viewTvEnshrineShop = null;
        viewIviewCallPhone.setOnClickListener(null);
        viewIviewCallPhone = null;
        viewIviewCallSerivce.setOnClickListener(null);
        viewIviewCallSerivce = null;
        viewBtnLookAllCommodity.setOnClickListener(null);
        viewBtnLookAllCommodity = null;
    }
}
