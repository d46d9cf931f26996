/*
 * Looks up each view that NearShopGoodsActivity needs from a root view by resource id, casts it to
 * the expected widget type and stores it in the activity's field. It then attaches a debounced
 * click listener to the tv_enshrine_shop view, and that listener calls the activity's
 * onViewClicked. unbind reverses this: it nulls the same fields, detaches that listener and drops
 * its own reference to the activity, so it can run only once per binding. Every lookup is
 * required, so binding must happen on the UI thread after the layout has been inflated into the
 * root view.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.AddWidget;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.ShopCarView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NearShopGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private NearShopGoodsActivity target;

    /**
     * Keeps the tv_enshrine_shop view so unbind can remove its click listener after the activity's
     * own field has been cleared.
     */
    private View view2131692924;

    @UiThread
    public NearShopGoodsActivity_ViewBinding(NearShopGoodsActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window;
        // setContentView must already have run, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearShopGoodsActivity_ViewBinding(final NearShopGoodsActivity target, View source) {
        // Stored first so unbind can later reach the same activity and clear its fields.
        this.target = target;

        // Each lookup is required: if the id is missing under source, or the view is not of the
        // given class, ButterKnife throws and quotes the field text in the message. A layout edit
        // that drops or retypes one of these views therefore breaks the screen at bind time rather
        // than later.
        target.nearshopToolbar = Utils.findRequiredViewAsType(source, R.id.nearshop_toolbar, "field 'nearshopToolbar'", Toolbar.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.nearshopToolbarTitle = Utils.findRequiredViewAsType(source, R.id.nearshop_toolbar_title, "field 'nearshopToolbarTitle'", TextView.class);
        target.nearshopTitle = Utils.findRequiredViewAsType(source, R.id.nearshop_title, "field 'nearshopTitle'", TextView.class);
        target.onSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_on_sale_count, "field 'onSaleCount'", TextView.class);
        target.nearshopAvatar = Utils.findRequiredViewAsType(source, R.id.nearshop_avatar, "field 'nearshopAvatar'", CircleImageView.class);
        target.nearshopAppBar = Utils.findRequiredViewAsType(source, R.id.nearshop_app_bar, "field 'nearshopAppBar'", AppBarLayout.class);
        target.stairTypeRv = Utils.findRequiredViewAsType(source, R.id.stair_type_rv, "field 'stairTypeRv'", RecyclerView.class);
        target.stairGoodsRv = Utils.findRequiredViewAsType(source, R.id.stair_goods_rv, "field 'stairGoodsRv'", RecyclerView.class);
        target.ivPullBottom = Utils.findRequiredViewAsType(source, R.id.iv_pull_bottom, "field 'ivPullBottom'", ImageView.class);
        target.rlNearshopPingjia = Utils.findRequiredViewAsType(source, R.id.rl_nearshop_pingjia, "field 'rlNearshopPingjia'", RelativeLayout.class);
        target.nearGoodsParent = Utils.findRequiredViewAsType(source, R.id.near_goods_parent, "field 'nearGoodsParent'", CoordinatorLayout.class);
        target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", ShopCarView.class);
        target.llSelectedGoodsClear = Utils.findRequiredViewAsType(source, R.id.ll_selected_goods_clear, "field 'llSelectedGoodsClear'", LinearLayout.class);
        target.selectedGoodsRv = Utils.findRequiredViewAsType(source, R.id.selected_goods_rv, "field 'selectedGoodsRv'", RecyclerView.class);
        target.ivGoodsDetailPopClose = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_pop_close, "field 'ivGoodsDetailPopClose'", ImageView.class);
        target.tvGoodsDetailPopExplain = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_pop_explain, "field 'tvGoodsDetailPopExplain'", TextView.class);
        target.rlGoodsDetailPopExplain = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_pop_explain, "field 'rlGoodsDetailPopExplain'", RelativeLayout.class);
        target.llGoodsDetailBannerAndExplain = Utils.findRequiredViewAsType(source, R.id.ll_Goods_detail_banner_and_explain, "field 'llGoodsDetailBannerAndExplain'", LinearLayout.class);
        target.tvGoodsDetailPopGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_pop_goods_name, "field 'tvGoodsDetailPopGoodsName'", TextView.class);
        // The view with id iv_collect_icon is bound as a Button, so the layout must declare a
        // Button or a subclass of it there, or the cast fails.
        target.mIvCollectIcon = Utils.findRequiredViewAsType(source, R.id.iv_collect_icon, "field 'mIvCollectIcon'", Button.class);
        target.tvGoodsDetailPopGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_pop_goods_price, "field 'tvGoodsDetailPopGoodsPrice'", TextView.class);
        target.tvGoodsDetailPopGoodsDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_pop_goods_discount_price, "field 'tvGoodsDetailPopGoodsDiscountPrice'", TextView.class);
        target.goodsDetailUserIconRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_userIcon_recyclerView, "field 'goodsDetailUserIconRecyclerView'", RecyclerView.class);
        target.goodsDetailRatingBar = Utils.findRequiredViewAsType(source, R.id.goods_detail_rating_bar, "field 'goodsDetailRatingBar'", MaterialRatingBar.class);
        target.llUserIconRatting = Utils.findRequiredViewAsType(source, R.id.ll_user_icon_ratting, "field 'llUserIconRatting'", LinearLayout.class);
        target.tvGoodsDetailPopTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_pop_total, "field 'tvGoodsDetailPopTotal'", TextView.class);
        target.goodsDetailRattingBarEvaluate = Utils.findRequiredViewAsType(source, R.id.goods_detail_rattingBar_evaluate, "field 'goodsDetailRattingBarEvaluate'", MaterialRatingBar.class);
        target.llGoodsDetailPopEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_pop_evaluate, "field 'llGoodsDetailPopEvaluate'", LinearLayout.class);
        target.goodsDetailEvaluateRecycler = Utils.findRequiredViewAsType(source, R.id.goods_detail_evaluate_recycler, "field 'goodsDetailEvaluateRecycler'", RecyclerView.class);
        target.nearGoodsDetailGoodsBanner = Utils.findRequiredViewAsType(source, R.id.near_goods_detail_goods_banner, "field 'nearGoodsDetailGoodsBanner'", Banner.class);
        target.tvRattingBarScore = Utils.findRequiredViewAsType(source, R.id.tv_ratting_bar_score, "field 'tvRattingBarScore'", TextView.class);
        target.tvRattingBarScoreOne = Utils.findRequiredViewAsType(source, R.id.tv_ratting_bar_score_one, "field 'tvRattingBarScoreOne'", TextView.class);
        target.flBannerParent = Utils.findRequiredViewAsType(source, R.id.fl_banner_parent, "field 'flBannerParent'", FrameLayout.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.llEvaluateList = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_list, "field 'llEvaluateList'", LinearLayout.class);
        target.addWidget = Utils.findRequiredViewAsType(source, R.id.add_widget, "field 'addWidget'", AddWidget.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.ivNearShopBack = Utils.findRequiredViewAsType(source, R.id.iv_near_shop_back, "field 'ivNearShopBack'", ImageView.class);
        target.ivNearShopShare = Utils.findRequiredViewAsType(source, R.id.iv_near_shop_share, "field 'ivNearShopShare'", ImageView.class);
        target.nearGoodsSearchEdit = Utils.findRequiredViewAsType(source, R.id.near_goods_search_edit, "field 'nearGoodsSearchEdit'", EditText.class);
        target.nearGoodsSearchEnter = Utils.findRequiredViewAsType(source, R.id.near_goods_search_enter, "field 'nearGoodsSearchEnter'", RelativeLayout.class);
        // This view serves as both a field and a click target, so it is fetched untyped first and
        // cast separately; the description names both uses so a failure message shows which
        // binding broke.
        View view = Utils.findRequiredView(source, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop' and method 'onViewClicked'");
        target.mTvEnshrineShop = Utils.castView(view, R.id.tv_enshrine_shop, "field 'mTvEnshrineShop'", TextView.class);
        // Saved here so unbind can detach the listener without going through the activity's field.
        view2131692924 = view;
        // The debounced listener ignores a click that arrives while an earlier debounced click is
        // still pending on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor's final parameter rather than this.target, so the call
                // works even though unbind later sets that field to null.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the lines below can still reach the
        // activity.
        NearShopGoodsActivity target = this.target;
        // A second call finds null here and throws, which makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity keeps no
        // reference to these views after unbinding.
        target.nearshopToolbar = null;
        target.space = null;
        target.nearshopToolbarTitle = null;
        target.nearshopTitle = null;
        target.onSaleCount = null;
        target.nearshopAvatar = null;
        target.nearshopAppBar = null;
        target.stairTypeRv = null;
        target.stairGoodsRv = null;
        target.ivPullBottom = null;
        target.rlNearshopPingjia = null;
        target.nearGoodsParent = null;
        target.cartView = null;
        target.llSelectedGoodsClear = null;
        target.selectedGoodsRv = null;
        target.ivGoodsDetailPopClose = null;
        target.tvGoodsDetailPopExplain = null;
        target.rlGoodsDetailPopExplain = null;
        target.llGoodsDetailBannerAndExplain = null;
        target.tvGoodsDetailPopGoodsName = null;
        target.mIvCollectIcon = null;
        target.tvGoodsDetailPopGoodsPrice = null;
        target.tvGoodsDetailPopGoodsDiscountPrice = null;
        target.goodsDetailUserIconRecyclerView = null;
        target.goodsDetailRatingBar = null;
        target.llUserIconRatting = null;
        target.tvGoodsDetailPopTotal = null;
        target.goodsDetailRattingBarEvaluate = null;
        target.llGoodsDetailPopEvaluate = null;
        target.goodsDetailEvaluateRecycler = null;
        target.nearGoodsDetailGoodsBanner = null;
        target.tvRattingBarScore = null;
        target.tvRattingBarScoreOne = null;
        target.flBannerParent = null;
        target.tvLine = null;
        target.llEvaluateList = null;
        target.addWidget = null;
        target.rlBg = null;
        target.ivNearShopBack = null;
        target.ivNearShopShare = null;
        target.nearGoodsSearchEdit = null;
        target.nearGoodsSearchEnter = null;
        target.mTvEnshrineShop = null;

        // Detached through the kept reference, because target.mTvEnshrineShop was just set to
        // null.
        view2131692924.setOnClickListener(null);
        view2131692924 = null;
    }
}
