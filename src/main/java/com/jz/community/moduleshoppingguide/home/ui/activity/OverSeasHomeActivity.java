/*
 * Builds a screen with a collapsing header of sections above a sortable, paged product list. Each
 * header section is handed to its own controller, and onRefresh asks every controller to load
 * again and resets the list sort to the first menu entry. App bar scrolling shows or hides a
 * second title strip, a second sort bar and a back-to-top button. Sort choices come back through
 * the menu controller's onClick and are mirrored on both sort bars. The chosen key is kept so that
 * later load-more requests use the same order.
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
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasAdapter;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasBannerController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasBigAreaController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasContentController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasDataController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasGiftController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasMenuController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasRecommendController;
import com.jz.community.moduleshoppingguide.home.ui.controller.OverSeasTitleController;
import com.jz.community.moduleshoppingguide.home.utils.OverSeasUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Acts as the listener for pull-to-refresh, app bar offset changes, the adapter's load-more
 * request, sort menu clicks and the content controller's load result, so every change of screen
 * state passes through this class.
 */
public class OverSeasHomeActivity extends BaseMvpActivity implements OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, OverSeasMenuController.OnClickListener,
        OverSeasContentController.OnLoadListener {

    @BindView(R2.id.overseas_tool_bar)
    Toolbar overseas_tool_bar;
    @BindView(R2.id.overseas_title)
    TextView overseas_title;

    @BindView(R2.id.overseas_header_introduce_layout)
    LinearLayout overseas_header_introduce_layout;
    @BindView(R2.id.overseas_header_select_layout)
    LinearLayout overseas_header_select_layout;
    @BindView(R2.id.overseas_header_select_layout1)
    LinearLayout overseas_header_select_layout1;
    @BindView(R2.id.overseas_title1_layout)
    LinearLayout overseas_title1_layout;

    @BindView(R2.id.overseas_title1_recyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R2.id.overseas_banner_layout)
    RelativeLayout overseas_banner_layout;
    @BindView(R2.id.overseas_banner)
    Banner overseas_banner;

    @BindView(R2.id.overseas_title_content_layout)
    LinearLayout overseas_title_content_layout;

    @BindView(R2.id.overseas_header_big_area_layout)
    LinearLayout overseas_header_big_area_layout;
    @BindView(R2.id.overseas_header2_recyclerView)
    RecyclerView overseas_header2_recyclerView;
    @BindView(R2.id.overseas_header2_layout)
    LinearLayout overseas_header2_layout;

    @BindView(R2.id.overseas_header_gift_layout)
    LinearLayout overseas_header_gift_layout;
    @BindView(R2.id.overseas_gift_recyclerView)
    RecyclerView overseas_gift_recyclerView;

    @BindView(R2.id.overseas_header_recommend_layout)
    LinearLayout overseas_header_recommend_layout;
    @BindView(R2.id.overseas_recommend_recyclerView)
    RecyclerView overseas_recommend_recyclerView;

    @BindView(R2.id.overseas_header1_recyclerView)
    RecyclerView overseas_header1_recyclerView;
    @BindView(R2.id.overseas_RefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.overseas_AppBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.overseas_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.overseas_to_top_btn)
    Button overseas_to_top_btn;

    /**
     * First set of sort bar views, passed to the menu controller's constructor; the _1 set below
     * is the second set, registered through setViews.
     */
    @BindView(R2.id.sort_title_price_layout)
    LinearLayout layout1;
    @BindView(R2.id.sort_title_comprehensive_text)
    TextView textView1;
    @BindView(R2.id.sort_title_price_text)
    TextView textView2;
    @BindView(R2.id.sort_title_sales_volume_text)
    TextView textView3;
    @BindView(R2.id.sort_title_new_text)
    TextView textView4;
    @BindView(R2.id.sort_title_price_image)
    ImageView imageView1;

    /**
     * Second set of sort bar views; setMenuClick styles it exactly like the first set, so both
     * always show the same selection.
     */
    @BindView(R2.id.sort_title_price_layout1)
    LinearLayout layout1_1;
    @BindView(R2.id.sort_title_comprehensive_text1)
    TextView textView1_1;
    @BindView(R2.id.sort_title_price_text1)
    TextView textView2_1;
    @BindView(R2.id.sort_title_sales_volume_text1)
    TextView textView3_1;
    @BindView(R2.id.sort_title_new_text1)
    TextView textView4_1;
    @BindView(R2.id.sort_title_price_image1)
    ImageView imageView1_1;

    private OverSeasBannerController overSeasBannerController;
    private OverSeasTitleController overSeasTitleController;
    private OverSeasContentController overSeasContentController;
    private OverSeasDataController overSeasDataController;
    private OverSeasBigAreaController overSeasBigAreaController;
    private OverSeasGiftController overSeasGiftController;
    private OverSeasRecommendController overSeasRecommendController;
    private OverSeasMenuController overSeasMenuController;

    /**
     * Created empty in initControllers and handed to the data controller together with the main
     * list view.
     */
    private OverSeasAdapter adapter;
    /**
     * Sort key of the last applied menu choice; onLoadMoreRequested reuses it so further pages
     * keep that order. It starts as default, the same key that position 0 sets.
     */
    private String paramsSort = "default"; // 排序参数

    /**
     * Each of these three starts as the Intent extra key it is looked up under, and
     * initControllers replaces it with the extra's value when the Intent carries that extra; name
     * also becomes the toolbar title.
     */
    private String name = "name";
    private String categoryId = "categoryId";
    private String shopId = "shopId";

    /**
     * Set by onTitleContentLoad; until the content controller reports success, onOffsetChanged
     * leaves the second title strip as it is.
     */
    private boolean isTitleContentSuccess = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_overseas_home;
    }

    /**
     * Order matters: initControllers reads the Intent extras before name is shown in the toolbar,
     * and the refresh listener is registered before autoRefresh so that the refresh started there
     * reaches onRefresh and loads every section.
     */
    @Override
    protected void initView() {
        super.initView();
        initControllers();
        setImmersionBar(overseas_tool_bar);
        overseas_title.setText(name);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * The extras are read first because the title and content controllers receive name, shopId and
     * categoryId as constructor arguments and do not see later reassignments of these fields.
     */
    private void initControllers(){
        if (getIntent().hasExtra(name)){
            name = getIntent().getStringExtra(name);
        }

        if (getIntent().hasExtra(categoryId)){
            categoryId = getIntent().getStringExtra(categoryId);
        }

        if (getIntent().hasExtra(shopId)){
            shopId = getIntent().getStringExtra(shopId);
        }
        adapter = new OverSeasAdapter(new ArrayList<>());
        overSeasBannerController = new OverSeasBannerController(this, overseas_banner_layout, overseas_banner);
        overSeasTitleController = new OverSeasTitleController(this, name, shopId, categoryId,
                overseas_title1_layout, titleRecyclerView);
        overSeasContentController = new OverSeasContentController(this, name, shopId, categoryId,
                overseas_title_content_layout, overseas_header1_recyclerView);
        overSeasBigAreaController = new OverSeasBigAreaController(this, overseas_header_big_area_layout,
                overseas_header2_recyclerView, overseas_header2_layout);
        overSeasGiftController = new OverSeasGiftController(this,
                overseas_header_gift_layout, overseas_gift_recyclerView);
        overSeasRecommendController = new OverSeasRecommendController(this,
                overseas_header_recommend_layout, overseas_recommend_recyclerView);
        overSeasMenuController = new OverSeasMenuController(this,
                layout1, textView1, textView2, textView3, textView4, imageView1);
        overSeasDataController = new OverSeasDataController(this, adapter,
                smartRefreshLayout, recyclerView, overseas_header_introduce_layout,
                overseas_header_select_layout);

        // The menu controller gets both sort bars, the second one through setViews, and reports
        // clicks back through onClick.
        overSeasMenuController.setViews(layout1_1, textView1_1, textView2_1, textView3_1, textView4_1, imageView1_1);
        overSeasContentController.setOnLoadListener(this);
        overSeasMenuController.setOnClickListener(this);

        adapter.setOnLoadMoreListener(this, recyclerView);

    }

    /**
     * Reloads each header section and then calls setMenuClick(0, 0), which resets both sort bars
     * to the first entry and reloads the list with the default key, so a pull-to-refresh also
     * drops any chosen sort.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        overSeasBannerController.loadBannerData();
        overSeasTitleController.loadListData();
        overSeasContentController.loadListData();
        overSeasBigAreaController.loadListData();
        overSeasGiftController.loadListData();
        overSeasRecommendController.loadListData();
        setMenuClick(0, 0);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsed distance of the app bar plus 48dp; for example, an offset of -600 px on a 3x
        // density screen gives 600 + 144 = 744 px.
        int appBarLayoutHeight = Math.abs(verticalOffset)+SHelper.dp2px(this, 48.0F);

        // Total height of the header sections above the list; it is 0 before layout, and the
        // tempHeight > 0 test below then keeps the second sort bar hidden.
        int tempHeight = overseas_banner_layout.getHeight()+overseas_title_content_layout.getHeight()+
                overseas_header_big_area_layout.getHeight()+overseas_header_gift_layout.getHeight()+
                overseas_header_recommend_layout.getHeight()+overseas_header_introduce_layout.getHeight();

        if (isTitleContentSuccess){

            Rect rect = new Rect();
            // getGlobalVisibleRect returns false once the content section has scrolled fully off
            // screen, and the second title strip is then shown in its place.
            if (overseas_title_content_layout.getGlobalVisibleRect(rect)){
                SHelper.gone(overseas_title1_layout);
            }else {
                SHelper.vis(overseas_title1_layout);
            }
        }

        // With tempHeight 700, the 744 above makes the second sort bar visible, while an offset of
        // -500 (644) hides it.
        if (tempHeight>0 && appBarLayoutHeight>tempHeight){
            SHelper.vis(overseas_header_select_layout1);
        }else {
            SHelper.gone(overseas_header_select_layout1);
        }

        // The back-to-top button appears only after the scrolled distance plus 48dp exceeds one
        // screen height.
        if (appBarLayoutHeight > SHelper.getScreenH(this)){
            SHelper.vis(overseas_to_top_btn);
        }else {
            SHelper.gone(overseas_to_top_btn);
        }
    }

    /**
     * Styles both sort bars for the chosen entry, maps it to a sort key and calls loadListData
     * with true, whereas onLoadMoreRequested passes false. Position 1 uses subPosition 0 for
     * priceasc and 1 for pricedesc. Any other pair still restyles the bars but leaves paramsSort
     * unchanged and loads nothing.
     */
    private void setMenuClick(int position, int subPosition){
        OverSeasUtils.setSort(this, position, subPosition, R.color.color_BF680F, R.color.color_333333,
                textView1, textView2, textView3, textView4, imageView1);
        OverSeasUtils.setSort(this, position, subPosition, R.color.color_BF680F, R.color.color_333333,
                textView1_1, textView2_1, textView3_1, textView4_1, imageView1_1);

        switch (position){
            case 0:
                paramsSort = "default";
                overSeasDataController.loadListData(true, paramsSort);
                break;
            case 1:
                switch (subPosition){
                    case 0:
                        paramsSort = "priceasc";
                        overSeasDataController.loadListData(true, paramsSort);
                        break;
                    case 1:
                        paramsSort = "pricedesc";
                        overSeasDataController.loadListData(true, paramsSort);
                        break;
                }
                break;
            case 2:
                paramsSort = "saledesc";
                overSeasDataController.loadListData(true, paramsSort);
                break;
            case 3:
                paramsSort = "createddesc";
                overSeasDataController.loadListData(true, paramsSort);
                break;
        }

    }

    /**
     * Menu controller callback: position picks the sort entry and subPosition the price direction,
     * as mapped in setMenuClick.
     */
    @Override
    public void onClick(int position, int subPosition) {
        setMenuClick(position, subPosition);
    }

    @OnClick(R2.id.overseas_title_btn_left)
    public void overSeasBackClick(){
        finish();
    }

    @OnClick(R2.id.overseas_title_btn_right)
    public void overSeasSearchClick(){
        Intent intent = new Intent(OverSeasHomeActivity.this, SearchHatActivity.class)
                .putExtra("searchLabelType", 1);
        startActivity(intent);
    }

    /**
     * Delegates to the data controller and hands it the app bar and the three views whose
     * visibility onOffsetChanged toggles.
     */
    @OnClick(R2.id.overseas_to_top_btn)
    public void overSeasToTopClick(){
        overSeasDataController.toTop(appBarLayout, overseas_title1_layout, overseas_header_select_layout1, overseas_to_top_btn);
    }

    /**
     * Passes false with the stored paramsSort, so the next page keeps the current order.
     */
    @Override
    public void onLoadMoreRequested() {
        overSeasDataController.loadListData(false, paramsSort);
    }

    @Override
    public void onTitleContentLoad(boolean success) {
        isTitleContentSuccess = success;
    }

    /**
     * No presenter is used; data loading goes through the controllers instead.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
