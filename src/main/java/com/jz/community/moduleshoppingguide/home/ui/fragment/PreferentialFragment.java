/*
 * Shows a two-column, paged list of discounted goods for the stored region, with pull-to-refresh
 * and load-more at the list end. Each load goes through PreferentialPresenter.getPreferential with
 * a zero-based page, a page size of 10, the region id, the message argument and a load type: 1
 * replaces the list and 2 appends to it. Results come back in showPreferential and errors in
 * onFail, and these pick the adapter's content, empty view or error view. Loading starts in
 * onLazyInitView, which must follow initView because it uses the region and the adapter set up
 * there.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;
import com.jz.community.moduleshoppingguide.home.presenter.PreferentialPresenter;
import com.jz.community.moduleshoppingguide.home.ui.PreferentialView;
import com.jz.community.moduleshoppingguide.home.ui.adapter.PreferentialPageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class PreferentialFragment extends BaseMvpFragment<PreferentialView.View, PreferentialPresenter> implements PreferentialView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.rv_preferential)
    RecyclerView rvPreferential;

    @BindView(R2.id.preferential_refresh)
    SmartRefreshLayout preferentialRefresh;

    private View noDataView;
    private View errorView;
    String message;

    /**
     * Zero-based index of the page last requested; a refresh or a failure resets it to 0 and each
     * load-more request raises it by one.
     */
    private int page = 0;
    private int size = 10;
    RegionsBean.EmbeddedBean.ContentBean region;
    PreferentialPageAdapter preferentialPageAdapter;
    MyStateView myStateView;

    public static PreferentialFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("message",msg);
        PreferentialFragment fragment = new PreferentialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_preferential;
    }

    @Override
    protected PreferentialPresenter createPresenter() {
        return new PreferentialPresenter(this);
    }

    @Override
    protected void initView() {
        // Region may be null when none is stored; the refresh and lazy-load paths then show the
        // no-data view and send no request.
        region = BaseSpUtils.getInstance().getRegion(getActivity());
        preferentialRefresh.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter's load-more listener registered below.
        preferentialRefresh.setEnableLoadMore(false);
        rvPreferential.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        preferentialPageAdapter = new PreferentialPageAdapter(R.layout.module_shoppingguide_item_shopping_guide, new ArrayList<>());
        rvPreferential.setAdapter(preferentialPageAdapter);
        preferentialPageAdapter.setOnLoadMoreListener(this, rvPreferential);
        myStateView=new MyStateView();
        noDataView      =	myStateView.getNoDataView(getActivity(), (ViewGroup)rvPreferential.getParent(), "暂无商品！",null);
        // Retry from the error view reloads from the first page with load type 1, so the list is
        // replaced rather than appended.
        errorView       =   myStateView.getErrorView(getActivity(), (ViewGroup)rvPreferential.getParent(), view -> {
            page = 0;
            mPresenter.getPreferential(page,size, region.getId() + "", message, 1);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // message is read here, not in initView, so any request made before this point sends a
        // null message.
        message = getArguments().getString("message");

        if(null!=region){
            page = 0;
            mPresenter.getPreferential(page,size, region.getId() + "", message, 1);
        }else {
            preferentialPageAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void showPreferential(PreferentialBean value, int loadType) {
        preferentialRefresh.finishRefresh();
        // Only a response with a non-empty content list changes the list; a null response, missing
        // embedded part or empty list falls to the else branch.
        if (null!=value&&null!=value.get_embedded()&&null!=value.get_embedded().getContent()&&value.get_embedded().getContent().size()>0) {
            if (loadType == 1) {
                preferentialPageAdapter.setNewData(value.get_embedded().getContent());
            } else {
                preferentialPageAdapter.addData(value.get_embedded().getContent());
                preferentialPageAdapter.loadMoreComplete();
            }
        } else {
            // An empty result on a load-more (type 2) means there are no more pages, so load-more
            // is ended; an empty refresh (type 1) leaves the current data alone.
            if (loadType == 2) {
                preferentialPageAdapter.loadMoreEnd();
            }
        }
        // Checked after both branches, so an empty first load or an empty refresh over an empty
        // list shows the no-data view.
        if (preferentialPageAdapter.getItemCount()==0){
            preferentialPageAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void onFail(String msg) {
        // A failure resets paging to the first page and ends load-more, so no further pages are
        // requested until a refresh or retry.
        page = 0;
        preferentialPageAdapter.setEmptyView(errorView);
        preferentialPageAdapter.loadMoreEnd();
        preferentialRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null == region) {
            preferentialRefresh.finishRefresh();
            preferentialPageAdapter.setEmptyView(noDataView);
            return;
        }
        page = 0;
        mPresenter.getPreferential(page,size, region.getId() + "", message, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // page rises before the request: after the first load (page 0) the next request asks for
        // page 1, and so on.
        page++;
        mPresenter.getPreferential(page,size, region.getId() + "", message, 2);
    }
}
