/*
 * Lists the goods of one category in a two-column grid, with pull-to-refresh and paged load-more.
 * The category id arrives as a fragment argument set by newInstance and is read in initLazy. Each
 * request sends GetCategoriesTabGoodsTask the category id, the zero-based page counter and a page
 * size of 10. On success, setData advances the counter and decides whether more pages remain. A
 * refresh resets the counter to 0 and replaces the list, while load-more appends. initDatas must
 * have built the adapter and the no-data view before initLazy or any callback uses them.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabGoodsTask;
import com.jz.community.moduleshoppingguide.home.ui.adapter.BestSellersAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BestSellersFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Filled by BestSellersFragment_ViewBinding from the inflated layout.
     */
    @BindView(R2.id.rv_shopping_guide)
    RecyclerView rvShoppingGuide;
    @BindView(R2.id.shopping_guide_refresh)
    SmartRefreshLayout shoppingGuideRefresh;
    private BestSellersAdapter adapter;
    private View noDataView;
    private String goodsCategoryId;
    /**
     * Holds the last response so that setData can read its total page count.
     */
    private CategoriesGoodsBean categoriesGoodsBean;
    /**
     * Index of the next page to request. It is reset to 0 by initLazy and onRefresh and is
     * advanced only in setData after a load that has content.
     */
    private int page = 0;
    private int size = 10;
    MyStateView myStateView;

    public static BestSellersFragment newInstance(String goodsCategoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsCategoryId", goodsCategoryId);
        BestSellersFragment bestSellersFragment = new BestSellersFragment();
        bestSellersFragment.setArguments(bundle);
        return bestSellersFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_shopping_guide_page;
    }

    @Override
    protected void initDatas() {
        shoppingGuideRefresh.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off, because paging is driven by the
        // adapter's load-more listener registered below.
        shoppingGuideRefresh.setEnableLoadMore(false);
        rvShoppingGuide.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new BestSellersAdapter(R.layout.module_shoppingguide_item_shopping_guide, new ArrayList<>());
        rvShoppingGuide.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvShoppingGuide);

        myStateView = new MyStateView();
        // Inflated against the RecyclerView's parent. It is shown through setEmptyView when there
        // is no category id or a response has no embedded content.
        noDataView = myStateView.getNoDataView(getActivity(), (ViewGroup) rvShoppingGuide.getParent(), "暂无商品！", null);
    }

    @Override
    protected void initLazy(@Nullable Bundle bundle) {
        super.initLazy(bundle);
        // Expects the fragment to have been created through newInstance, so that the arguments
        // bundle exists.
        goodsCategoryId = getArguments().getString("goodsCategoryId");
        if (!TextUtils.isEmpty(goodsCategoryId)) {
            page = 0;
            getSelfGoodsData(true);
        } else {
            adapter.setEmptyView(noDataView);
        }
    }

    /**
     * isRefresh decides whether the returned goods replace the list or are appended to it. The
     * page and size values are sent as strings.
     */
    private void getSelfGoodsData(boolean isRefresh) {
        new GetCategoriesTabGoodsTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                categoriesGoodsBean = (CategoriesGoodsBean) object;
                // A null response, or one without an embedded block, shows the no-data view and
                // stops further load-more, and the page counter is not advanced.
                if (!Preconditions.isNullOrEmpty(categoriesGoodsBean) && !Preconditions.isNullOrEmpty(categoriesGoodsBean.get_embedded())) {
                    setData(isRefresh, categoriesGoodsBean.get_embedded().getContent());
                } else {
                    adapter.setEmptyView(noDataView);
                    adapter.loadMoreEnd();
                }
                // Runs after either branch, so the pull-to-refresh indicator always stops once a
                // response arrives.
                shoppingGuideRefresh.finishRefresh();
            }
        }).execute(goodsCategoryId, page + "", size + "");
    }

    private void setData(boolean isRefresh, List contentListBeans) {
        // Incrementing first makes page count the pages loaded so far. With totalPages 3, the
        // first load leaves page at 1, and 3 <= 1 fails, so loadMoreComplete allows another
        // request. After the third load, 3 <= 3 holds and loadMoreEnd stops paging.
        page++;

        if (isRefresh) {
            adapter.setNewData(contentListBeans);
        } else {
            adapter.addData(contentListBeans);
        }
        if (categoriesGoodsBean.getPage().getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a category id nothing is requested, so the refresh indicator is finished here
        // directly.
        if (!TextUtils.isEmpty(goodsCategoryId)) {
            page = 0;
            getSelfGoodsData(true);
        } else {
            adapter.setEmptyView(noDataView);
            adapter.loadMoreEnd();
            shoppingGuideRefresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Does not reset the page, so the request asks for the page after the last one loaded.
        if (!TextUtils.isEmpty(goodsCategoryId)) {
            getSelfGoodsData(false);
        } else {
            adapter.setEmptyView(noDataView);
            adapter.loadMoreEnd();
            shoppingGuideRefresh.finishRefresh();
        }
    }

    /**
     * This fragment uses no presenter.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
