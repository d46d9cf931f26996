/*
 * Shows a scrolling page with a banner, several header sections and a sortable goods list that
 * supports pull-to-refresh and load-more. initView reads the intent extras and builds one
 * controller for each group of views, then starts a refresh. onRefresh asks every header
 * controller to reload and resets sorting to the default, which reloads the goods list through
 * HealthyDataController. The menu controller reports sort taps back through onClick, and both
 * copies of the sort bar are restyled together. AppBarLayout offset changes decide whether the
 * pinned title, the pinned sort bar and the back-to-top button are visible.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyAdapter;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyBannerController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyContentController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyDataController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyGiftController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyMenuController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyRecommendController;
import com.jz.community.moduleshoppingguide.home.ui.controller.HealthyTitleController;
import com.jz.community.moduleshoppingguide.home.utils.HealthyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HealthyKitchenActivity extends BaseMvpActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, HealthyMenuController.OnClickListener, HealthyContentController.OnLoadListener {

    @BindView(R2.id.healthy_banner_layout)
    RelativeLayout healthy_banner_layout;
    @BindView(R2.id.healthy_banner)
    Banner healthy_banner;
    @BindView(R2.id.healthy_title_content_layout)
    LinearLayout healthy_title_content_layout;
    @BindView(R2.id.healthy_header1_recyclerView)
    RecyclerView healthy_header1_recyclerView;
    @BindView(R2.id.healthy_header_gift_layout)
    LinearLayout healthy_header_gift_layout;
    @BindView(R2.id.healthy_gift_recyclerView)
    RecyclerView healthy_gift_recyclerView;
    @BindView(R2.id.healthy_header_recommend_layout)
    LinearLayout healthy_header_recommend_layout;
    @BindView(R2.id.healthy_recommend_recyclerView)
    RecyclerView healthy_recommend_recyclerView;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Inline sort bar inside the scrolling header; the "1" variant below is a pinned copy that is
     * shown once the header scrolls past the content sections.
     */
    @BindView(R2.id.healthy_header_select_layout)
    LinearLayout healthy_header_select_layout;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.healthy_title1_layout)
    LinearLayout healthy_title1_layout;
    @BindView(R2.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R2.id.healthy_tool_bar)
    Toolbar healthy_tool_bar;
    @BindView(R2.id.healthy_title)
    TextView healthy_title;
    @BindView(R2.id.healthy_to_top_btn)
    Button healthy_to_top_btn;
    @BindView(R2.id.healthy_header_select_layout1)
    LinearLayout healthy_header_select_layout1;

    /**
     * First set of sort-bar views: four labels plus the price arrow image. The "_1" set that
     * follows is the same bar in the pinned copy, and every sort change restyles both sets.
     */
    @BindView(R2.id.layout1)
    LinearLayout layout1;
    @BindView(R2.id.textView1)
    TextView textView1;
    @BindView(R2.id.textView2)
    TextView textView2;
    @BindView(R2.id.textView3)
    TextView textView3;
    @BindView(R2.id.textView4)
    TextView textView4;
    @BindView(R2.id.imageView1)
    ImageView imageView1;

    @BindView(R2.id.layout1_1)
    LinearLayout layout1_1;
    @BindView(R2.id.textView1_1)
    TextView textView1_1;
    @BindView(R2.id.textView2_1)
    TextView textView2_1;
    @BindView(R2.id.textView3_1)
    TextView textView3_1;
    @BindView(R2.id.textView4_1)
    TextView textView4_1;
    @BindView(R2.id.imageView1_1)
    ImageView imageView1_1;

    private HealthyBannerController healthyBannerController;
    private HealthyTitleController healthyTitleController;
    private HealthyContentController healthyContentController;
    private HealthyGiftController healthyGiftController;
    private HealthyRecommendController healthyRecommendController;
    private HealthyMenuController healthyMenuController;
    private HealthyDataController healthyDataController;

    private HealthyAdapter adapter;

    /**
     * The current sort key; load-more reuses it so that later pages keep the order already chosen.
     */
    private String paramsSort = "default";
    /**
     * These three start out holding the extra keys they are looked up by; when an extra is absent,
     * the key string itself stays as the value passed to the controllers.
     */
    private String name = "name";
    private String categoryId = "categoryId";
    private String shopId = "shopId";
    /**
     * Set through onTitleContentLoad; until it is true, scrolling does not change the pinned
     * title's visibility.
     */
    private boolean isTitleContentSuccess = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_healthy_kitchen;
    }

    @Override
    protected void initView() {
        // initControllers must run before the title is set so that the name from the intent is
        // shown instead of the key string.
        super.initView();
        initControllers();
        setImmersionBar(healthy_tool_bar);
        healthy_title.setText(name);
        // The listener is registered before autoRefresh so that the automatic refresh reaches
        // onRefresh and performs the first load.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void initControllers() {

        if (getIntent().hasExtra(name)) {
            name = getIntent().getStringExtra(name);
        }

        if (getIntent().hasExtra(categoryId)) {
            categoryId = getIntent().getStringExtra(categoryId);
        }

        if (getIntent().hasExtra(shopId)) {
            shopId = getIntent().getStringExtra(shopId);
        }

        // The adapter starts empty; HealthyDataController owns it and fills it page by page.
        adapter = new HealthyAdapter(new ArrayList<>());
        healthyBannerController = new HealthyBannerController(this,healthy_banner_layout,healthy_banner);
        healthyTitleController = new HealthyTitleController(this,name,shopId,categoryId,healthy_title1_layout,titleRecyclerView);
        healthyContentController = new HealthyContentController(this,name,shopId,categoryId,healthy_title_content_layout,healthy_header1_recyclerView);
        healthyGiftController = new HealthyGiftController(this,healthy_header_gift_layout,healthy_gift_recyclerView);
        healthyRecommendController = new HealthyRecommendController(this,healthy_header_recommend_layout,healthy_recommend_recyclerView);

        healthyMenuController = new HealthyMenuController(this,layout1,textView1,textView2,textView3,textView4,imageView1);
        healthyDataController = new HealthyDataController(this,adapter,smartRefreshLayout,recyclerView, healthy_header_select_layout);

        // Hands the menu controller the pinned copy's views as well, so a tap on either bar
        // reaches onClick.
        healthyMenuController.setViews(layout1_1,textView1_1,textView2_1,textView3_1,textView4_1,imageView1_1);
        healthyContentController.setOnLoadListener(this);
        healthyMenuController.setOnClickListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        healthyBannerController.loadBannerData();
        healthyTitleController.loadListData();
        healthyContentController.loadListData();
        healthyGiftController.loadListData();
        healthyRecommendController.loadListData();
        // Position 0 reloads the goods in default order, so every pull-to-refresh discards any
        // sort the user had picked.
        setMenuClick(0,0);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns no presenter because all loading goes through the controllers.
        return null;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Scrolled distance plus 48dp. For example, i = -500 on a screen where 48dp is 144px gives
        // offset = 644.
        int offset = Math.abs(i) + SHelper.dp2px(this,48.0F);
        // Total height of the four header sections above the inline sort bar. If they add up to
        // 600, the offset of 644 above is past them and the pinned sort bar appears.
        int contentHeight = healthy_banner_layout.getHeight() + healthy_title_content_layout.getHeight() + healthy_header_gift_layout.getHeight() + healthy_header_recommend_layout.getHeight();

        if (isTitleContentSuccess) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns true while any part of the content block is on screen,
            // so the pinned title is shown only after that block has scrolled fully away.
            boolean isVip = healthy_title_content_layout.getGlobalVisibleRect(rect);
            if (isVip) {
                SHelper.gone(healthy_title1_layout);
            } else {
                SHelper.vis(healthy_title1_layout);
            }
        }

        // The heights are 0 before layout has run, so the pinned bar stays hidden until the
        // sections have been measured.
        if (contentHeight > 0) {
            if (offset > contentHeight) {
                SHelper.vis(healthy_header_select_layout1);
            } else {
                SHelper.gone(healthy_header_select_layout1);
            }
        } else {
            SHelper.gone(healthy_header_select_layout1);
        }

        // The back-to-top button appears once the offset, including the extra 48dp, exceeds one
        // screen height.
        int mid = SHelper.getScreenH(this);
        if (offset > mid) {
            SHelper.vis(healthy_to_top_btn);
        } else {
            SHelper.gone(healthy_to_top_btn);
        }
    }

    /**
     * position picks the sort column (0 default, 1 price, 2 sales, 3 newest), and status matters
     * only for price (0 ascending, 1 descending). Both sort bars are restyled first. A price
     * status other than 0 or 1, or a position outside 0–3, only restyles the bars and does not
     * reload anything.
     */
    private void setMenuClick(int position,int status) {
        HealthyUtils.setSort(this,position,status,R.color.login_red,R.color.color_333333,textView1,textView2,textView3,textView4,imageView1);
        HealthyUtils.setSort(this,position,status,R.color.login_red,R.color.color_333333,textView1_1,textView2_1,textView3_1,textView4_1,imageView1_1);
        switch (position) {
            case 0:
                paramsSort = "default";
                // true requests a fresh load, in contrast to the false passed by
                // onLoadMoreRequested when appending the next page.
                healthyDataController.loadListData(true,paramsSort);
                break;
            case 1:
                switch (status) {
                    case 0:
                        paramsSort = "priceasc";
                        healthyDataController.loadListData(true,paramsSort);
                        break;
                    case 1:
                        paramsSort = "pricedesc";
                        healthyDataController.loadListData(true,paramsSort);
                        break;
                }
                break;
            case 2:
                paramsSort = "saledesc";
                healthyDataController.loadListData(true,paramsSort);
                break;
            case 3:
                paramsSort = "createddesc";
                healthyDataController.loadListData(true,paramsSort);
                break;
        }
    }

    @Override
    public void onClick(int position, int status) {
        setMenuClick(position,status);
    }

    @OnClick(R2.id.healthy_to_back)
    public void overSeasBackClick() {
        finish();
    }

    @OnClick(R2.id.healthy_to_search)
    public void overSeasSearchClick() {
        startActivity(new Intent(this,SearchHealthyActivity.class));
    }

    @OnClick(R2.id.healthy_to_top_btn)
    public void overSeasToTopClick() {
        // The controller receives the app bar and the pinned views so that it can reset them along
        // with the list scroll.
        healthyDataController.toTop(appBarLayout,healthy_title1_layout,healthy_header_select_layout1,healthy_to_top_btn);
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page using the sort that is currently active.
        healthyDataController.loadListData(false,paramsSort);
    }

    @Override
    public void onTitleContentLoad(boolean isSuccess) {
        // The content controller reports its load result here, which enables or disables the
        // pinned-title logic in onOffsetChanged.
        isTitleContentSuccess = isSuccess;
    }
}
