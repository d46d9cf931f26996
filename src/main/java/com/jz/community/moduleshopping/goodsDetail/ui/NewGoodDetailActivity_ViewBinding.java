/*
 * Connects NewGoodDetailActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the type of the activity field it fills, and stores it there. Where a
 * click handler exists, it also attaches a debounced listener that forwards to the matching
 * activity method. Views that only carry a handler are kept in this object's own fields and never
 * in the activity. unbind reverses both steps: it nulls every activity view field and removes
 * every listener it set, and it may run only once per binding.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import com.jz.community.basecomm.utils.widget.VideoPlayer;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.view.GradationScrollView;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshopping.R;
import com.tencent.smtt.sdk.WebView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Finds the goods detail views by the ids the activity names and wires its clicks; unbind undoes both.
 */
public class NewGoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null and uses that null to detect a second
     * call.
     */
    private NewGoodDetailActivity target;

    /**
     * Each view* field keeps one view whose click listener this binding set, so unbind can remove
     * exactly those listeners later. There are 23 of them, one per setOnClickListener call in the
     * constructor, and a new handler needs a new field here plus matching lines in unbind.
     */
    private View viewGtTopGiveLayout;
    private View viewGtTopTaxesLl;
    private View viewGtTopSpecLl;
    private View viewGtTopCouponLayout;
    private View viewIvCollectIcon;
    private View viewGoodsExamineLayout;
    private View viewExamineBtn;
    private View viewBadyBtn;
    private View viewEvaluateBtn;
    private View viewGoodsDetailBtn;
    private View viewGoodsDetailCartLl;
    private View viewGoodsDetailCartAddLl;
    private View viewGoodsDetailBuyLl;
    private View viewGoodsDetailRemindingLayout;
    private View viewGoodsDetailHeaderImage;
    private View viewTitleBackLeft;
    private View viewTitleBackRight;
    private View viewLimitListMoreLayout;
    private View viewGoodsDetailServiceLl;
    private View viewGoodsDetailShopLl;
    private View viewPushBuyBonusLl;
    private View viewPushShareBonusLl;
    private View viewRlShopRoot;

    @UiThread
    public NewGoodDetailActivity_ViewBinding(NewGoodDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise the first required lookup throws and no field gets bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGoodDetailActivity_ViewBinding(final NewGoodDetailActivity target, View source) {
        // Stored before any lookup so that unbind can later clear the same activity this
        // constructor filled.
        this.target = target;

        // Reused for every clickable view: it carries the found view through the cast and the
        // listener step before being overwritten by the next lookup.
        View view;
        // findRequiredViewAsType finds and casts in one call and throws IllegalStateException if
        // the id is absent or the class differs. The quoted text only names the field in that
        // error message and has no other effect.
        target.gtTopBanner = Utils.findRequiredViewAsType(source, R.id.gt_top_banner, "field 'gtTopBanner'", Banner.class);
        // Clickable views are found untyped first, then cast separately, so one reference can fill
        // the typed activity field and also receive the listener. The message names both the field
        // and the method, since a missing id breaks both.
        view = Utils.findRequiredView(source, R.id.gt_top_give_layout, "field 'gtTopGiveLayout' and method 'goodsGiveOnClick'");
        target.gtTopGiveLayout = Utils.castView(view, R.id.gt_top_give_layout, "field 'gtTopGiveLayout'", LinearLayout.class);
        // Kept so unbind can remove this view's listener without looking it up again.
        viewGtTopGiveLayout = view;
        // The debouncing listener drops a tap that arrives before the re-enable step it posts to
        // the main thread has run, so a quick double tap calls goodsGiveOnClick once. That block
        // is shared by all such listeners, so a tap on another bound view inside the same window
        // is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures target, so this view holds a path back to the
                // activity until unbind removes the listener.
                target.goodsGiveOnClick();
            }
        });
        target.giveFlowLayout = Utils.findRequiredViewAsType(source, R.id.give_flow_layout, "field 'giveFlowLayout'", FlowLayout.class);
        target.giveMoreTv = Utils.findRequiredViewAsType(source, R.id.give_more_tv, "field 'giveMoreTv'", TextView.class);
        target.gtTopName = Utils.findRequiredViewAsType(source, R.id.gt_top_name, "field 'gtTopName'", TextView.class);
        target.gtTopMsgLl = Utils.findRequiredViewAsType(source, R.id.gt_top_msg_ll, "field 'gtTopMsgLl'", LinearLayout.class);
        target.gtTopPoints = Utils.findRequiredViewAsType(source, R.id.gt_top_points, "field 'gtTopPoints'", TextView.class);
        target.gtTopPointsLl = Utils.findRequiredViewAsType(source, R.id.gt_top_points_ll, "field 'gtTopPointsLl'", LinearLayout.class);
        target.gtTopSaleRl = Utils.findRequiredViewAsType(source, R.id.gt_top_sale_rl, "field 'gtTopSaleRl'", RelativeLayout.class);
        target.gtTopSaleTv = Utils.findRequiredViewAsType(source, R.id.gt_top_sale_tv, "field 'gtTopSaleTv'", TextView.class);
        target.gtTopLimitRemindingTv = Utils.findRequiredViewAsType(source, R.id.gt_top_limit_reminding_tv, "field 'gtTopLimitRemindingTv'", TextView.class);
        // The taxes row follows the same find, cast, store and listen steps as the give layout.
        // Only the id, the field and the handler differ.
        view = Utils.findRequiredView(source, R.id.gt_top_taxes_ll, "field 'gtTopTaxesLl' and method 'gtTopTaxesOnClick'");
        target.gtTopTaxesLl = Utils.castView(view, R.id.gt_top_taxes_ll, "field 'gtTopTaxesLl'", LinearLayout.class);
        viewGtTopTaxesLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gtTopTaxesOnClick();
            }
        });
        // Plain lookups with no handler only fill activity fields. They need no binding-side field
        // and are undone in unbind by nulling the activity field alone.
        target.gtTaxesTv = Utils.findRequiredViewAsType(source, R.id.gt_taxes_tv, "field 'gtTaxesTv'", TextView.class);
        target.gtTopExplain = Utils.findRequiredViewAsType(source, R.id.gt_top_explain, "field 'gtTopExplain'", TextView.class);
        target.gtTopExplainLl = Utils.findRequiredViewAsType(source, R.id.gt_top_explain_ll, "field 'gtTopExplainLl'", LinearLayout.class);
        target.gtTopSpec = Utils.findRequiredViewAsType(source, R.id.gt_top_spec, "field 'gtTopSpec'", TextView.class);
        // The spec row is clickable, while its text gtTopSpec just above is only looked up, so
        // taps on the text reach choiceSpaceOnClick only if it lies inside this row in the layout.
        view = Utils.findRequiredView(source, R.id.gt_top_spec_ll, "field 'gtTopSpecLl' and method 'choiceSpaceOnClick'");
        target.gtTopSpecLl = Utils.castView(view, R.id.gt_top_spec_ll, "field 'gtTopSpecLl'", LinearLayout.class);
        viewGtTopSpecLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.choiceSpaceOnClick();
            }
        });
        target.gtTopFreightTv = Utils.findRequiredViewAsType(source, R.id.gt_top_freight_tv, "field 'gtTopFreightTv'", TextView.class);
        target.gtTopFreightLl = Utils.findRequiredViewAsType(source, R.id.gt_top_freight_ll, "field 'gtTopFreightLl'", LinearLayout.class);
        target.gtTopFreight = Utils.findRequiredViewAsType(source, R.id.gt_top_freight, "field 'gtTopFreight'", TextView.class);
        target.gtTopRightFreight = Utils.findRequiredViewAsType(source, R.id.gt_top_right_freight, "field 'gtTopRightFreight'", TextView.class);
        target.gtTopSecondLl = Utils.findRequiredViewAsType(source, R.id.gt_top_second_ll, "field 'gtTopSecondLl'", LinearLayout.class);
        target.gtTopSecondTv = Utils.findRequiredViewAsType(source, R.id.gt_top_second_tv, "field 'gtTopSecondTv'", TextView.class);
        // If the layout declares a class other than CountdownView for this id, the cast throws
        // here at bind time rather than when the activity first uses the field.
        target.gtTopSecondCount = Utils.findRequiredViewAsType(source, R.id.gt_top_second_count, "field 'gtTopSecondCount'", CountdownView.class);
        target.gtTopStock = Utils.findRequiredViewAsType(source, R.id.gt_top_stock, "field 'gtTopStock'", TextView.class);
        target.gtTopType = Utils.findRequiredViewAsType(source, R.id.gt_top_type, "field 'gtTopType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gt_top_coupon_layout, "field 'gtTopCouponLayout' and method 'goodsDetailCouponOnClick'");
        target.gtTopCouponLayout = Utils.castView(view, R.id.gt_top_coupon_layout, "field 'gtTopCouponLayout'", LinearLayout.class);
        viewGtTopCouponLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goodsDetailCouponOnClick();
            }
        });
        target.gtDistrictTv = Utils.findRequiredViewAsType(source, R.id.gt_district_tv, "field 'gtDistrictTv'", TextView.class);
        target.gtTopShopLl = Utils.findRequiredViewAsType(source, R.id.gt_top_shop_ll, "field 'gtTopShopLl'", LinearLayout.class);
        target.gtTopShopImg = Utils.findRequiredViewAsType(source, R.id.gt_top_shop_img, "field 'gtTopShopImg'", CircleImageView.class);
        target.gtTopShopName = Utils.findRequiredViewAsType(source, R.id.gt_top_shop_name, "field 'gtTopShopName'", TextView.class);
        target.gtTopShopNum = Utils.findRequiredViewAsType(source, R.id.gt_top_shop_num, "field 'gtTopShopNum'", TextView.class);
        target.gtTopShopRv = Utils.findRequiredViewAsType(source, R.id.gt_top_shop_rv, "field 'gtTopShopRv'", RecyclerView.class);
        target.shopGradeLayout = Utils.findRequiredViewAsType(source, R.id.shop_grade_layout, "field 'shopGradeLayout'", LinearLayout.class);
        // Two views call onViewClicked: this collect icon and rl_shop_root at the end of the
        // constructor. The clicked view is passed on so that method can tell the two apart, for
        // example by id.
        view = Utils.findRequiredView(source, R.id.iv_collect_icon, "field 'mIvCollectIcon' and method 'onViewClicked'");
        target.mIvCollectIcon = Utils.castView(view, R.id.iv_collect_icon, "field 'mIvCollectIcon'", ImageButton.class);
        viewIvCollectIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.seckillPriceTv = Utils.findRequiredViewAsType(source, R.id.seckill_price_tv, "field 'seckillPriceTv'", TextView.class);
        // The field name keeps the underscores the activity declares. Renaming it requires
        // changing the activity field, this assignment and the matching line in unbind together.
        view = Utils.findRequiredView(source, R.id.goods_examine_layout, "field 'goods_examine_layout' and method 'examineClick'");
        target.goods_examine_layout = Utils.castView(view, R.id.goods_examine_layout, "field 'goods_examine_layout'", RelativeLayout.class);
        viewGoodsExamineLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.examineClick();
            }
        });
        target.goods_examine_image = Utils.findRequiredViewAsType(source, R.id.goods_examine_image, "field 'goods_examine_image'", ImageView.class);
        // The three buttons that follow the examine button each get their own handler in the same
        // way. A missing id among them stops binding at the first absent one and names it in the
        // exception.
        view = Utils.findRequiredView(source, R.id.examine_btn, "field 'examineBtn' and method 'examineBtnClick'");
        target.examineBtn = Utils.castView(view, R.id.examine_btn, "field 'examineBtn'", Button.class);
        viewExamineBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.examineBtnClick();
            }
        });
        // Ids and method names appear exactly as the layout and activity spell them, so a rename
        // on either side must be mirrored here.
        view = Utils.findRequiredView(source, R.id.bady_btn, "field 'badyBtn' and method 'badyBtnClick'");
        target.badyBtn = Utils.castView(view, R.id.bady_btn, "field 'badyBtn'", Button.class);
        viewBadyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.badyBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'evaluateBtnClick'");
        target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", Button.class);
        viewEvaluateBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.evaluateBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_btn, "field 'goodsDetailBtn' and method 'goodsDetailBtnClick'");
        target.goodsDetailBtn = Utils.castView(view, R.id.goods_detail_btn, "field 'goodsDetailBtn'", Button.class);
        viewGoodsDetailBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goodsDetailBtnClick();
            }
        });
        // From here to the cart row there are only lookups: the review summary area (count, empty
        // text, two lists, three score texts), the see-all row and the notes row. None of them
        // gets a click listener from this binding.
        target.goodsDetailTopLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_top_layout, "field 'goodsDetailTopLayout'", LinearLayout.class);
        target.goodsEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_layout, "field 'goodsEvaluateLayout'", LinearLayout.class);
        target.evaluateNumTv = Utils.findRequiredViewAsType(source, R.id.evaluate_num_tv, "field 'evaluateNumTv'", TextView.class);
        target.evaluateEmptyTv = Utils.findRequiredViewAsType(source, R.id.evaluate_empty_tv, "field 'evaluateEmptyTv'", TextView.class);
        target.evaluateRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_recycler_view, "field 'evaluateRecyclerView'", RecyclerView.class);
        target.dryingRecyclerView = Utils.findRequiredViewAsType(source, R.id.drying_recycler_view, "field 'dryingRecyclerView'", RecyclerView.class);
        target.evaluateGoodsScoreTv = Utils.findRequiredViewAsType(source, R.id.evaluate_goods_score_tv, "field 'evaluateGoodsScoreTv'", TextView.class);
        target.evaluateServiceScoreTv = Utils.findRequiredViewAsType(source, R.id.evaluate_service_score_tv, "field 'evaluateServiceScoreTv'", TextView.class);
        target.evaluateLogisticsScoreTv = Utils.findRequiredViewAsType(source, R.id.evaluate_logistics_score_tv, "field 'evaluateLogisticsScoreTv'", TextView.class);
        target.seeAllEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.see_all_evaluate_layout, "field 'seeAllEvaluateLayout'", LinearLayout.class);
        target.goods_detail_note_layout = Utils.findRequiredViewAsType(source, R.id.goods_detail_note_layout, "field 'goods_detail_note_layout'", LinearLayout.class);
        target.goods_detail_note_num = Utils.findRequiredViewAsType(source, R.id.goods_detail_note_num, "field 'goods_detail_note_num'", TextView.class);
        target.goodsDetailCartTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_cart_tv, "field 'goodsDetailCartTv'", TextView.class);
        target.goodsDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_bottom_layout, "field 'goodsDetailBottomLayout'", LinearLayout.class);
        // The cart, add-to-cart and buy rows each get their own handler in that order. Lookup
        // order affects nothing but which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.goods_detail_cart_ll, "field 'goodsDetailCartLl' and method 'cartOnClick'");
        target.goodsDetailCartLl = Utils.castView(view, R.id.goods_detail_cart_ll, "field 'goodsDetailCartLl'", LinearLayout.class);
        viewGoodsDetailCartLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cartOnClick();
            }
        });
        target.goodsDetailCartLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_cart_layout, "field 'goodsDetailCartLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.goods_detail_cart_add_ll, "field 'goodsDetailCartAddLl' and method 'addCartOnClick'");
        target.goodsDetailCartAddLl = Utils.castView(view, R.id.goods_detail_cart_add_ll, "field 'goodsDetailCartAddLl'", LinearLayout.class);
        viewGoodsDetailCartAddLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addCartOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_buy_ll, "field 'goodsDetailBuyLl' and method 'buyOnClick'");
        target.goodsDetailBuyLl = Utils.castView(view, R.id.goods_detail_buy_ll, "field 'goodsDetailBuyLl'", LinearLayout.class);
        viewGoodsDetailBuyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buyOnClick();
            }
        });
        target.goodsDetailBuyTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_buy_tv, "field 'goodsDetailBuyTv'", TextView.class);
        // The reminding layout is clickable, while the text inside it (next lookup) is only bound
        // for display.
        view = Utils.findRequiredView(source, R.id.goods_detail_reminding_layout, "field 'goodsDetailRemindingLayout' and method 'goodsRemindingOnClick'");
        target.goodsDetailRemindingLayout = Utils.castView(view, R.id.goods_detail_reminding_layout, "field 'goodsDetailRemindingLayout'", RelativeLayout.class);
        viewGoodsDetailRemindingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goodsRemindingOnClick();
            }
        });
        target.goodsDetailRemindingTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_reminding_tv, "field 'goodsDetailRemindingTv'", TextView.class);
        target.goodsDetailFramerPriceLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_framer_price_layout, "field 'goodsDetailFramerPriceLayout'", LinearLayout.class);
        target.goodsLoveTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_love_title_tv, "field 'goodsLoveTitleTv'", TextView.class);
        target.shopLabelTv = Utils.findRequiredViewAsType(source, R.id.shop_label_tv, "field 'shopLabelTv'", TextView.class);
        target.goodsLoveTopPrice = Utils.findRequiredViewAsType(source, R.id.goods_love_top_price, "field 'goodsLoveTopPrice'", TextView.class);
        target.goodsLoveTopGrayPrice = Utils.findRequiredViewAsType(source, R.id.goods_love_top_gray_price, "field 'goodsLoveTopGrayPrice'", TextView.class);
        target.goodsLoveTopGrayLl = Utils.findRequiredViewAsType(source, R.id.goods_love_top_gray_ll, "field 'goodsLoveTopGrayLl'", LinearLayout.class);
        target.goodsDetailHeaderIvLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_header_iv_layout, "field 'goodsDetailHeaderIvLayout'", RelativeLayout.class);
        // The header image is clickable, but the video player bound next is only looked up, and so
        // is the image/video radio group after it. Switching between them is left to activity
        // code, not to a handler set here.
        view = Utils.findRequiredView(source, R.id.goods_detail_header_image, "field 'goodsDetailHeaderImage' and method 'goodsDetailHeaderImageClick'");
        target.goodsDetailHeaderImage = Utils.castView(view, R.id.goods_detail_header_image, "field 'goodsDetailHeaderImage'", ImageView.class);
        viewGoodsDetailHeaderImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goodsDetailHeaderImageClick();
            }
        });
        target.goodsDetailHeaderVideo = Utils.findRequiredViewAsType(source, R.id.goods_detail_header_video, "field 'goodsDetailHeaderVideo'", VideoPlayer.class);
        target.goodsDetailRadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_radio_group_layout, "field 'goodsDetailRadioGroupLayout'", RelativeLayout.class);
        target.goodsDetailRadioGroup = Utils.findRequiredViewAsType(source, R.id.goods_detail_radio_group, "field 'goodsDetailRadioGroup'", RadioGroup.class);
        target.radioBtnImage = Utils.findRequiredViewAsType(source, R.id.radio_btn_image, "field 'radioBtnImage'", RadioButton.class);
        target.radioBtnVideo = Utils.findRequiredViewAsType(source, R.id.radio_btn_video, "field 'radioBtnVideo'", RadioButton.class);
        target.goodsDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_layout, "field 'goodsDetailTabLayout'", LinearLayout.class);
        // Bound as the support-library Toolbar imported above, so the layout must use that same
        // class for the cast to pass.
        target.goodsDetailHomeToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_home_toolbar, "field 'goodsDetailHomeToolbar'", Toolbar.class);
        // Two back buttons, left and right, with separate handlers; a change to one leaves the
        // other untouched.
        view = Utils.findRequiredView(source, R.id.title_back_left, "field 'titleBackLeft' and method 'backOnClick'");
        target.titleBackLeft = Utils.castView(view, R.id.title_back_left, "field 'titleBackLeft'", ImageButton.class);
        viewTitleBackLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_right, "field 'titleBackRight' and method 'backRightOnClick'");
        target.titleBackRight = Utils.castView(view, R.id.title_back_right, "field 'titleBackRight'", ImageButton.class);
        viewTitleBackRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backRightOnClick();
            }
        });
        // GradationScrollView is a custom class from the imported commview package; a layout that
        // uses a plain ScrollView for this id fails the cast here.
        target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.gradation_scroll_view, "field 'gradationScrollView'", GradationScrollView.class);
        target.gt_top_advice_img = Utils.findRequiredViewAsType(source, R.id.gt_top_advice_img, "field 'gt_top_advice_img'", ImageView.class);
        target.couponFlowLayout = Utils.findRequiredViewAsType(source, R.id.coupon_flow_layout, "field 'couponFlowLayout'", FlowLayout.class);
        target.goodsDetailBotLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_bot_ll, "field 'goodsDetailBotLl'", LinearLayout.class);
        target.gtBotLl = Utils.findRequiredViewAsType(source, R.id.gt_bot_ll, "field 'gtBotLl'", LinearLayout.class);
        // This WebView is the class imported from com.tencent.smtt.sdk, not
        // android.webkit.WebView, and the layout must declare that same class for the cast to
        // pass.
        target.gtBotWeb = Utils.findRequiredViewAsType(source, R.id.gt_bot_web, "field 'gtBotWeb'", WebView.class);
        // The last clickable view that also fills an activity field. Every clickable view after it
        // is kept only by this binding.
        view = Utils.findRequiredView(source, R.id.limit_list_more_layout, "field 'limitListMoreLayout' and method 'limitListMoreClick'");
        target.limitListMoreLayout = Utils.castView(view, R.id.limit_list_more_layout, "field 'limitListMoreLayout'", LinearLayout.class);
        viewLimitListMoreLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitListMoreClick();
            }
        });
        target.pushGoodsBottomLayout = Utils.findRequiredViewAsType(source, R.id.push_goods_bottom_layout, "field 'pushGoodsBottomLayout'", LinearLayout.class);
        target.pushBuyBonusTv = Utils.findRequiredViewAsType(source, R.id.push_buy_bonus_tv, "field 'pushBuyBonusTv'", TextView.class);
        target.pushShareBonusTv = Utils.findRequiredViewAsType(source, R.id.push_share_bonus_tv, "field 'pushShareBonusTv'", TextView.class);
        // From here on the views carry only a handler. The error text names just the method, no
        // activity field is assigned, and this binding's own field is the sole reference kept.
        view = Utils.findRequiredView(source, R.id.goods_detail_service_ll, "method 'serviceOnClick'");
        viewGoodsDetailServiceLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.serviceOnClick();
            }
        });
        // Id goods_detail_shop_ll dispatches to shareOnClick, the pairing these two names have in
        // this binding.
        view = Utils.findRequiredView(source, R.id.goods_detail_shop_ll, "method 'shareOnClick'");
        viewGoodsDetailShopLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareOnClick();
            }
        });
        // The two bonus rows are clickable, while their texts pushBuyBonusTv and pushShareBonusTv
        // were bound earlier as plain fields.
        view = Utils.findRequiredView(source, R.id.push_buy_bonus_ll, "method 'pushBuyBonusOnClick'");
        viewPushBuyBonusLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.pushBuyBonusOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.push_share_bonus_ll, "method 'pushShareBonusOnClick'");
        viewPushShareBonusLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.pushShareBonusOnClick();
            }
        });
        // Second view routed to onViewClicked, alongside the collect icon. It gets no activity
        // field, so that method only sees it as its clickedView argument.
        view = Utils.findRequiredView(source, R.id.rl_shop_root, "method 'onViewClicked'");
        viewRlShopRoot = view;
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
        // Read into a local first, so the method can keep nulling the activity's fields after this
        // binding has dropped its own reference.
        NewGoodDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice, so each
        // binding may be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listener work, so this binding stops referring to the
        // activity even if a later step throws.
        this.target = null;

        // Every activity field the constructor assigned is reset to null, in the same order.
        // Handler-only views never had an activity field and so are absent here. Activity code
        // that reads these fields after unbind gets null.
        target.gtTopBanner = null;
        target.gtTopGiveLayout = null;
        target.giveFlowLayout = null;
        target.giveMoreTv = null;
        target.gtTopName = null;
        target.gtTopMsgLl = null;
        target.gtTopPoints = null;
        target.gtTopPointsLl = null;
        target.gtTopSaleRl = null;
        target.gtTopSaleTv = null;
        target.gtTopLimitRemindingTv = null;
        target.gtTopTaxesLl = null;
        target.gtTaxesTv = null;
        target.gtTopExplain = null;
        target.gtTopExplainLl = null;
        target.gtTopSpec = null;
        target.gtTopSpecLl = null;
        target.gtTopFreightTv = null;
        target.gtTopFreightLl = null;
        target.gtTopFreight = null;
        target.gtTopRightFreight = null;
        target.gtTopSecondLl = null;
        target.gtTopSecondTv = null;
        target.gtTopSecondCount = null;
        target.gtTopStock = null;
        target.gtTopType = null;
        target.gtTopCouponLayout = null;
        target.gtDistrictTv = null;
        target.gtTopShopLl = null;
        target.gtTopShopImg = null;
        target.gtTopShopName = null;
        target.gtTopShopNum = null;
        target.gtTopShopRv = null;
        target.shopGradeLayout = null;
        target.mIvCollectIcon = null;
        target.seckillPriceTv = null;
        target.goods_examine_layout = null;
        target.goods_examine_image = null;
        target.examineBtn = null;
        target.badyBtn = null;
        target.evaluateBtn = null;
        target.goodsDetailBtn = null;
        target.goodsDetailTopLayout = null;
        target.goodsEvaluateLayout = null;
        target.evaluateNumTv = null;
        target.evaluateEmptyTv = null;
        target.evaluateRecyclerView = null;
        target.dryingRecyclerView = null;
        target.evaluateGoodsScoreTv = null;
        target.evaluateServiceScoreTv = null;
        target.evaluateLogisticsScoreTv = null;
        target.seeAllEvaluateLayout = null;
        target.goods_detail_note_layout = null;
        target.goods_detail_note_num = null;
        target.goodsDetailCartTv = null;
        target.goodsDetailBottomLayout = null;
        target.goodsDetailCartLl = null;
        target.goodsDetailCartLayout = null;
        target.goodsDetailCartAddLl = null;
        target.goodsDetailBuyLl = null;
        target.goodsDetailBuyTv = null;
        target.goodsDetailRemindingLayout = null;
        target.goodsDetailRemindingTv = null;
        target.goodsDetailFramerPriceLayout = null;
        target.goodsLoveTitleTv = null;
        target.shopLabelTv = null;
        target.goodsLoveTopPrice = null;
        target.goodsLoveTopGrayPrice = null;
        target.goodsLoveTopGrayLl = null;
        target.goodsDetailHeaderIvLayout = null;
        target.goodsDetailHeaderImage = null;
        target.goodsDetailHeaderVideo = null;
        target.goodsDetailRadioGroupLayout = null;
        target.goodsDetailRadioGroup = null;
        target.radioBtnImage = null;
        target.radioBtnVideo = null;
        target.goodsDetailTabLayout = null;
        target.goodsDetailHomeToolbar = null;
        target.titleBackLeft = null;
        target.titleBackRight = null;
        target.gradationScrollView = null;
        target.gt_top_advice_img = null;
        target.couponFlowLayout = null;
        target.goodsDetailBotLl = null;
        target.gtBotLl = null;
        target.gtBotWeb = null;
        target.limitListMoreLayout = null;
        target.pushGoodsBottomLayout = null;
        target.pushBuyBonusTv = null;
        target.pushShareBonusTv = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity. The binding's own field is then nulled too. Each of the 23 views is
        // handled this way, in the order the constructor wired them.
        viewGtTopGiveLayout.setOnClickListener(null);
        viewGtTopGiveLayout = null;
        viewGtTopTaxesLl.setOnClickListener(null);
        viewGtTopTaxesLl = null;
        viewGtTopSpecLl.setOnClickListener(null);
        viewGtTopSpecLl = null;
        viewGtTopCouponLayout.setOnClickListener(null);
        viewGtTopCouponLayout = null;
        viewIvCollectIcon.setOnClickListener(null);
        viewIvCollectIcon = null;
        viewGoodsExamineLayout.setOnClickListener(null);
        viewGoodsExamineLayout = null;
        viewExamineBtn.setOnClickListener(null);
        viewExamineBtn = null;
        viewBadyBtn.setOnClickListener(null);
        viewBadyBtn = null;
        viewEvaluateBtn.setOnClickListener(null);
        viewEvaluateBtn = null;
        viewGoodsDetailBtn.setOnClickListener(null);
        viewGoodsDetailBtn = null;
        // The cart, add-to-cart and buy rows lose their handlers here, so taps on them after
        // unbind do nothing rather than reach the activity.
        viewGoodsDetailCartLl.setOnClickListener(null);
        viewGoodsDetailCartLl = null;
        viewGoodsDetailCartAddLl.setOnClickListener(null);
        viewGoodsDetailCartAddLl = null;
        viewGoodsDetailBuyLl.setOnClickListener(null);
        viewGoodsDetailBuyLl = null;
        viewGoodsDetailRemindingLayout.setOnClickListener(null);
        viewGoodsDetailRemindingLayout = null;
        viewGoodsDetailHeaderImage.setOnClickListener(null);
        viewGoodsDetailHeaderImage = null;
        viewTitleBackLeft.setOnClickListener(null);
        viewTitleBackLeft = null;
        viewTitleBackRight.setOnClickListener(null);
        viewTitleBackRight = null;
        viewLimitListMoreLayout.setOnClickListener(null);
        viewLimitListMoreLayout = null;
        // The handler-only views are released in the same way. This binding's field was their only
        // stored reference, so nulling it leaves the binding holding none of them.
        viewGoodsDetailServiceLl.setOnClickListener(null);
        viewGoodsDetailServiceLl = null;
        viewGoodsDetailShopLl.setOnClickListener(null);
        viewGoodsDetailShopLl = null;
        viewPushBuyBonusLl.setOnClickListener(null);
        viewPushBuyBonusLl = null;
        viewPushShareBonusLl.setOnClickListener(null);
        viewPushShareBonusLl = null;
        // Last of the 23 listener views; after this, no listener set by this binding remains on
        // any view.
        viewRlShopRoot.setOnClickListener(null);
        viewRlShopRoot = null;
    }
}
