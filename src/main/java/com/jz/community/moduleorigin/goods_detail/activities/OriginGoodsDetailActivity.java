/*
 * Shows the detail page for one goods item. It reads a goods id from the launching intent, then on
 * each refresh asks four controllers and two tasks to load the detail, collection state, explain
 * text, evaluations, recommendations, a paged like list, the cart count and an evaluation summary.
 * The detail controller reports back through onLoadSuccess, which lays out the price, any activity
 * countdown, the title and the web view, while the other callbacks fill the collection and explain
 * views. Scrolling recomputes section offsets that drive the fading toolbar and the four-tab
 * indicator, and tab taps scroll back to those offsets. A not-yet-started activity schedules an Rx
 * countdown that re-runs the whole refresh.
 */
package com.jz.community.moduleorigin.goods_detail.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.bean.TabEntity;
import com.jz.community.basecomm.countdownview.CountdownView;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.view.GradationScrollView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.activity.OriginEvaluateInfoActivity;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateSummary;
import com.jz.community.moduleorigin.goods_detail.adapter.OriginGoodsDetailLikeAdapter;
import com.jz.community.moduleorigin.goods_detail.bean.GoodsExplain;
import com.jz.community.moduleorigin.goods_detail.controller.OriginDetailController;
import com.jz.community.moduleorigin.goods_detail.controller.OriginGoodsDetailAddOnItemController;
import com.jz.community.moduleorigin.goods_detail.controller.OriginGoodsDetailEvaluateController;
import com.jz.community.moduleorigin.goods_detail.controller.OriginGoodsDetailLikeController;
import com.jz.community.moduleorigin.goods_detail.controller.OriginGoodsDetailRecommendController;
import com.jz.community.moduleorigin.goods_detail.task.DetailEvaluateSummaryTask;
import com.jz.community.moduleorigin.goods_detail.task.GetCartNumberTask;
import com.jz.community.moduleorigin.goods_detail.utils.AnimUtils;
import com.jz.community.moduleorigin.goods_detail.widget.ExplainAlertDialog;
import com.jz.community.moduleorigin.home.activities.ScanCodeActivity;
import com.jz.community.moduleorigin.home.bean.OriginGoodsDetail;
import com.jz.community.moduleorigin.home.task.PostShopCartTask;
import com.jz.community.moduleorigin.search.activities.AddOnItemListActivity;
import com.jz.community.moduleorigin.utils.OriginUtils;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registered under a router path so other modules can open it by path, with the goods id passed as
 * the "goodsId" extra. The activity is itself the listener for refresh, tab, scroll, controller,
 * countdown and load-more callbacks, so all UI updates land in the methods below.
 */
