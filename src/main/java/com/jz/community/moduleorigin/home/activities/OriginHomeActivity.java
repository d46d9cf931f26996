/*
 * Shows the origin home screen as one pull-to-refresh list. Its top is made of four header views
 * built by controllers, and its body is filled and paged by OriginHomeDataController. initView
 * builds the empty adapter and the controllers and wires the refresh and load-more callbacks. A
 * refresh reloads every section, while a load-more request asks only the data controller for more.
 * The title and banner buttons open the scanner (after a camera permission check) or the search or
 * category screens, or close this screen.
 */
package com.jz.community.moduleorigin.home.activities;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.home.adapter.OriginHomeAdapter;
import com.jz.community.moduleorigin.home.controller.OriginHomeBannerController;
import com.jz.community.moduleorigin.home.controller.OriginHomeDataController;
import com.jz.community.moduleorigin.home.controller.OriginHomeFreshController;
import com.jz.community.moduleorigin.home.controller.OriginHomeLimitedController;
import com.jz.community.moduleorigin.home.widget.OriginHomeLoadMoreView;
import com.jz.community.moduleorigin.search.activities.OriginSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 原产地首页界面
 */
@Route(path = "/moduleOrigin/OriginHomeActivity")
public class OriginHomeActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by ButterKnife from the R2 ids; these fields are null until binding runs and again
     * after unbind.
     */
    @BindView(R2.id.origin_home_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.origin_home_title_layout)
    LinearLayout origin_home_title_layout;
    @BindView(R2.id.origin_home_title)
    TextView origin_home_title;
    @BindView(R2.id.origin_home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.origin_home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.origin_home_top_btn)
    ImageButton origin_home_top_btn;

    /**
     * Shared with the data controller, which receives it in initView; all four controllers are
     * created there and are used by the refresh callbacks.
     */
    private OriginHomeAdapter adapter;
    private OriginHomeBannerController originHomeBannerController;
    private OriginHomeLimitedController originHomeLimitedController;
    private OriginHomeFreshController originHomeFreshController;
    private OriginHomeDataController originHomeDataController;

    @Override
    protected int getContentView() {
        return R.layout.activity_origin_home;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // onRefresh uses all four controllers created below, so they must exist by the time the
        // refresh callback runs.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        // Starts empty; list items come from the data controller, which also gets the refresh
        // layout, the list and the top button.
        adapter = new OriginHomeAdapter(new ArrayList<>());
        originHomeBannerController = new OriginHomeBannerController(this);
        originHomeLimitedController = new OriginHomeLimitedController(this, origin_home_title_layout, origin_home_title);
        originHomeFreshController = new OriginHomeFreshController(this);
        originHomeDataController = new OriginHomeDataController(this, smartRefreshLayout, adapter, recyclerView, origin_home_top_btn);
        // Headers stack in the order added: banner, limited, fresh, and then the data controller's
        // view directly above the list items.
        adapter.addHeaderView(originHomeBannerController.getView());
        adapter.addHeaderView(originHomeLimitedController.getView());
        adapter.addHeaderView(originHomeFreshController.getView());
        adapter.addHeaderView(originHomeDataController.getView());
        adapter.setLoadMoreView(new OriginHomeLoadMoreView());
        // Ties load-more to this list, so reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        originHomeBannerController.loadData();
        originHomeLimitedController.loadData();
        originHomeFreshController.loadData();
        // Passes true here and false from onLoadMoreRequested, which is the only way the data
        // controller can tell which of the two triggered it.
        originHomeDataController.loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        originHomeDataController.loadData(false);
    }

    @OnClick(R2.id.origin_home_title_btn)
    public void onOriginHomeBackBtn() {
        finish();
    }

    @OnClick(R2.id.origin_banner_title_scan_btn)
    public void onOriginScanCodeBtn() {
        // The scanner is started only from the callback that PermissionUtil runs for the CAMERA
        // permission.
        PermissionUtil.handleRunTimePermis(this, () -> startActivity(new Intent(this, ScanCodeActivity.class)), Manifest.permission.CAMERA);
    }

    @OnClick(R2.id.origin_banner_title_search_layout)
    public void onOriginSearchBtn() {
        startActivity(new Intent(this, OriginSearchActivity.class));
    }

    @OnClick(R2.id.origin_banner_title_categories_btn)
    public void onOriginCategoriesBtn() {
        startActivity(new Intent(this, CategoryActivity.class));
    }

    @OnClick(R2.id.origin_home_title_layout)
    public void onOriginHomeShopBtn() {
    }

}
