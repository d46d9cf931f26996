/*
 * Shows a pull-to-refresh list of categories, loaded by OriginCategoryDataController into
 * OriginCategoryAdapter. The title and search button match CategoriesActivity. Load-more requests
 * end at once without fetching, so new items arrive only through a refresh.
 */
package com.jz.community.moduleorigin.home.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.home.adapter.OriginCategoryAdapter;
import com.jz.community.moduleorigin.home.controller.OriginCategoryDataController;
import com.jz.community.moduleorigin.search.activities.OriginSearchActivity;
import com.jz.community.moduleorigin.utils.OriginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CategoryActivity extends BaseMvpActivity implements OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(2131428081)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(2131428080)
    RecyclerView recyclerView;

    private OriginCategoryDataController originCategoryDataController;
    private OriginCategoryAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_category;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // The title is fixed text, unlike CategoriesActivity, which uses the checked category's
        // name.
        initSearchTitle("分类");
        OriginUtils.GoodsDetail.addActivityList(this);
        // Starts the refresh animation and registers the listener before the adapter and
        // controller below are created.
        initSmartFresh();
        adapter=new OriginCategoryAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The controller receives the refresh layout, adapter and list, plus an empty-state view
        // with the ic_not_normal icon and the list_no_data text.
        originCategoryDataController=new OriginCategoryDataController(
                this,
                smartRefreshLayout,
                adapter,
                recyclerView,
                noDataView(
                        recyclerView,
                        R.mipmap.ic_not_normal,
                        getString(R.string.list_no_data),
                        null,
                        null));

    }

    private void initSmartFresh() {
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Takes no arguments, unlike the goods controller: there is no paging, category or sort to
        // pass.
        originCategoryDataController.loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Tells the adapter there are no more pages, so it stops requesting more and shows its end
        // state instead of fetching.
        adapter.loadMoreEnd();
    }
    @OnClick(R2.id.title_search_btn)
    public void onOriginCategorySearchBtn(){
        // Opens the same search screen as CategoriesActivity.
        startActivity(new Intent(this,OriginSearchActivity.class));
    }
}
