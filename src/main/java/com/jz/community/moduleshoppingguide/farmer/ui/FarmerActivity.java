/*
 * Builds the farmer-aid home screen. It is a two-column grid whose adapter carries four header
 * views (banner, featured section, recommendations, all-goods section), each supplied by a helper
 * object, with the goods list below them. initUtils must create the adapter and helpers before
 * initRecyclerView reads them. Pull-to-refresh reloads goods from the start, the featured section
 * and the banner. Load-more asks the same all-goods helper for the next page, and that helper
 * reports failures back here, where they show as a toast. Tapping an item opens goods detail by
 * its self link. A floating button appears once the list scrolls past one screen height and jumps
 * back to the top.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.adapter.FarmerAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;
import com.jz.community.moduleshoppingguide.farmer.utils.FarmerAllGoodsUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FarmerBannerUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FarmerFeatureUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FarmerRecommendUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FarmerActivity extends BaseMvpActivity implements View.OnClickListener, OnRefreshListener, FarmerAdapter.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, FarmerAllGoodsUtils.OnFailListener {

    @BindView(R.id.farmer_title_tool_bar)
    Toolbar farmer_title_tool_bar;
    @BindView(R.id.farmer_home_title)
    TextView farmer_home_title;
    @BindView(R.id.farmer_title_back_btn)
    ImageButton farmer_title_back_btn;
    @BindView(R.id.farmer_title_search_btn)
    ImageButton farmer_title_search_btn;
    @BindView(R.id.farmer_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.farmer_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.farmer_to_top_btn)
    FloatingActionButton farmer_to_top_btn;

    private FarmerAdapter farmerAdapter = null;
    private FarmerBannerUtils farmerBannerUtils = null;
    private FarmerFeatureUtils farmerFeatureUtils = null;
    private FarmerRecommendUtils farmerRecommendUtils = null;
    private FarmerAllGoodsUtils farmerAllGoodsUtils = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_farmer;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(farmer_title_tool_bar);
        BaseUtils.setTypefaceBlackBody(this, farmer_home_title);
        // Order matters: initRecyclerView uses farmerAdapter and the helper views, which are null
        // until initUtils runs.
        initUtils();
        initRecyclerView();
    }

    private void initRecyclerView() {
        farmer_title_back_btn.setOnClickListener(this);
        farmer_title_search_btn.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh right away, so the first load of goods, featured section and banner
        // starts without a user gesture.
        swipeRefreshLayout.autoRefresh();

        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Headers appear in the order they are added: banner first, then the featured section,
        // recommendations and the all-goods section.
        farmerAdapter.addHeaderView(farmerBannerUtils.getView());
        farmerAdapter.addHeaderView(farmerFeatureUtils.getView());
        farmerAdapter.addHeaderView(farmerRecommendUtils.getView());
        farmerAdapter.addHeaderView(farmerAllGoodsUtils.getView());
        // Load-more starts disabled. The adapter will not call onLoadMoreRequested until load-more
        // is enabled on it again.
        farmerAdapter.setEnableLoadMore(false);
        farmerAdapter.setOnLoadMoreListener(this, recyclerView);
        farmerAdapter.setOnClickListener(this);
        //设置适配器
        recyclerView.setAdapter(farmerAdapter);
        //recyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change, including when scrolling stops. The button
                // shows once the estimated scroll offset exceeds one screen height.
                int height = getItemPosition(gridLayoutManager);
                if (height > SHelper.getScreenH(FarmerActivity.this)) {
                    SHelper.vis(farmer_to_top_btn);
                    // The click listener is set again each time the button is shown. Repeating
                    // this just replaces the same listener.
                    farmer_to_top_btn.setOnClickListener(FarmerActivity.this);
                } else {
                    SHelper.gone(farmer_to_top_btn);
                }
            }
        });
    }

    /**
     * Estimates how far the grid has scrolled: the rows above the first visible item times that
     * item's height, minus its top offset. Example: span 2, first visible position 5 gives row 2;
     * with an item height of 300 and a top of -120, the result is 300*2+120 = 720. It assumes
     * every row is as tall as the first visible view.
     */
    private int getItemPosition(GridLayoutManager layoutManager) {
        int spanCount = layoutManager.getSpanCount();
        // 一个条目的高度
        int itemHeight = 0;
        // 当前显示的第一个条目的位置
        int firstVisibility = layoutManager.findFirstVisibleItemPosition();
        // Integer division turns an item position into a row index.
        int lineNum = firstVisibility / spanCount;
        View itemView = layoutManager.findViewByPosition(firstVisibility);
        itemHeight = itemView.getHeight();
        int scrollDistance = itemHeight * lineNum - itemView.getTop();
        return scrollDistance;
    }

    private void initUtils() {
        farmerAdapter = new FarmerAdapter(new ArrayList<>());

        farmerRecommendUtils = new FarmerRecommendUtils(this);
        // The all-goods helper is given the adapter, the refresh layout and the recommendation
        // helper. It also gets this activity as its failure listener.
        farmerAllGoodsUtils = new FarmerAllGoodsUtils(this, farmerAdapter, swipeRefreshLayout, farmerRecommendUtils);
        farmerAllGoodsUtils.setOnFailingListener(this);
        // The banner helper is constructed with the string form of 0.
        farmerBannerUtils = new FarmerBannerUtils(this, ConverterUtils.toString(0));
        farmerFeatureUtils = new FarmerFeatureUtils(this);

    }

    @Override
    protected void initData() {
        super.initData();
        farmerFeatureUtils.loadListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true on refresh and false on load-more tell the helper whether to restart the list or
        // continue it.
        farmerAllGoodsUtils.loadListData(true);
        farmerFeatureUtils.loadListData();
        farmerBannerUtils.refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        farmerAllGoodsUtils.loadListData(false);
    }

    @Override
    public void onClick(int type, int position, Farmer.EmbeddedBeanXX.ContentBeanX bean) {
        // The item must carry a self link. Its href is passed to the goods-detail route under the
        // key "url".
        String url = bean.get_links().getSelf().getHref();
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);
    }

    @Override
    public void onClick(View v) {
        // The view ids are distinct, so at most one of these independent checks matches.
        if (v.getId() == R.id.farmer_title_back_btn) {
            finish();
        }
        if (v.getId() == R.id.farmer_title_search_btn) {
            startActivity(new Intent(this, MuseumSearchActivity.class));
        }
        if (v.getId() == R.id.farmer_to_top_btn) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onFail() {
        // Called back by the all-goods helper when a load fails.
        WpToast.l(this, "加载失败");
    }
}