@Route(path = "/moduleOrigin/OriginGoodsDetailActivity")
public class OriginGoodsDetailActivity extends BaseMvpActivity implements OnRefreshListener, OnTabSelectListener, GradationScrollView.ScrollViewListener, OriginDetailController.OnLoadListener, OriginDetailController.OnCollectionListener, OriginDetailController.OnExplainListener, CountdownView.OnCountdownEndListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.titleToolbar)
    Toolbar titleToolbar;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner_layout)
    RelativeLayout banner_layout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.origin_detail_outLine)
    TextView origin_detail_outLine;
    @BindView(R.id.origin_goods_detail_title)
    TextView origin_goods_detail_title;
    @BindView(R.id.origin_goods_detail_title_scan)
    ImageView origin_goods_detail_title_scan;
    @BindView(R.id.origin_goods_detail_price)
    TextView origin_goods_detail_price;
    @BindView(R.id.origin_goods_detail_price_1)
    TextView origin_goods_detail_price_1;
    @BindView(R.id.origin_goods_detail_price_)
    TextView origin_goods_detail_price_;
    @BindView(R.id.origin_goods_detail_limit)
    TextView origin_goods_detail_limit;
    @BindView(R.id.origin_goods_detail_limit_)
    TextView origin_goods_detail_limit_;
    @BindView(R.id.detail_limited_hint_text)
    TextView detail_limited_hint_text;
    @BindView(R.id.detail_limited_hint_text_)
    TextView detail_limited_hint_text_;
    @BindView(R.id.detail_limited_CountdownView)
    CountdownView detail_limited_CountdownView;
    /**
     * Shown for activity pricing; handlePriceLimit makes exactly one of this and price_layout_
     * visible, and onScrollChanged measures whichever one is visible.
     */
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    /**
     * Regular-price layout, shown by default at the start of each handlePriceLimit call before any
     * activity branch swaps it for price_layout.
     */
    @BindView(R.id.price_layout_)
    LinearLayout price_layout_;
    @BindView(R.id.origin_goods_detail_limit_layout)
    LinearLayout origin_goods_detail_limit_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.webView_layout)
    LinearLayout webView_layout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.origin_goods_detail_like_recyclerView)
    RecyclerView origin_goods_detail_like_recyclerView;
    @BindView(R.id.recommend_layout)
    LinearLayout recommend_layout;
    @BindView(R.id.recommend_recyclerView)
    CustomRecyclerView recommend_recyclerView;
    @BindView(R.id.origin_goods_detail_recommend_title_layout)
    RelativeLayout origin_goods_detail_recommend_title_layout;
    @BindView(R.id.origin_goods_detail_recommend_title_icon)
    ImageView origin_goods_detail_recommend_title_icon;
    @BindView(R.id.evaluate_layout)
    LinearLayout evaluate_layout;
    @BindView(R.id.evaluate_recyclerView)
    CustomRecyclerView evaluate_recyclerView;
    @BindView(R.id.evaluateSummary)
    TextView evaluateSummary;
    @BindView(R.id.evaluateStar)
    TextView evaluateStar;
    @BindView(R.id.origin_goods_detail_explain_layout)
    LinearLayout origin_goods_detail_explain_layout;
    @BindView(R.id.cart_num)
    TextView cart_num;
    @BindView(R.id.cart_btn)
    ImageButton cart_btn;
    @BindView(R.id.origin_goods_detail_explain_first)
    TextView origin_goods_detail_explain_first;
    @BindView(R.id.origin_goods_detail_explain_second)
    TextView origin_goods_detail_explain_second;
    @BindView(R.id.origin_goods_detail_collect)
    ImageButton origin_goods_detail_collect;
    @BindView(R.id.add_cart_btn)
    Button add_cart_btn;
    @BindView(R.id.origin_goods_detail_goods_layout)
    LinearLayout origin_goods_detail_goods_layout;
    @BindView(R.id.origin_goods_detail_bottom_layout)
    LinearLayout origin_goods_detail_bottom_layout;
    @BindView(R.id.origin_goods_detail_add_layout)
    LinearLayout origin_goods_detail_add_layout;
    @BindView(R.id.tv_add_on_item_rule)
    TextView tv_add_on_item_rule;

    private OriginGoodsDetailRecommendController originGoodsDetailRecommendController;
    private OriginGoodsDetailEvaluateController originGoodsDetailEvaluateController;
    private OriginGoodsDetailLikeController originGoodsDetailLikeController;
    private OriginGoodsDetailAddOnItemController originGoodsDetailAddOnItemController;
    private OriginDetailController originDetailController;
    private OriginGoodsDetailLikeAdapter adapter;
    /**
     * Subscription of the activity-start countdown; it is kept so that a new countdown or
     * onDestroy can dispose the previous one.
     */
    private Disposable interval;
    /**
     * Cumulative bottom offsets, in pixels, of the goods, evaluate and recommend sections. They
     * are recomputed only in onScrollChanged, so they stay 0 until the first scroll event, and
     * onTabSelect reads them to choose scroll targets.
     */
    private int evaluateHeight;
    private int babyLayoutHeight;
    private int recommendHeight;
    /**
     * Last evaluation summary from the task. It may be null, and onOriginGoodsEvaluateBtn then
     * starts the evaluation page without the summary extras.
     */
    private EvaluateSummary evaluateInfo;
    private String goodsId;
    private GoodsExplain goodsExplain;
    /**
     * Mirrors the current collection state from the controller callbacks and chooses the flag
     * passed to setGoodsCollection on the next tap.
     */
    private boolean isCollection;
    /**
     * Read from the intent, defaulting to false, and handed to exitActivityList by the home
     * button.
     */
    private boolean isCollectionList;
    /**
     * Starts as an empty instance so the click handlers can call getters before the first load
     * succeeds; onLoadSuccess replaces it.
     */
    private OriginGoodsDetail originGoodsDetail;
    /**
     * Last positive cart count from loadCartNumber. A zero or empty result leaves the old value,
     * and the add-to-cart animation shows this value.
     */
    private int shopCartNumber;
    @Override
    protected int getContentView() {
        return R.layout.activity_origin_goods_detail;
    }

    @Override
    protected void initView() {
        // The views are bound before this runs, so initIntentData can load the scan icon into its
        // bound ImageView.
        super.initView();
        initIntentData();
        initTabLayout();
        // The tab bar starts fully transparent and fades in through onScrollChanged as the banner
        // scrolls away.
        tabLayout.setAlpha(0);
        setImmersionBar(titleToolbar);
        // The first load also goes through onRefresh into refreshData, which uses every controller
        // built below. The controllers must therefore exist before that callback is delivered.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        // The like list adapter starts empty; the like controller fills it, and load-more requests
        // on its RecyclerView come back to onLoadMoreRequested.
        adapter = new OriginGoodsDetailLikeAdapter(new ArrayList<>(), 0);
        adapter.setOnLoadMoreListener(this, origin_goods_detail_like_recyclerView);
        // Each controller gets the goods id and the views it owns, so the activity only
        // coordinates when they load. The add-on controller is built here but loaded only from
        // onLoadSuccess.
        originDetailController = new OriginDetailController(this, goodsId, smartRefreshLayout,
                banner_layout, banner, origin_detail_outLine);
        originGoodsDetailEvaluateController = new OriginGoodsDetailEvaluateController(this,
                goodsId, evaluate_layout, evaluate_recyclerView);
        originGoodsDetailRecommendController = new OriginGoodsDetailRecommendController(this,
                goodsId, recommend_layout, recommend_recyclerView,
                origin_goods_detail_recommend_title_layout, origin_goods_detail_recommend_title_icon);
        originGoodsDetailLikeController = new OriginGoodsDetailLikeController(this, goodsId,
                adapter, origin_goods_detail_like_recyclerView);
        originGoodsDetailAddOnItemController = new OriginGoodsDetailAddOnItemController(this, goodsId,
                origin_goods_detail_add_layout,tv_add_on_item_rule);
        // All three detail-controller callbacks point at this activity. Without them, collection,
        // explain and load results would never reach the views.
        originDetailController.setOnCollectionListener(this);
        originDetailController.setOnExplainListener(this);
        originDetailController.setOnLoadListener(this);
        scrollView.setScrollViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart badge each time the page comes back to the front, such as after
        // returning from the cart page.
        loadCartNumber();
    }

    private void initIntentData() {
        // Adds this activity to a shared list that exitActivityList later works on when the home
        // button is tapped.
        OriginUtils.GoodsDetail.addActivityList(this);
        isCollectionList = getIntent().getBooleanExtra("isCollectionList", false);
        // The scan icon is loaded from a local mipmap through the image loader, with a default 1:1
        // image as the placeholder.
        BaseImageLoaderUtils.getInstance().loadImage(this, origin_goods_detail_title_scan,
                R.mipmap.icon_scan_code_detail, R.mipmap.default_img_1_1);
        goodsId = getIntent().getStringExtra("goodsId");
        originGoodsDetail = new OriginGoodsDetail();
        // Without a goods id the activity finishes and skips the evaluation summary load. initView
        // still goes on to build the controllers with that id.
        if (Preconditions.isNullOrEmpty(goodsId)) {
            finish();
            return;
        }
        loadEvaluateSummary(goodsId);
    }

    /**
     * One full reload of every section: detail, collection, explain, evaluations, recommendations,
     * the first page of the like list, the cart badge and the evaluation summary. Refreshes and
     * the end of the activity-start countdown both reach it.
     */
    private void refreshData() {
        originDetailController.loadData();
        originDetailController.loadCollection();
        originDetailController.loadExplain();
        originGoodsDetailEvaluateController.loadData();
        originGoodsDetailRecommendController.loadData();
        originGoodsDetailLikeController.loadData(true);
        loadCartNumber();
        loadEvaluateSummary(goodsId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; all loading goes through the controllers and tasks.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more passes false, while refreshData passes true when it asks the like controller
        // for a fresh load.
        originGoodsDetailLikeController.loadData(false);
    }

    private void loadCartNumber() {
        // The market comes from shared preferences, and the first entry of its content list
        // supplies the id sent to GetCartNumberTask, so a stored market with at least one entry is
        // required.
        NearMarket search_market = BaseSpUtils.getInstance().readNearMarket(this);
        ITaskCallbackListener taskCallbackListener = data -> {
            String result = (String) data;
            // An empty result still shows the badge, with empty text.
            if (Preconditions.isNullOrEmpty(result)) {
                SHelper.vis(cart_num);
                cart_num.setText(result);
            } else {
                // Only a positive count is stored and shown. For example, "3" sets shopCartNumber
                // to 3 and shows the badge, while "0" or text that converts to 0 hides it and
                // keeps the earlier shopCartNumber.
                if (ConverterUtils.toInt(result) > 0) {
                    shopCartNumber = ConverterUtils.toInt(result);
                    SHelper.vis(cart_num);
                    cart_num.setText(result);
                } else {
                    SHelper.gone(cart_num);
                }
            }
        };
        new GetCartNumberTask(this, taskCallbackListener).execute(
                search_market.get_embedded().getContent().get(0).getId());
    }

    private void loadEvaluateSummary(String goodsId) {
        new DetailEvaluateSummaryTask(this, false, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object root) {
                EvaluateSummary evaluateSummary = (EvaluateSummary) root;
                // The summary is stored before the empty check, so an empty result also clears any
                // earlier value kept for the evaluation page.
                evaluateInfo = evaluateSummary;
                if (Preconditions.isNullOrEmpty(evaluateSummary)) {
                    return;
                }
                // Qualified with the outer class because the local variable evaluateSummary hides
                // the TextView field of the same name.
                OriginGoodsDetailActivity.this.evaluateSummary.setText(evaluateSummary.getTotalNum());
                evaluateStar.setText(evaluateSummary.getGoodProportion());
            }
        }).execute(goodsId);
    }

    @Override
    public void onLoadSuccess(OriginGoodsDetail originGoodsDetail) {
        this.originGoodsDetail = originGoodsDetail;
        // The add-on item section is loaded only when the activity product value is 0; other
        // values leave that controller idle for this load.
        if(this.originGoodsDetail.getActivityProduct()==0){
            originGoodsDetailAddOnItemController.loadData();
        }
        handlePriceLimit(originGoodsDetail);
        handelTitle(originGoodsDetail);
        handleWebView(originGoodsDetail);
        // Scrolls back to the top after each successful load so the page starts at the banner with
        // the first tab.
        scrollView.scrollTo(0, 0);
        // On success the goods content and bottom bar replace the like list; onLoadFail does the
        // reverse, so the like list is what remains when the detail cannot be loaded.
        SHelper.gone(origin_goods_detail_like_recyclerView);
        SHelper.vis(origin_goods_detail_goods_layout, origin_goods_detail_bottom_layout);
    }

    @Override
    public void onLoadFail() {
        SHelper.gone(origin_goods_detail_goods_layout, origin_goods_detail_bottom_layout);
        SHelper.vis(origin_goods_detail_like_recyclerView);
    }

    @Override
    public void onCollectionSuccess(ShopCollectBean shopCollectBean) {
        // Icon and flag always change together, so the next collection tap sends the state the
        // user sees.
        if (shopCollectBean.isCollection()) {
            origin_goods_detail_collect.setImageResource(R.mipmap.icon_origin_collect_select);
            isCollection = true;
        } else {
            origin_goods_detail_collect.setImageResource(R.mipmap.icon_origin_collect_un_select);
            isCollection = false;
        }
    }

    @Override
    public void onCollectionFail() {
        // A failed lookup is shown as not collected.
        origin_goods_detail_collect.setImageResource(R.mipmap.icon_origin_collect_un_select);
        isCollection = false;
    }

    @Override
    public void onExplainSuccess(GoodsExplain explain) {
        // Kept for the explain dialog, which shows the long title and text; the layout becomes
        // visible only here, after a successful load.
        this.goodsExplain = explain;
        SHelper.vis(origin_goods_detail_explain_layout);
        origin_goods_detail_explain_first.setText(explain.getShortExplainFirst());
        origin_goods_detail_explain_second.setText(explain.getShortExplainSecond());
    }

    @Override
    public void onExplainFail() {
        SHelper.gone(origin_goods_detail_explain_layout);
    }

    private void initTabLayout() {
        // The four titles map to positions 0 to 3, which onTabSelect and onScrollChanged use as
        // goods, evaluate, recommend and details.
        String[] mTitles = {getString(R.string.origin_home_title_baby),
                getString(R.string.origin_home_title_evaluate),
                getString(R.string.origin_home_title_recommend),
                getString(R.string.origin_home_title_details)};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], i, i));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                // Each tab scrolls to the end of the section before it, less 60dp, so the target
                // section shows just below the top bar. For example, with babyLayoutHeight 1500px
                // and a 3.0 density, tab 1 scrolls to 1500 - 180 = 1320.
                scrollView.smoothScrollTo(0, 0);
                break;
            case 1:
                scrollView.smoothScrollTo(0, babyLayoutHeight - SHelper.dp2px(this, 60));
                break;
            case 2:
                scrollView.smoothScrollTo(0, evaluateHeight - SHelper.dp2px(this, 60));
                break;
            case 3:
                scrollView.smoothScrollTo(0, recommendHeight - SHelper.dp2px(this, 60));
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The 68dp added to the scroll position lets section changes and the fade use the point
        // just under the top bar instead of the very top of the content.
        int scrollY = Math.abs(y);
        scrollY += SHelper.dp2px(this, 68);
        // Only the visible price layout counts toward the goods section height, and the add-on
        // layout counts only while it is visible.
        int price_height = 0;
        if (price_layout.getVisibility() == View.VISIBLE) {
            price_height = price_layout.getHeight();
        } else {
            price_height = price_layout_.getHeight();
        }
        int add_layout_height = 0;
        if (origin_goods_detail_add_layout.getVisibility() == View.VISIBLE) {
            add_layout_height = origin_goods_detail_add_layout.getHeight();
        }
        // The goods section spans the banner, price, add-on, title content and explain layouts.
        // The evaluate and recommend offsets then add their own layout heights on top, so each
        // value is the bottom edge of that section.
        babyLayoutHeight = banner_layout.getHeight() + price_height + add_layout_height + content_layout.getHeight()
                + origin_goods_detail_explain_layout.getHeight();
        evaluateHeight = babyLayoutHeight + evaluate_layout.getHeight();
        recommendHeight = evaluateHeight + recommend_layout.getHeight();
        // While the content is at the very top, the tab bar and toolbar background are fully
        // transparent.
        if (Math.abs(y) <= 0) {
            tabLayout.setAlpha(0);
            titleToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY <= banner_layout.getHeight()) {
            // Between the top and the banner's height, opacity follows the ratio. For example,
            // with a banner of 600px, 68dp = 204px and y = 100, scrollY is 304, scale is 0.507,
            // the tab alpha is 0.507 and the toolbar alpha is 129 of 255.
            float scale = (float) scrollY / banner_layout.getHeight();
            float alpha = (255 * scale);
            tabLayout.setAlpha(scale);
            titleToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the banner the bar is fully opaque and the toolbar uses the white color
            // resource.
            tabLayout.setAlpha(1);
            titleToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        if (scrollY <= 0) {
            tabLayout.setCurrentTab(0);
        }
        // The highlighted tab follows which cumulative offset the adjusted scroll position has
        // passed. With offsets of 1500, 2300 and 3000, a scrollY of 1800 selects tab 1 and 3100
        // selects tab 3.
        if (scrollY > 0 && scrollY <= babyLayoutHeight) {
            tabLayout.setCurrentTab(0);
        } else if (scrollY > babyLayoutHeight && scrollY <= evaluateHeight) {
            tabLayout.setCurrentTab(1);
        } else if (scrollY > evaluateHeight && scrollY <= recommendHeight) {
            tabLayout.setCurrentTab(2);
        } else if (scrollY > recommendHeight) {
            tabLayout.setCurrentTab(3);
        }
    }

    private void handlePriceLimit(OriginGoodsDetail originGoodsDetail) {
        // Each call first resets to the regular price layout and hides the secondary hint. The
        // branches below then pick one of three cases: a status other than 3 or 4, an activity
        // with both start and end times, or regular pricing with an optional purchase limit.
        SHelper.vis(price_layout_);
        SHelper.gone(price_layout);
        BaseUtils.setTypefaceAlternateBold(this, origin_goods_detail_price_);
        origin_goods_detail_price_.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(originGoodsDetail.getPrice())));
        // The market price is struck through and prefixed with the yuan sign, and it is set only
        // when the detail has one.
        if (!TextUtils.isEmpty(originGoodsDetail.getMarketPrice())) {
            origin_goods_detail_price_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            origin_goods_detail_price_1.setText("¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(originGoodsDetail.getMarketPrice())));
        }
        SHelper.gone(detail_limited_hint_text_);
        int status = originGoodsDetail.getStatus();
        // With any status other than 3 or 4 the item is shown as ended, the add button is switched
        // to the invalid style and made unclickable, and no activity or limit logic runs.
        if (status != 3 && status != 4) {
            SHelper.vis(origin_goods_detail_limit_layout, detail_limited_hint_text);
            SHelper.gone(detail_limited_CountdownView);
            detail_limited_hint_text.setText(getString(R.string.origin_home_end));
            add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_over_bg);
            add_cart_btn.setText(getString(R.string.origin_goods_invalid));
            add_cart_btn.setClickable(false);
        } else if (!Preconditions.isNullOrEmpty(originGoodsDetail.getActivityStartTime()) &&
                !Preconditions.isNullOrEmpty(originGoodsDetail.getActivityEndTime())) {
            SHelper.vis(price_layout);
            SHelper.gone(price_layout_);
            BaseUtils.setTypefaceAlternateBold(this, origin_goods_detail_price);
            origin_goods_detail_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(originGoodsDetail.getActivityPriceS())));
            // A positive activity quantity shows the per-user limit text, built as a prefix
            // string, the number and a suffix string; otherwise the limit line and its layout are
            // hidden.
            if (originGoodsDetail.getActivityNumS() > 0) {
                SHelper.vis(origin_goods_detail_limit, origin_goods_detail_limit_layout);
                origin_goods_detail_limit.setText(getString(R.string.origin_goods_detail_limit) +
                        ConverterUtils.toString(originGoodsDetail.getActivityNumS()) + getString(R.string.origin_goods_detail_limit_num));
            } else {
                SHelper.gone(origin_goods_detail_limit, origin_goods_detail_limit_layout);
            }
            // All three times are parsed from strings in the detail, so the activity state is
            // judged by the detail's own current time rather than the device clock.
            long currentTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getCurrentTime());
            long startTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getActivityStartTime());
            long endTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getActivityEndTime());
            SHelper.vis(origin_goods_detail_limit_layout);
            // Before the start, the regular price is shown in the main price slot and the activity
            // price goes into the hint with the start hour. The button stays usable, and a
            // countdown is armed to reload the page at the start time.
            if (currentTime < startTime) {
                SHelper.gone(origin_goods_detail_limit);
                origin_goods_detail_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(originGoodsDetail.getPrice())));
                SHelper.vis(detail_limited_hint_text);
                SHelper.gone(detail_limited_CountdownView);
                SHelper.vis(detail_limited_hint_text_);
                detail_limited_hint_text_.setText(RxTimeTool.getHourByTime(startTime) + getString(R.string.origin_home_start));
                detail_limited_hint_text.setText("¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(originGoodsDetail.getActivityPriceS())));
                add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_bg);
                add_cart_btn.setText(getString(R.string.origin_goods_detail_add_cart));
                add_cart_btn.setClickable(true);
                // The delay is in whole seconds, truncating each time separately. For example, a
                // start at 10:00:00.900 and a current time of 09:59:30.200 give 36000 - 35970 =
                // 30, so 31 ticks run and refreshData fires about 30 seconds later.
                refreshCountTime(startTime / 1000 - currentTime / 1000);
            } else if (currentTime > endTime) {
                SHelper.vis(detail_limited_hint_text);
                detail_limited_hint_text.setText("已结束");
                add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_over_bg);
                add_cart_btn.setText("已失效");
                add_cart_btn.setClickable(false);
                SHelper.gone(detail_limited_CountdownView);
            } else {
                // While the activity runs, CountdownView counts the remaining milliseconds to the
                // end, for example 90000 for 90 seconds, and calls onEnd at zero to switch the
                // page to the ended state.
                add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_bg);
                add_cart_btn.setText(getString(R.string.origin_goods_detail_add_cart));
                add_cart_btn.setClickable(true);
                SHelper.gone(detail_limited_hint_text);
                SHelper.vis(detail_limited_CountdownView);
                detail_limited_CountdownView.start(endTime - currentTime);
                detail_limited_CountdownView.setOnCountdownEndListener(this);
            }
        } else {
            // With no activity times, the purchase-limit line needs both the limited flag and a
            // positive count. It is shown at any time when either limit time is missing, and
            // otherwise only while the current time lies within the limited start and stop times,
            // both ends included.
            if (originGoodsDetail.isIsLimited() && originGoodsDetail.getLimitedNum() > 0) {
                origin_goods_detail_limit_.setText(getString(R.string.origin_goods_detail_limit) +
                        ConverterUtils.toString(originGoodsDetail.getLimitedNum()) + getString(R.string.origin_goods_detail_limit_num));
                if (Preconditions.isNullOrEmpty(originGoodsDetail.getLimitedStartTime()) ||
                        Preconditions.isNullOrEmpty(originGoodsDetail.getLimitedStopTime())) {
                    SHelper.vis(origin_goods_detail_limit_);
                } else {
                    long currentTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getCurrentTime());
                    long limitedStartTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getLimitedStartTime());
                    long limitedStopTime = RxTimeTool.string2Milliseconds(originGoodsDetail.getLimitedStopTime());
                    if (currentTime > limitedStopTime || currentTime < limitedStartTime) {
                        SHelper.gone(origin_goods_detail_limit_);
                    } else {
                        SHelper.vis(origin_goods_detail_limit_);
                    }
                }
            } else {
                SHelper.gone(origin_goods_detail_limit_);
            }
            // Regular pricing always leaves the add button active, whether or not the limit line
            // is shown.
            add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_bg);
            add_cart_btn.setText(getString(R.string.origin_goods_detail_add_cart));
            add_cart_btn.setClickable(true);
        }
    }

    /**
     * Emits once per second, starting immediately, for time + 1 ticks, counting down from time to 0.
     * Completion calls refreshData so the page reloads into the running-activity state. A time of
     * 0 completes at once and reloads immediately.
     */
    @SuppressLint("CheckResult")
    private void refreshCountTime(long time) {
        // Disposing first means repeated successful loads never stack countdowns, each of which
        // would trigger its own refreshData.
        dispose();
        interval = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(aLong -> time - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, throwable -> {

                }, () -> {
                    // Only completion has an effect; the ticks and any error are ignored.
                    refreshData();
                });
    }

    private void dispose() {
        // Clearing the field after disposal lets a later call see that no countdown is active.
        if (interval != null && !interval.isDisposed()) {
            interval.dispose();
            interval = null;
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Runs when the running-activity countdown reaches zero and puts the page into the same
        // ended, unclickable state as an invalid status, without reloading.
        SHelper.vis(detail_limited_hint_text);
        SHelper.gone(detail_limited_CountdownView);
        detail_limited_hint_text.setText(getString(R.string.origin_home_end));
        add_cart_btn.setBackgroundResource(R.drawable.origin_add_cart_over_bg);
        add_cart_btn.setText(getString(R.string.origin_goods_invalid));
        add_cart_btn.setClickable(false);
    }

    private void handelTitle(OriginGoodsDetail originGoodsDetail) {
        SHelper.vis(content_layout);
        origin_goods_detail_title.setText(originGoodsDetail.getName());
    }

    private void handleWebView(OriginGoodsDetail originGoodsDetail) {
        // Shows the web view section and loads a fixed address into it each time the detail loads.
        SHelper.vis(webView_layout);
        webView.loadUrl("https://xian.qq.com");
    }

    @OnClick(R.id.origin_goods_detail_back_btn)
    public void onOriginGoodsDetailBackBtn() {
        finish();
    }

    @OnClick(R.id.origin_goods_detail_add_layout)
    public void onOriginGoodsDetailAddOnItemBtn() {
        // The rule text is taken from the view the add-on controller fills, so it is empty until
        // that controller has loaded.
        String rule=tv_add_on_item_rule.getText().toString();
        Intent intent=new Intent(this, AddOnItemListActivity.class);
        intent.putExtra("rule", rule);
        // Uses the id from the loaded detail; before the first successful load this comes from the
        // empty placeholder.
        intent.putExtra("goodsId", originGoodsDetail.getId());
        startActivity(intent);
    }

    @OnClick(R.id.origin_goods_detail_title_scan_layout)
    public void onOriginGoodsDetailScanLayout() {
        // The scanner opens only through the permission helper's callback, with the camera
        // permission requested.
        PermissionUtil.handleRunTimePermis(this, () -> startActivity(new Intent(OriginGoodsDetailActivity.this, ScanCodeActivity.class)), Manifest.permission.CAMERA);
    }

    @OnClick(R.id.origin_goods_detail_collect)
    public void onOriginGoodsCollectionBtn() {
        // Changing the collection needs a logged-in user; the helper's result decides whether
        // anything is sent. The result then comes back through onCollectionSuccess or
        // onCollectionFail.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            if (isCollection) {
                // The flag passed is 1 while the item is shown as collected and 0 while it is not.
                originDetailController.setGoodsCollection(1, goodsId);
            } else {
                originDetailController.setGoodsCollection(0, goodsId);
            }
        }
    }

    @OnClick(R.id.origin_goods_detail_explain_layout)
    public void onOriginGoodsExplainBtn() {
        // Uses the explain data kept by onExplainSuccess; the dialog shows its long title and text
        // with a single acknowledge button.
        new ExplainAlertDialog(this, goodsExplain.getDetailExplainTitle(),
                goodsExplain.getDetailExplain(), getString(R.string.origin_goods_detail_i_know)).show();
    }

    @OnClick(R.id.origin_goods_detail_evaluate_layout_btn)
    public void onOriginGoodsEvaluateBtn() {
        Intent intent = new Intent(this, OriginEvaluateInfoActivity.class);
        intent.putExtra("goodsId", originGoodsDetail.getId());
        intent.putExtra("goodsName", originGoodsDetail.getName());
        // The first image is passed when present, otherwise an empty string, so the evaluation
        // page always receives the goodsImage extra.
        if (originGoodsDetail.getImage() != null && originGoodsDetail.getImage().get(0) != null) {
            intent.putExtra("goodsImage", originGoodsDetail.getImage().get(0));
        } else {
            intent.putExtra("goodsImage", "");
        }
        // The summary extras are added only when the summary task has returned a value.
        if (evaluateInfo != null) {
            intent.putExtra("evaluateGoodProportion", evaluateInfo.getGoodProportion());
            intent.putExtra("evaluateNum", evaluateInfo.getTotalNum());
            intent.putExtra("evaluatePicNum", evaluateInfo.getWithPicNum());
            intent.putExtra("evaluateVideo", evaluateInfo.getWithVideo());
        }
        startActivity(intent);
    }

    @OnClick(R.id.origin_goods_detail_recommend_title_layout)
    public void onOriginGoodsRecommendBtn() {
        // Uses the goods id from the intent instead of the loaded detail's id.
        startActivity(new Intent(OriginGoodsDetailActivity.this, GoodsRecommendActivity.class)
                .putExtra("goodsId", goodsId));
    }

    @OnClick(R.id.origin_goods_detail_home_layout)
    public void onOriginGoodsDetailHomeBtn() {
        // Leaves through the shared activity list started in initIntentData, passing whether the
        // page was opened from the collection list.
        OriginUtils.GoodsDetail.exitActivityList(isCollectionList);
    }

    @OnClick(R.id.cart_btn)
    public void onOriginGoodsDetailCartBtn() {
        // The cart page is opened by router path, and only for a logged-in user.
        if (BaseUserUtils.showIsLoginDialog(this)){
            ARouter.getInstance().build("/moduleShopping/shopCart").navigation();
        }
    }

    @OnClick(R.id.origin_goods_detail_share_btn)
    public void onOriginGoodsDetailShareBtn() {
        ShareInfo shareInfo = new ShareInfo();
        // The share link is a mini-program page path carrying the goods id, sent with the item's
        // name and first image.
        String path = "pages/goodsDetail/goodsDetail?id=" + goodsId;
        shareInfo.setLink(path);
        shareInfo.setSubject(originGoodsDetail.getName());
        shareInfo.setImageUrl(originGoodsDetail.getImage().get(0));
        ShareApi.getInstance().shareWeiXinSmallRoutineForOrigin(this,shareInfo);
    }

    @OnClick(R.id.add_cart_btn)
    public void onOriginGoodsDetailAddCardBtn() {
        // Adding to the cart needs a logged-in user. The task response is read as a NearMarket,
        // and only code 200 counts as success.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            ITaskCallbackListener taskCallbackListener = data -> {
                NearMarket result = (NearMarket) data;
                // An empty response shows a fixed error toast, while any other code shows the
                // server's own message.
                if (Preconditions.isNullOrEmpty(result)) {
                    WpToast.l(OriginGoodsDetailActivity.this, "服务器有误");
                    return;
                }
                if (result.getCode() == 200) {
                    // On success the flying animation starts, the badge count is fetched again,
                    // and other screens are told to refresh their carts.
                    initEventAnim();
                    loadCartNumber();
                    refreshCart();
                } else {
                    WpToast.l(OriginGoodsDetailActivity.this, result.getMessage());
                }
            };
            new PostShopCartTask(OriginGoodsDetailActivity.this,
                    taskCallbackListener).execute(goodsId);
        }
    }

    private void initEventAnim() {
        // A 60 by 60 pixel cart icon is created for AnimUtils to move from the add button to the
        // cart button.
        ImageView addView = new ImageView(this);
        addView.setLayoutParams(new LinearLayout.LayoutParams(60, 60));
        addView.setImageResource(R.mipmap.icon_cart_add);
        AnimUtils anim_utils = new AnimUtils(this, add_cart_btn, cart_btn, addView);
        // After the flight ends, the cart button scales, the badge shows shopCartNumber, and the
        // badge shakes between 0.9 and 1.1 scale for 300 ms.
        anim_utils.addShopCart(() -> {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shop_car_scale);
            cart_btn.startAnimation(animation);
            SHelper.vis(cart_num);
            cart_num.setText(ConverterUtils.toString(shopCartNumber));
            anim_utils.startShakeByPropertyAnim(cart_num, 0.9f, 1.1f, 10f, 300);
        });
    }

    private void refreshCart() {
        // The event is posted on the app's RxBus with its refresh flag set, so any subscriber to
        // ToCartRefreshEvent can reload its cart.
        ToCartRefreshEvent event = new ToCartRefreshEvent();
        event.setShopCartRefresh(true);
        RxBus.getInstance().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending activity-start countdown so its completion cannot call refreshData after
        // the views are gone.
        dispose();
    }
}
