/*
 * Shows one category's goods as a two-column grid with pull-to-refresh and load-more paging.
 * newInstance stores the category id in the arguments. initDatas builds the list, adapter and
 * state views, and initLazy reads the id back and asks the presenter for page 0. The presenter
 * answers through showCategoriesGoodsInfoes or onFail. The fields page, goodsCategoryId and
 * adapter are shared by the refresh, load-more and retry paths, so each path must keep page in
 * step with the flag it sends.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.presenter.ShoppingGuidePagePresenter;
import com.jz.community.moduleshoppingguide.home.ui.ShoppingGuidePageView;
import com.jz.community.moduleshoppingguide.home.ui.adapter.SearchHatAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 描述：购物指南选项，页面
 */

public class ShoppingGuidePageFragment extends BaseMvpFragment<ShoppingGuidePageView.View,ShoppingGuidePagePresenter> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ShoppingGuidePageView.View {
    /**
     * Assigned by the binding class from the layout; null before binding and again after unbind.
     */
    @BindView(R.id.rv_shopping_guide)
    RecyclerView rvShoppingGuide;
    @BindView(R.id.shopping_guide_refresh)
    SmartRefreshLayout shoppingGuideRefresh;
    /**
     * Category whose goods are listed, read from the arguments in initLazy; when it is empty,
     * every load path shows the no-data view instead of calling the presenter.
     */
    private String goodsCategoryId;
    private SearchHatAdapter adapter;
    MyStateView myStateView;
    private View errorView;
    private View noDataView;
    /**
     * Zero-based page index sent with each request. Refresh and retry reset it to 0, and load-more
     * increments it first, so with size 10 the second load-more after a refresh asks for page 2.
     */
    private int page=0;
    private int size=10;
    public static ShoppingGuidePageFragment  newInstance(String subGoodsCategoryId){
        Bundle bundle = new Bundle();
        // The key must match the one initLazy reads, or goodsCategoryId stays null and the page
        // shows no data.
        bundle.putString("goodsCategoryId",subGoodsCategoryId);
        ShoppingGuidePageFragment shoppingGuideSubFragment = new ShoppingGuidePageFragment();
        shoppingGuideSubFragment.setArguments(bundle);
        return shoppingGuideSubFragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_shopping_guide_page;
    }

    @Override
    protected ShoppingGuidePagePresenter createPresenter() {
        return new ShoppingGuidePagePresenter(this);
    }

    @Override
    protected void initDatas() {
        shoppingGuideRefresh.setOnRefreshListener(this);
        // Pull-up loading is driven by the adapter's load-more listener below, so the refresh
        // layout only handles pull-down.
        shoppingGuideRefresh.setEnableLoadMore(false);
        rvShoppingGuide.setLayoutManager(new CustomGridLayoutManager(getActivity(),2));
        adapter = new SearchHatAdapter(R.layout.module_shoppingguide_item_shopping_guide, new ArrayList<>());
        rvShoppingGuide.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,rvShoppingGuide);
        myStateView = new MyStateView();
        // Both state views are inflated against the RecyclerView's parent and stay unattached
        // until setEmptyView picks one.
        noDataView = myStateView.getNoDataView(getActivity(), (ViewGroup) rvShoppingGuide.getParent(), "暂无商品！", null);
        errorView = myStateView.getErrorView(getActivity(), (ViewGroup) rvShoppingGuide.getParent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from the first page with flag 1, so the results replace the list
                // rather than append to it.
                page=  0;
                mPresenter.getCategoriesGoodsInfoes(goodsCategoryId,page, size,1);
            }
        });
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        // Uses adapter and noDataView, so initDatas must already have run.
        goodsCategoryId = getArguments().getString("goodsCategoryId");
        shoppingGuideRefresh.autoRefresh();
        if (!TextUtils.isEmpty(goodsCategoryId)){
            page=  0;
            mPresenter.getCategoriesGoodsInfoes(goodsCategoryId,page, size,1);
        }else {
            adapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void showCategoriesGoodsInfoes(CategoriesGoodsBean categoriesGoodsBean, int flag) {
        shoppingGuideRefresh.finishRefresh();
        if (categoriesGoodsBean!=null&&categoriesGoodsBean.get_embedded()!=null&&categoriesGoodsBean.get_embedded().getContent()!=null&&categoriesGoodsBean.get_embedded().getContent().size()>0){
            if (flag==1){
                adapter.setNewData(categoriesGoodsBean.get_embedded().getContent());
            }else {
                adapter.addData(categoriesGoodsBean.get_embedded().getContent());
                adapter.loadMoreComplete();
            }
        }else {
            adapter.loadMoreEnd();
        }
        // The no-data view is shown only when nothing at all is listed, not merely when the last
        // page came back empty.
        if (adapter.getItemCount()==0){
            adapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(goodsCategoryId)){
            page=  0;
            mPresenter.getCategoriesGoodsInfoes(goodsCategoryId,page, size,1);
        }else {
            adapter.setEmptyView(noDataView);
            // Without a category there is nothing to page, so load-more is closed and the refresh
            // spinner is stopped here because no presenter callback will come.
            adapter.loadMoreEnd();
            shoppingGuideRefresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!TextUtils.isEmpty(goodsCategoryId)){
            // Incremented before the request, so the page index names the page being fetched, and
            // flag 2 makes the results append.
            ++page;
            mPresenter.getCategoriesGoodsInfoes(goodsCategoryId,page, size,2);
        }else {
            adapter.setEmptyView(noDataView);
            adapter.loadMoreEnd();
            shoppingGuideRefresh.finishRefresh();
        }
    }

    @Override
    public void onFail(String message, int source) {
        // A 404 source is shown as no data; any other failure gets the error view with its retry
        // click. Both paths close load-more and the spinner.
        if (source==404){
            adapter.setEmptyView(noDataView);
        }else {
            adapter.setEmptyView(errorView);
        }
        adapter.loadMoreEnd();
        shoppingGuideRefresh.finishRefresh();
    }
}
